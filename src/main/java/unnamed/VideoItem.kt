/*
 * Holds the URL of one video that BellePlayAdapter plays in a row.
 */
package unnamed

data class VideoItem(val videoUrl: String)
