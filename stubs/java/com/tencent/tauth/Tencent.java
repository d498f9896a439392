// Stands in for the QQ open SDK's Tencent (com.tencent.tauth), a sign-in service: asks for a QQ nickname in a dialog
// and answers {access_token, expires_in, openid}; the openid is fixed per app and nickname.
package com.tencent.tauth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    /** Nicknames of the accounts signed in so far, by openid (read by connect.UserInfo). */
    public static final Map<String, String> NICKNAMES = new HashMap<>();
    private static final String EXPIRES_IN = String.valueOf(90L * 24 * 3600);
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** The answer goes straight to listener, so there is never a pending activity result. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        EditText nickname = new EditText(activity);
        nickname.setHint("QQ 昵称");
        new AlertDialog.Builder(activity)
                .setTitle("QQ 登录")
                .setView(nickname)
                .setPositiveButton("授权并登录", (d, w) -> {
                    String name = nickname.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        listener.onError(new UiError(-1, "昵称为空"));
                        return;
                    }
                    String openId = UUID.nameUUIDFromBytes((token.getAppId() + ":" + name).getBytes(StandardCharsets.UTF_8))
                            .toString().replace("-", "").toUpperCase();
                    NICKNAMES.put(openId, name);
                    try {
                        listener.onComplete(new JSONObject()
                                .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                                .put("expires_in", EXPIRES_IN)
                                .put("openid", openId));
                    } catch (Exception e) {
                        listener.onError(new UiError(-2, e.toString()));
                    }
                })
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
