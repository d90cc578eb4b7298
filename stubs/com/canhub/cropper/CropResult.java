// Stand-in for android-image-cropper: the outcome of a crop, a file or an error.
package com.canhub.cropper;

import android.content.Context;

import java.io.File;

public class CropResult {
    private final File file;
    private final Exception error;

    CropResult(File file, Exception error) {
        this.file = file;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public Exception getError() {
        return error;
    }

    public String getUriFilePath(Context context, boolean uniqueName) {
        return file == null ? null : file.getAbsolutePath();
    }
}
