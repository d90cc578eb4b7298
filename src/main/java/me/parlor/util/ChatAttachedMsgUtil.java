/*
 * Recognises and takes apart chat message text that carries an attached image, stored as
 * comma-separated parts where URLs sit next to a W=…&H=… size part. isAttachedImage is a quick
 * text check. The two parse methods split on commas and choose URLs by their position in the
 * result.
 */
package me.parlor.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ChatAttachedMsgUtil {
    public static boolean isAttachedImage(String msg_txt) {
        return !TextUtils.isEmpty(msg_txt)
                && (msg_txt.startsWith("https://")
                || msg_txt.startsWith("http://"))
                && msg_txt.contains(",W")
                && msg_txt.contains("&H");
    }

    /**
     * Attach attached_img_url,W=$width&H=$height, where
     * 1. attached_img_url is the main url;
     * 2. width is image width in pixels, e.g. W=400 (optional);
     * 3. height is image height in pixels, e.g. H=300 (optional).
     */

    @Nullable
    public static String parseThumbUrl(String msg_txt) {
        // msg_txt must be non-null, since split is called on it directly. Text with no comma gives
        // a single part, which becomes the main URL if it is one.
        String[] strings = msg_txt.split(",");
        String mainUrl = null;
        String thumbnail660 = null;
        if (strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                String str_value = strings[i];
                if (str_value.startsWith("https://") || str_value.startsWith("http://")) {
                    // Only the first part can be the main URL. Any later URL part replaces
                    // thumbnail660, so when several follow, the last one wins.
                    if (i == 0) {
                        mainUrl = str_value;
                    } else {
                        thumbnail660 = str_value;
                    }
                } else if (str_value.startsWith("W") && str_value.contains("&H")) {
                    String[] val = str_value.split("&");
                    if (val.length == 2) {
                        String width = val[0]; // W=400
                        String height = val[1]; // H=300
                    }
                }
            }
        }
        if (thumbnail660 != null) {
            return thumbnail660;
        }
        return mainUrl;
    }

    @Nullable
    public static String parseMainUrl(String msg_txt) {
        String[] strings = msg_txt.split(",");
        String mainUrl = null;
        if (strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                String str_value = strings[i];
                if (str_value.startsWith("https://") || str_value.startsWith("http://")) {
                    // Returns null when the first part is not a URL, even if a later part is one.
                    if (i == 0) {
                        mainUrl = str_value;
                    }
                } else if (str_value.startsWith("W") && str_value.contains("&H")) {
                    String[] val = str_value.split("&");
                    if (val.length == 2) {
                        String width = val[0]; // W=400
                        String height = val[1]; // H=300
                    }
                }
            }
        }
        return mainUrl;
    }
}
