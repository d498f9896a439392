/*
 * Tests the ID photo screen once the app has fetched its hosts from the config host. Setup waits
 * until the certificate URL has moved off its initial host, and only then builds the activity,
 * because NetApi takes its hosts on first read. The tests check the fetched host values, the pick,
 * size, colour and make flow that yields a server-made bitmap, and the toast shown for an empty
 * request.
 */
package com.garrodex.wkDownloader.id_Photo;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.belnofen.chatgpt.config.DynamicHostConfig;
import com.garrodex.wkDownloader.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdPhotoActivityTest {
    /**
     * Uses the application context, so the picture written to its files dir can be handed back to
     * the activity as a file Uri.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private IdPhotoActivity activity;

    /** The hosts App.onCreate asks the config host for have come before NetApi is first read. */
    @Before
    public void initHosts() throws Exception {
        // await polls the condition; if the hosts never arrive, setup fails before the activity is
        // built.
        await(() -> !DynamicHostConfig.INSTANCE.getCertificateUrl().contains("baidu"));
        activity = Robolectric.buildActivity(IdPhotoActivity.class).setup().get();
    }

    @Test
    public void hostsComeFromTheConfigHost() {
        assertEquals("https://ai.app.example/asr/", DynamicHostConfig.INSTANCE.getAsrUrl());
        assertEquals("https://ai.app.example/painting/", DynamicHostConfig.INSTANCE.getPaintingV2Url());
        // NetApi's process-image URL is built on the fetched certificate host.
        assertEquals("https://ai.app.example/certificate/process_image", NetApi.INSTANCE.getID_PHOTO_V2_PROCESS_IMAGE());
    }

    @Test
    public void aPickedPictureComesBackAsATwoInchPhotoOnRed() throws Exception {
        File picture = new File(context.getFilesDir(), "me.png");
        // Writes a 100x200 black RGB PNG; its content does not matter, only that a decodable
        // picture exists.
        ImageIO.write(new BufferedImage(100, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        activity.findViewById(R.id.pick).performClick();
        // The pick button launches a GET_CONTENT chooser for a result, which the test answers
        // directly.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        activity.findViewById(R.id.twoInch).performClick();
        activity.findViewById(R.id.red).performClick();
        ImageView photo = activity.findViewById(R.id.photo);
        // The current drawable is captured so await can tell when the result replaces it.
        Drawable placeholder = photo.getDrawable();
        activity.findViewById(R.id.make).performClick();
        await(() -> photo.getDrawable() != placeholder);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The two-inch choice yields a 413x579 bitmap. The corner pixel, with its alpha masked
        // off, must equal the red background value.
        assertEquals(413, shown.getWidth());
        assertEquals(579, shown.getHeight());
        assertEquals(0xD9001B, shown.getPixel(0, 0) & 0xFFFFFF);
    }

    @Test
    public void withoutAPictureTheServersRefusalIsToasted() {
        // No picture was picked, yet make still sends a request, and the server's refusal text is
        // shown as a toast, which await polls for.
        activity.findViewById(R.id.make).performClick();
        await(() -> "请上传图片".equals(toast()));
    }
}
