package com.belnofen.security;

import com.xieqing.yfoo.nativesecurity.SecurityJNI;

/**
 * The app's symmetric cipher for server traffic: the same native cipher the parse script uses.
 */
public class Security {
    private static final Security INSTANCE = new Security();
    private final Encrypt encrypt = new Encrypt();

    public static Security getInstance() {
        return INSTANCE;
    }

    public Encrypt getEncrypt() {
        return encrypt;
    }

    public static class Encrypt {
        public String doFinal(String text, boolean encrypt) {
            return encrypt ? SecurityJNI.nativeEncrypt(text) : SecurityJNI.nativeDecrypt(text);
        }
    }
}
