// Stand-in for com.google.android.gms.vision.Frame (play-services-vision). That library is only a client
// of the OCR engine inside Google Play services on a device, which no machine here has, so the text
// recognition it feeds is replaced too (see text/TextRecognizer).
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** An image handed to a detector. */
public class Frame {

  private final Bitmap bitmap;

  private Frame(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public static class Builder {
    private Bitmap bitmap;

    public Builder setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      return this;
    }

    public Frame build() {
      return new Frame(bitmap);
    }
  }
}
