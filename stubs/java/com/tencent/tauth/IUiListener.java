// Stands in for the QQ open SDK's IUiListener (com.tencent.tauth): the answer to a sign-in or user-info request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
