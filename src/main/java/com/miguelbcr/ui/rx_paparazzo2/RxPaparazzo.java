package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Application;

/**
 * Entry point of the image picker. Picking from the camera or the gallery is a device's work and is
 * not rebuilt here; register keeps the application that a picker would start from.
 */
public final class RxPaparazzo {
    private static Application application;

    private RxPaparazzo() {
    }

    public static void register(Application app) {
        application = app;
    }
}
