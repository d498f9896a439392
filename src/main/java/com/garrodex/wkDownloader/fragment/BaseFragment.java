package com.garrodex.wkDownloader.fragment;

import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.widget.MMToast;

/**
 * Base of the app's tab fragments: toasts, and key events passed down by the host activity.
 */
public class BaseFragment extends Fragment {

    private MMToast mmToast;

    public void Toast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Like BaseActivity.Toast2: one MMToast at a time. */
    public void Toast2(String text) {
        if (mmToast != null) {
            mmToast.cancel();
        }
        mmToast = new MMToast.Builder(requireContext()).setMessage(text).setSuccess(true).create2();
        mmToast.show();
    }

    /** Called by the host for key presses; true when the fragment consumed the key. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
