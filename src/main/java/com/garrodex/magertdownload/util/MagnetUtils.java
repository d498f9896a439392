package com.garrodex.magertdownload.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MagnetUtils {
    private static final Pattern BTIH = Pattern.compile("xt=urn:btih:([0-9a-zA-Z]+)");

    /**
     * The info-hash of a magnet as 40 upper-case hex digits (a 32-letter base32 hash is converted),
     * or "" when the link has none.
     */
    public static String getRealMagnetHash(String magnet) {
        Matcher m = BTIH.matcher(magnet == null ? "" : magnet);
        if (!m.find()) return "";
        String hash = m.group(1).toUpperCase(Locale.ROOT);
        if (hash.length() != 32) return hash;
        StringBuilder hex = new StringBuilder();
        long bits = 0;
        int n = 0;
        for (char c : hash.toCharArray()) {
            int v = c >= 'A' && c <= 'Z' ? c - 'A' : c - '2' + 26;
            bits = (bits << 5) | v;
            n += 5;
            while (n >= 4) {
                n -= 4;
                hex.append(Character.toUpperCase(Character.forDigit((int) (bits >> n) & 0xF, 16)));
            }
        }
        return hex.toString();
    }
}
