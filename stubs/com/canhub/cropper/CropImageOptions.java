// Stand-in for android-image-cropper (the served versions need a newer AndroidX than this build's aapt takes): crop options; the app keeps the defaults.
package com.canhub.cropper;

public class CropImageOptions {
}
