/*
 * Counts parses per calendar day in private SharedPreferences and compares the count with
 * AppConfig.videoAnalysisCount. Every read or increment first calls checkAndResetIfNeeded, which
 * zeroes the count whenever the stored date differs from today's date string. That makes the limit
 * reset at local midnight without any scheduled job.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrodex.wkDownloader.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 解析次数限制辅助类
 * 每日次数上限取自 AppConfig.videoAnalysisCount，跨日自动重置
 */
public class ParseLimitHelper {
    private static final String PREF_NAME = "parse_limit_prefs";
    private static final String KEY_PARSE_COUNT = "parse_count";
    private static final String KEY_LAST_DATE = "last_date";
    private static final int DAILY_LIMIT = 66;

    private final SharedPreferences preferences;
    private final SimpleDateFormat dateFormat;

    public ParseLimitHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Date strings use the device's default time zone, so the day boundary follows local time.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * 获取今天的日期字符串
     */
    private String getTodayDate() {
        return dateFormat.format(new Date());
    }

    /**
     * 检查是否需要重置每日计数（跨日时）
     */
    private void checkAndResetIfNeeded() {
        String lastDate = preferences.getString(KEY_LAST_DATE, "");
        String today = getTodayDate();

        // A stored date that is missing also differs from today, so the first use starts from
        // zero.
        if (!today.equals(lastDate)) {
            // 跨日了，重置计数
            preferences.edit()
                    .putString(KEY_LAST_DATE, today)
                    .putInt(KEY_PARSE_COUNT, 0)
                    .apply();
        }
    }

    /**
     * 获取今日已使用次数
     */
    public int getTodayUsedCount() {
        checkAndResetIfNeeded();
        return preferences.getInt(KEY_PARSE_COUNT, 0);
    }

    /**
     * 获取剩余可用次数
     */
    public int getRemainingCount() {
        int used = getTodayUsedCount();
        // Clamped at zero: with a limit of 10 and 12 used, 10 - 12 = -2 becomes 0.
        return Math.max(0, AppConfig.videoAnalysisCount - used);
    }

    /**
     * 检查是否还有剩余次数
     */
    public boolean hasRemainingCount() {
        return getRemainingCount() > 0;
    }

    /**
     * 消耗一次解析次数
     */
    public void consumeOne() {
        // No limit check happens here, so the count can rise past the limit unless the caller
        // tests hasRemainingCount first.
        checkAndResetIfNeeded();
        int count = preferences.getInt(KEY_PARSE_COUNT, 0);
        preferences.edit()
                .putInt(KEY_PARSE_COUNT, count + 1)
                .apply();
    }

    /**
     * 获取每日限制次数
     */
    public int getDailyLimit() {
        return AppConfig.videoAnalysisCount;
    }

    /**
     * 获取限制提示文字
     */
    public String getLimitText() {
        int remaining = getRemainingCount();
        // With a limit of 5 and 2 used, this gives "今日剩余: 3/5次".
        return String.format(Locale.getDefault(), "今日剩余: %d/%d次", remaining, AppConfig.videoAnalysisCount);
    }
}
