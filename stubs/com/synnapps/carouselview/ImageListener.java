// Stand-in for com.synnapps.carouselview.ImageListener (the CarouselView library), which no registry
// here serves. MainActivity fills the carousel's slides through it.
package com.synnapps.carouselview;

import android.widget.ImageView;

/** Fills the image of one carousel page. */
public interface ImageListener {
  void setImageForPosition(int position, ImageView imageView);
}
