// Stands in for MobSDK SMS's EventHandler (cn.smssdk): told the outcome of each SMS request, off the main thread.
package cn.smssdk;

public abstract class EventHandler {
    /** event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: the detail (a Throwable on error). */
    public abstract void afterEvent(int event, int result, Object data);
}
