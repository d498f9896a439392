// Stands in for the QQ open SDK's UserInfo (com.tencent.connect): the signed-in account's profile {nickname, figureurl_qq_2}.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** The stand-in keeps no pictures, so figureurl_qq_2 is empty. */
    public void getUserInfo(IUiListener listener) {
        String nickname = Tencent.NICKNAMES.get(token.getOpenId());
        if (!token.isSessionValid() || nickname == null) {
            listener.onError(new UiError(100030, "token invalid"));
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("nickname", nickname).put("figureurl_qq_2", ""));
        } catch (Exception e) {
            listener.onError(new UiError(-2, e.toString()));
        }
    }
}
