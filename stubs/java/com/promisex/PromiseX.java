// Stands in for com.promisex.PromiseX: a callback a popup hands its value to (R: the callback's result, T: the value).
package com.promisex;

public class PromiseX<R, T> {
    public interface Body<R, T> {
        R run(T value);
    }

    private final Body<R, T> body;

    private PromiseX(Body<R, T> body) {
        this.body = body;
    }

    public static <R, T> PromiseX<R, T> when(Body<R, T> body) {
        return new PromiseX<>(body);
    }

    /** Runs the callback with the value (called by the popup that received this promise). */
    public R resolve(T value) {
        return body.run(value);
    }
}
