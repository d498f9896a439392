package com.garrodex.wkDownloader.id_Photo;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belnofen.chatgpt.config.DynamicHostConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdPhotoV2HelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> paths = new ArrayList<>();
    private final List<Object> failure = new ArrayList<>();

    /** The hosts App.onCreate asks the config host for have come before NetApi is first read. */
    @Before
    public void initHosts() throws Exception {
        await(() -> !DynamicHostConfig.INSTANCE.getCertificateUrl().contains("baidu"));
    }

    private void process(Map<String, Object> params) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        IdPhotoV2Helper.Http.INSTANCE.processImage(context, params,
                list -> { paths.addAll(list); done.countDown(); return Unit.INSTANCE; },
                (msg, network) -> { failure.add(msg); failure.add(network); done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void hostsComeFromTheConfigHost() {
        assertEquals("https://ai.app.example/asr/", DynamicHostConfig.INSTANCE.getAsrUrl());
        assertEquals("https://ai.app.example/painting/", DynamicHostConfig.INSTANCE.getPaintingV2Url());
        assertEquals("https://ai.app.example/certificate/process_image", NetApi.INSTANCE.getID_PHOTO_V2_PROCESS_IMAGE());
    }

    @Test
    public void pictureComesBackProcessedAndUnzippedIntoFilesDir() throws Exception {
        File picture = new File(context.getFilesDir(), "me.png");
        ImageIO.write(new BufferedImage(100, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("image", picture);
        params.put("width", 295);
        params.put("height", 413);
        params.put("color", "#438EDB");
        process(params);

        assertEquals(List.of(), failure);
        assertEquals(2, paths.size());
        File photo = new File(paths.get(0));
        assertTrue(photo.getPath().startsWith(new File(context.getFilesDir(), "IdPhoto_Unzip_").getPath()));
        BufferedImage out = ImageIO.read(photo);
        assertEquals(295, out.getWidth());
        assertEquals(413, out.getHeight());
        assertEquals(0x438EDB, out.getRGB(0, 0) & 0xFFFFFF);
        assertTrue(new File(paths.get(1)).isFile());
    }

    @Test
    public void replyWithoutResultReportsTheFailure() throws Exception {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("width", 295);
        process(params);

        assertTrue(paths.isEmpty());
        assertEquals(List.of("请上传图片", false), failure);
    }
}
