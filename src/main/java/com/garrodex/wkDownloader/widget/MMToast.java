/*
 * Builds a toast whose custom view is a rounded TextView with white text on translucent black,
 * centred on screen and prefixed with a tick for success or a warning sign otherwise. Builder
 * collects the message and the success flag, and create turns them into a Toast with the given
 * duration. The returned MMToast only shows or cancels that toast.
 */
package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred dark toast with a tick (success) or a warning sign in front of the message.
 */
public class MMToast {

    private final Toast toast;

    private MMToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to an empty string, so a builder without setMessage yields the prefix alone.
         */
        private String message = "";
        private boolean success;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        /** @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG */
        public MMToast create(int duration) {
            // Padding and the corner radius are given in dp; at density 2.0 the text gets 40 px on
            // the sides, 24 px at the top and bottom, and a 16 px corner.
            float dp = context.getResources().getDisplayMetrics().density;
            TextView view = new TextView(context);
            view.setText((success ? "✔ " : "⚠ ") + message);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setPadding((int) (20 * dp), (int) (12 * dp), (int) (20 * dp), (int) (12 * dp));
            GradientDrawable bg = new GradientDrawable();
            // Alpha 0xCC makes the black about 80 percent opaque.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * dp);
            view.setBackground(bg);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            return new MMToast(toast);
        }

        public MMToast create2() {
            return create(Toast.LENGTH_SHORT);
        }
    }
}
