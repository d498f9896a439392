// Stands in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }
}
