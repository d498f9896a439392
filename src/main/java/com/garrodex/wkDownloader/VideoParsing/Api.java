/*
 * Gives script code a set of helpers (console output, native encryption and decryption, Base64,
 * threads and blocking HTTP calls) and holds the process-wide script text and the Parser built
 * from it. setFormJs must be called before getParser returns anything useful, and a script that
 * fails to build resets both static fields to null. The HTTP helpers turn Rhino objects into plain
 * strings and delegate to the static Post and Get. Those two are synchronized on the class, so
 * only one runs at a time, and they report every failure as an empty string.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.util.Base64;

import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.xieqing.yfoo.nativesecurity.SecurityJNI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class Api {
    /**
     * Both statics are shared by all callers, and only setFormJs assigns them.
     */
    private static String formJs;
    private static Parser parser;

    public static String getFormJs() {
        return formJs;
    }

    public static void setFormJs(String formJs) {
        Api.formJs = formJs;
        if(formJs != null){
            try {
                // Any exception while constructing the Parser leaves both fields null, so a null
                // getFormJs() tells callers that the script has to be fetched again.
                parser = new Parser(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(),formJs);
            } catch (Exception e) {
                parser = null;
                Api.formJs = null;
            }
        }
    }

    public static Parser getParser() {
        return parser;
    }

    public Api(){

    }

    public void print(String text){
        System.out.println(text);
    }

    public String encrypt(String text){
        return doFinal(text,true);
    }

    /**
     * Synchronized on the class, so native encrypt and decrypt calls never overlap; isEnc picks
     * the direction.
     */
    public static synchronized String doFinal(String text,boolean isEnc){
        if(isEnc){
            return SecurityJNI.nativeEncrypt(text);
        }else {
            return SecurityJNI.nativeDecrypt(text);
        }
    }

    public String decrypt(String text){

        return doFinal(text,false);
    }

    public String base64_encode(String text){
        // NO_WRAP keeps the output on one line. Text is converted with the platform default
        // charset both here and in base64_decode.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    public String base64_decode(String text){
        return new String(Base64.decode(text, Base64.NO_WRAP));
    }

    public void newThread(Runnable runnable){
        // Each call starts a separate, unpooled thread.
        new Thread(runnable).start();
    }

    public String httpPost(NativeObject object){
        String url = object.get("url").toString();
        String data = object.get("data").toString();
        // header is optional. When present, each element becomes a "Name: value" string for Post.
        NativeArray nativeArray = (NativeArray) object.get("header");
        String[] header = null;
        if(nativeArray != null) {
            int len = (int) nativeArray.getLength();
            header = new String[len];
            for (int i = 0; i < len; i++)
                header[i] = nativeArray.get(i).toString();
        }
        return Post(url,data,header);
    }

    public String httpGet(NativeObject object){
        String url = object.get("url").toString();
        NativeArray nativeArray = (NativeArray) object.get("header");
        String[] header = null;
        if(nativeArray != null) {
            int len = (int) nativeArray.getLength();
            header = new String[len];
            for (int i = 0; i < len; i++)
                header[i] = nativeArray.get(i).toString();
        }
        return Get(url,header);
    }

    /**
     * Sends a request with default settings and joins every Set-Cookie value, each followed by
     * ";". For example, values a=1 and b=2 give "a=1;b=2;". A non-200 status or any exception
     * yields "".
     */
    public String httpRetCookie(String url){
        String cookie = "";
        HttpURLConnection conn = null;
        InputStream input = null;
        URL realUrl;
        try {
            realUrl = new URL(url);
            conn = (HttpURLConnection)realUrl.openConnection();
            if(conn.getResponseCode() == 200){
                input = conn.getInputStream();
                if(conn.getHeaderFields().containsKey("Set-Cookie")){
                    List<String> list = conn.getHeaderFields().get("Set-Cookie");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s:list) {
                        stringBuilder.append(s).append(";");
                    }
                    cookie = stringBuilder.toString();
                }
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！"+e.toString());
            e.printStackTrace();
            cookie = "";
        } finally {
            if (conn != null) conn.disconnect();
        }
        return cookie;
    }

    private static synchronized String Post(String url, String data, String[] header){
        String result = "";
        HttpURLConnection conn = null;
        InputStream input = null;
        URL realUrl;
        try {
            realUrl = new URL(url);
            conn = (HttpURLConnection)realUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
            if(header != null){
                for (String s : header)
                    conn.setRequestProperty(s.split(":")[0], s.substring(s.split(":")[0].length()+1));
            }
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // The body is written with the platform default charset and flushed before
            // getResponseCode() reads the reply.
            conn.getOutputStream().write(data.getBytes());
            conn.getOutputStream().flush();
            // Only status 200 reads a body; any other status returns "".
            if(conn.getResponseCode() == 200){
                input = conn.getInputStream();
                // Gzip is unwrapped only when Content-Encoding is exactly "gzip".
                if(conn.getHeaderField("Content-Encoding") != null && conn.getHeaderField("Content-Encoding").equals("gzip")){
                    input = new GZIPInputStream(input);
                }
                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int i;
                // Reads in 1024-byte chunks until read returns -1 at the end of the stream.
                while((i=input.read(b)) > 0) {
                    arrayOutputStream.write(b, 0, i);
                }
                result =  new String(arrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！"+e.toString());
            e.printStackTrace();
            result = "";
        } finally {
            // disconnect runs on success and failure alike, releasing the connection.
            if (conn != null) conn.disconnect();
        }
        return result;
    }

    private static synchronized String Get(String url, String[] header){
        String result = "";
        HttpURLConnection conn = null;
        InputStream input = null;
        URL realUrl;
        try {
            realUrl = new URL(url);
            conn = (HttpURLConnection)realUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            if(header != null){
                for (String s:header) {
                    conn.setRequestProperty(s.split(":")[0], s.substring(s.split(":")[0].length()+1));
                }
            }
            conn.setDoOutput(false);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Same response handling as Post: a body is read only on 200, gzip is unwrapped when
            // declared, and bytes are decoded with the default charset.
            if(conn.getResponseCode() == 200){
                input = conn.getInputStream();
                if(conn.getHeaderField("Content-Encoding") != null && conn.getHeaderField("Content-Encoding").equals("gzip")){
                    input = new GZIPInputStream(input);
                }
                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int i;
                while((i=input.read(b)) > 0) {
                    arrayOutputStream.write(b, 0, i);
                }
                result =  new String(arrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！"+e.toString());
            e.printStackTrace();
            result = "";
        } finally {
            if (conn != null) conn.disconnect();
        }
        return result;
    }
}
