/*
 * Checks the VideoPlatformChecker singleton against share text. It covers extracting the URL,
 * naming the platform from the host regardless of letter case, and the answers for text without a
 * link, null input or blank input.
 */
package com.garrodex.wkDownloader.video_analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlatformCheckerTest {
    private final VideoPlatformChecker checker = VideoPlatformChecker.INSTANCE;

    @Test
    public void recognisesPlatformsInShareText() {
        String share = "7.94 复制打开抖音，看看 https://v.douyin.com/iRNBho6u/ 作品";
        assertEquals("https://v.douyin.com/iRNBho6u/", checker.getShortUrl(share));
        assertEquals("抖音", checker.getPlatform(share));
        assertEquals("bilibili", checker.getPlatform("【视频】 HTTPS://B23.TV/abc123"));
        assertEquals("未知平台", checker.getPlatform("https://example.org/v/1"));
        assertTrue(checker.isSupportedPlatform("看 http://www.kuaishou.com/f/X1"));
    }

    @Test
    public void rejectsTextWithoutUrl() {
        assertEquals("", checker.getShortUrl("没有链接的文字"));
        assertFalse(checker.isSupportedPlatform(null));
        assertFalse(checker.isSupportedPlatform("没有链接的文字"));
        // Blank input gets its own label, distinct from the unknown-platform label that a URL on
        // an unlisted host gets.
        assertEquals("链接为空", checker.getPlatform("  "));
    }
}
