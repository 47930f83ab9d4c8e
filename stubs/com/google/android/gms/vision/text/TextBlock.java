// Stand-in for com.google.android.gms.vision.text.TextBlock (play-services-vision), whose text comes from
// Google Play services' on-device OCR, which no machine here has (see TextRecognizer).
package com.google.android.gms.vision.text;

/** One block of recognized text. */
public class TextBlock {

  private final String value;

  TextBlock(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
