/*
 * Wraps org.json reads so callers can walk a parsed reply without null checks or try blocks.
 * newJSONObject gives the root, getObj, getArray and getArrayObj step down, and getString or
 * getInt read the leaves. Each step passes a null parent on as null, "" or 0, so one missing level
 * never stops the chain.
 */
package com.garrodex.wkDownloader.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * org.json reads that never throw: a bad text or a missing key gives null ("" for strings,
     * 0 for numbers), and a null parent gives the same.
     */
    public static class Json {

        public static JSONObject newJSONObject(String text) {
            if (text == null) return null;
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                return null;
            }
        }

        public static JSONObject getObj(JSONObject json, String key) {
            return json == null ? null : json.optJSONObject(key);
        }

        public static JSONArray getArray(JSONObject json, String key) {
            return json == null ? null : json.optJSONArray(key);
        }

        public static int getArrayLength(JSONArray array) {
            // 0 for a null array, so a loop up to this length simply runs no times.
            return array == null ? 0 : array.length();
        }

        public static JSONObject getArrayObj(JSONArray array, int index) {
            return array == null ? null : array.optJSONObject(index);
        }

        public static String getString(JSONObject json, String key) {
            return json == null ? "" : json.optString(key, "");
        }

        public static int getInt(JSONObject json, String key) {
            return json == null ? 0 : json.optInt(key, 0);
        }
    }
}
