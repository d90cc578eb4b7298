/*
 * These are the single-letter size codes that FileExt.addToUrl inserts before an image URL's
 * extension.
 */
package me.parlor.util.extentions

enum class ImgurSuffixes(val value: String) {
    SMALL("s"),
    MEDIUM("m"),
    LARGE("l")
}
