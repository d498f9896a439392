// Stands in for MobSDK SMS (cn.smssdk.SMSSDK), a sign-in service: checks the number and reports the code as sent
// to every registered handler (no SMS goes out).
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Reports EVENT_GET_VERIFICATION_CODE: complete for a number of 5 to 20 digits, else an error. */
    public static void getVerificationCode(String country, String phone) {
        boolean valid = phone != null && phone.matches("\\d{5,20}");
        new Thread(() -> {
            for (EventHandler handler : HANDLERS) {
                if (valid) handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
                else handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("手机号码格式错误"));
            }
        }).start();
    }
}
