/*
 * Opens the material screen with a title extra. It checks that the toolbar shows that title and
 * that clicking the image opens an XPopup image viewer in a dialog.
 */
package com.garrodex.wkDownloader.video_analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.garrodex.wkDownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MaterialGetActivityTest {
    @Test
    public void coursePageShowsTheHowToPicturesAndPreviewsThem() {
        Intent intent = new Intent().putExtra("title", "使用教程");
        MaterialGetActivity activity = Robolectric.buildActivity(MaterialGetActivity.class, intent).setup().get();
        // Idling runs setup work left on the main looper before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("使用教程", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        activity.findViewById(R.id.imageView).performClick();
        // The viewer popup is the first child of the dialog's content frame.
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView);
    }
}
