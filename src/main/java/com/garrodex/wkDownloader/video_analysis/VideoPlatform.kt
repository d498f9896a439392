/*
 * Holds a platform's display name, icon resource id and a mutable colour value.
 */
package com.garrodex.wkDownloader.video_analysis

data class VideoPlatform(val name: String, val iconResId: Int, var colour: Int = 0)
