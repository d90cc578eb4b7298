/*
 * Package-private string constants for this package; as static final literals they are
 * compile-time constants inlined into each class that reads them.
 */
package com.miguelbcr.ui.rx_paparazzo2.interactors;

class Constants {
  static final String EXT_PNG = "png";
  static final String FILE_PROVIDER = "file_provider";
  static final String SHOOT_APPEND = "shoot.jpg";
  static final String CROP_APPEND = "cropped";
  static final String NO_CROP_APPEND = "no_cropped";
  static final String SUBDIR = "RxPaparazzo";
  static final String DATE_FORMAT = "ddMMyyyy_HHmmss_SSS";
  static final String LOCALE_EN = "en";
}
