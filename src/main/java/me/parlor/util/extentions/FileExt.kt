package me.parlor.util.extentions

object FileExt {

    /**
     * Only http i.imgur.com links are rewritten, and the suffix goes before the last dot.
     */
    fun addToUrl(url: String, suffix: ImgurSuffixes): String = when {
        url.isBlank() -> url
        url.contains("http://i.imgur.com/") -> {
            // For example, "abc.jpg" with MEDIUM becomes "abcm.jpg".
            val startPart = url.substring(0, url.lastIndexOf("."))
            val endPart = url.substring(url.lastIndexOf("."))
            startPart + suffix.value + endPart
        }
        else -> url
    }
}
