// Stands in for okhttputils' StringCallback (com.zhy.http.okhttp.callback): the body as text, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** A failed call or a response without a 2xx code. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
