/*
 * Offers two request paths. Generic requests keep their params, headers and type on this object
 * and are run by the RequestNetworkController singleton. requestVideoParse fetches the parsing
 * script on first use, installs it through Api.setFormJs and then runs the shared Parser.
 * requestVideoMoreParse instead posts an encrypted, signed form to a server and decrypts the
 * reply, posting listener callbacks through UiKit.post rather than calling them on OkHttp's
 * callback thread.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.belnofen.security.Security;
import com.belnofen.security.util.UiKit;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestNetwork {
    private HashMap<String,Object> params = new HashMap<>();
    private HashMap<String,Object> headers = new HashMap<>();
    private int requestType = 0;

    public RequestNetwork(){
    }

    /**
     * setHeaders and setParams store the given maps by reference instead of copying them.
     */
    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = headers;
    }

    public void setParams(HashMap<String, Object> params,int requestType) {
        this.params = params;
        this.requestType = requestType;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * 开始请求
     * */
    public void startRequestNetwork(String method, String url, String tag, RequestListener requestListener){

        // Passes this object along, so params and headers set earlier travel with the request.
        RequestNetworkController.getInstance().execute(this, method, url, tag, requestListener);
    }

    public interface RequestListener{
        void onResponse(String tag, String response, HashMap<String,Object> responseHeaders);
        void onErrorResponse(String tag, String message);
    }

    public void _requestVideoParse(String url,ParseListener parseListener,boolean retOnlyUrl,String pageNumber){
            // The listener is set on the single Parser held by Api before parsing, so every caller
            // of this method shares it.
            Api.getParser().setParseListener(parseListener);
            // retOnlyUrl selects parseHome with the page number; otherwise parse handles the
            // single URL.
            if(retOnlyUrl){
                Api.getParser().parseHome(url,pageNumber);
            }else {
                Api.getParser().parse(url);
            }
    }

    public void requestVideoParse(String url, ParseListener parseListener,boolean retOnlyUrl,String pageNumber) {
        //解析脚本尚未加载时先下载脚本，再执行解析
        if(Api.getFormJs() == null){
            new RequestNetwork().startRequestNetwork("GET",
                    "https://scripts.example/file/_init_.js"
                    , "?", new RequestNetwork.RequestListener() {
                @Override
                public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                    Api.setFormJs(response);
                    _requestVideoParse(url,parseListener,retOnlyUrl,pageNumber);
                }

                @Override
                public void onErrorResponse(String tag, String message) {
                    // After a failed download the script stays unset, so the next call tries the
                    // download again, and onEnd is the only call the parse listener receives.
                    Api.setFormJs(null);
                    ToastUtils.show(message);
                    parseListener.onEnd();
                }
            });
        }else{
            _requestVideoParse(url,parseListener,retOnlyUrl,pageNumber);
        }
    }

    public void requestVideoMoreParse(String url,RequestListener requestListener) {
        requestVideoMoreParse(url,"",requestListener);
    }

    /**
     * 由服务端解析更多内容，支持分页，请求与响应数据均加密传输
     * */
    public void requestVideoMoreParse(String url, String paging, RequestListener requestListener) {
        // Seconds since the epoch, so 12345678 ms becomes "12345". The same string is sent plainly
        // as time and encrypted as signature.
        String timestamp = System.currentTimeMillis()/1000+"";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url",url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON {"url":...} is encrypted, then URL-encoded into the single data form field of
        // the POST body.
        String encode = Security.getInstance().getEncrypt().doFinal(jsonObject.toString(), true);
        Request req = new Request.Builder().url("http://api.example/index.php?r=video/parseMore&paging="+paging)
            .addHeader("time",timestamp)
            .addHeader("signature",Security.getInstance().getEncrypt().doFinal(timestamp, true))
            .post(RequestBody.create("data=" + URLEncoder.encode(encode), MediaType.parse("application/x-www-form-urlencoded")))
            .build();
        Log.d("forResult",jsonObject.toString());
        RequestNetworkController.getInstance().getClient().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("forResult",e.getMessage());
                UiKit.post(() -> {
                    requestListener.onErrorResponse("",e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response re) throws IOException {
                // A non-2xx status closes the response and reports "HTTP" plus the code, for
                // example "HTTP 500".
                if (!re.isSuccessful()) {
                    re.close();
                    UiKit.post(() -> requestListener.onErrorResponse("", "HTTP " + re.code()));
                    return;
                }
                String response = "";
                try {
                    JSONObject jsonObject = new JSONObject(re.body().string().trim());
                    // The reply is JSON whose data field holds ciphertext, and decrypting it gives
                    // the text handed to the listener. Malformed JSON or a missing data key ends
                    // in onErrorResponse instead.
                    response = Security.getInstance().getEncrypt().doFinal(jsonObject.getString("data"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    UiKit.post(() -> requestListener.onErrorResponse("", e.getMessage()));
                    return;
                }
                Log.d("forResult",response);
                // Copied into an effectively final variable so the lambda below can capture it.
                String finalResponse = response;

                UiKit.post(() -> {
                    Headers headers = re.headers();
                    HashMap<String, Object> responseHeaders = new HashMap<>();

                    for (String name : headers.names()) {
                        // Each header name maps to one value from headers.get, and a null value is
                        // stored as the string "null".
                        responseHeaders.put(name, headers.get(name) != null ? headers.get(name) : "null");
                    }

                    requestListener.onResponse("", finalResponse, responseHeaders);
                });
            }
        });
    }

}
