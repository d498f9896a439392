/*
 * The constructor runs the script once into a shared scope. parse and parseHome then each call a
 * script function by name on a fresh thread, with the listener appended as the last argument. The
 * listener is read when a call starts, so setParseListener must come first, and changing it later
 * does not affect requests already running. Any exception inside the call, including a function
 * the script lacks, becomes parseError with code "-1".
 */
package com.garrodex.wkDownloader.VideoParsing;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Runs the downloaded parse script under Rhino (interpreted, as on Android). The script sees the
 * bridge as "api" and defines parse(url, listener) and parseHome(url, pageNumber, listener); each
 * request runs on its own thread and always ends with listener.onEnd().
 */
public class Parser {
    private final Scriptable scope;
    private ParseListener parseListener;

    public Parser(android.content.Context context, String js) throws Exception {
        // The script's top level runs now, so its functions exist in scope before any call. A
        // script error propagates out of the constructor.
        org.mozilla.javascript.Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "api", org.mozilla.javascript.Context.javaToJS(new Api(), scope));
            cx.evaluateString(scope, js, "_init_.js", 1, null);
        } finally {
            // Rhino binds a Context to the current thread, so every enter needs this exit on the
            // same thread.
            org.mozilla.javascript.Context.exit();
        }
    }

    private static org.mozilla.javascript.Context enter() {
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        cx.setOptimizationLevel(-1);
        // Java strings and numbers returned to the script arrive as JavaScript values rather than
        // wrapped Java objects.
        cx.getWrapFactory().setJavaPrimitiveWrap(false);
        return cx;
    }

    public void setParseListener(ParseListener parseListener) {
        this.parseListener = parseListener;
    }

    public void parse(String url) {
        call("parse", url);
    }

    public void parseHome(String url, String pageNumber) {
        call("parseHome", url, pageNumber);
    }

    private void call(String function, Object... args) {
        // Read once on the caller's thread, so the worker keeps this listener even if another one
        // is set meanwhile.
        ParseListener listener = parseListener;
        new Thread(() -> {
            org.mozilla.javascript.Context cx = enter();
            try {
                // For example, parseHome("u", "2") calls the script's parseHome("u", "2",
                // listener).
                Object[] callArgs = new Object[args.length + 1];
                System.arraycopy(args, 0, callArgs, 0, args.length);
                // Wrapped with ParseListener as its type, so the script sees the interface's
                // methods.
                callArgs[args.length] = new NativeJavaObject(scope, listener, ParseListener.class);
                ((Function) scope.get(function, scope)).call(cx, scope, scope, callArgs);
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null".
                listener.parseError("-1", String.valueOf(e.getMessage()));
            } finally {
                org.mozilla.javascript.Context.exit();
                // Runs after Context.exit, and after parseError when one was sent.
                listener.onEnd();
            }
        }).start();
    }
}
