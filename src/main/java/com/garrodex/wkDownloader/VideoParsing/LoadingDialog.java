/*
 * Uses a bare ProgressBar as the dialog's only content.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back cannot dismiss it, so the caller must.
        setCancelable(false);
    }
}
