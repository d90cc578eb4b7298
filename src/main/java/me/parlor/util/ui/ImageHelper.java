/*
 * Downloads an image through Glide, capped at 800x800, and writes it as a JPEG into a new temp
 * file in the app's cache directory. It returns that file, or null when the URL is empty or any
 * step fails.
 */
package me.parlor.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class ImageHelper {

    private static String TAG = "ImageHelper";

    @Nullable
    public static File saveImageFromUrlToFile(Context context, String url) {
        if(TextUtils.isEmpty(url)){
            return null;
        }

        Bitmap bitmap = null;
        FutureTarget<Bitmap> target = null;
        File tempFile = null;

        try {

            target = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(800, 800);
            // get() blocks until Glide has loaded the bitmap, so this method must be called off
            // the main thread.
            bitmap = target.get();

            // Nothing here deletes the returned file.
            tempFile = File.createTempFile("prefix", "avatar_temp_image", context
                    .getCacheDir());
            FileOutputStream fos = new FileOutputStream(tempFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            return tempFile;

        } catch (IllegalStateException | IOException | InterruptedException | ExecutionException e) {
            // Errors are only logged. Null is returned after a failure.
            Log.e(TAG, "saveImageFromUrlToFile: " + e.getMessage());
        } finally {
            // Clearing the target on every path lets Glide release the bitmap it loaded.
            if (target != null) {
                Glide.with(context).clear(target);
            }
        }

        return null;
    }

}
