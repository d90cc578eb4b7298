// Stand-in for android-image-cropper (the served versions need a newer AndroidX than this build's aapt
// takes). There is no cropping screen: with the default options the crop is the whole image, which is
// copied into the app's cache and handed back at once.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropResult> {

    @Nullable
    @Override
    public SynchronousResult<CropResult> getSynchronousResult(@NonNull Context context, CropImageContractOptions input) {
        try (InputStream in = context.getContentResolver().openInputStream(input.uri)) {
            if (in == null) throw new IOException("cannot open " + input.uri);
            File out = File.createTempFile("cropped", ".jpg", context.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            }
            return new SynchronousResult<>(new CropResult(out, null));
        } catch (IOException | SecurityException e) {
            return new SynchronousResult<>(new CropResult(null, e));
        }
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, CropImageContractOptions input) {
        throw new UnsupportedOperationException("the crop is made at once, see getSynchronousResult");
    }

    @Override
    public CropResult parseResult(int resultCode, @Nullable Intent intent) {
        return new CropResult(null, new IllegalStateException(resultCode == Activity.RESULT_CANCELED ? "cancelled" : "no crop"));
    }
}
