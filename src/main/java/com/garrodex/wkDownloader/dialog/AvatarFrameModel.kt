/*
 * Holds one url string, empty by default, with data-class value equality.
 */
package com.garrodex.wkDownloader.dialog

data class AvatarFrameModel(val url: String = "") {

}
