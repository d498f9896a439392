package com.ralverel.simple.utils;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutUtils {
    /** Trims the padding of the layout's start and end icons so they sit close to the text. */
    public static void setIconViewPadding(TextInputLayout layout) {
        int[] ids = {com.google.android.material.R.id.text_input_start_icon, com.google.android.material.R.id.text_input_end_icon};
        for (int id : ids) {
            View icon = layout.findViewById(id);
            if (icon != null) icon.setPadding(0, 0, 0, 0);
        }
    }
}
