// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper), which no registry
// here serves. activity_customer_bill's photo view: it shows the meter photo and crops it. The crop
// window is the whole shown image, so a crop is a copy of the shown bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a photo and hands out its crop, directly or through a listener. */
public class CropImageView extends ImageView {

  private Bitmap bitmap;
  private OnCropImageCompleteListener onCropImageCompleteListener;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows the photo to crop. */
  @Override
  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    super.setImageBitmap(bitmap);
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    this.onCropImageCompleteListener = listener;
  }

  /** The crop of the shown photo, or null when no photo is shown. */
  public Bitmap getCroppedImage() {
    if (bitmap == null) {
      return null;
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Crops the shown photo and hands the result to the listener later on the main thread, after this
   * call has returned. Does nothing when no photo is shown.
   */
  public void getCroppedImageAsync() {
    final Bitmap cropped = getCroppedImage();
    if (cropped == null) {
      return;
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (onCropImageCompleteListener != null) {
          onCropImageCompleteListener.onCropImageComplete(CropImageView.this, new CropResult(cropped));
        }
      }
    });
  }

  /** Told when an asynchronous crop is done. */
  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  /** The outcome of a crop. */
  public static class CropResult {
    private final Bitmap bitmap;

    CropResult(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }
  }
}
