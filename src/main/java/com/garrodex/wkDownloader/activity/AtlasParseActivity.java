package com.garrodex.wkDownloader.activity;

import com.garrodex.wkDownloader.VideoParsing.AddUrlPopupActivity;

/**
 * 图集解析1.0: the link screen for picture sets; a set's link opens its images.
 */
public class AtlasParseActivity extends AddUrlPopupActivity {
}
