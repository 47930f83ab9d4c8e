// Stand-in for com.synnapps.carouselview.CarouselView (the CarouselView library), which no registry
// here serves. activity_main's slide carousel: a ViewPager of pageCount ImageViews that the
// ImageListener fills.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Shows pageCount image pages, one at a time, swiped sideways. */
public class CarouselView extends FrameLayout {

  private final ViewPager pager;
  private final SparseArray<ImageView> pages = new SparseArray<>();
  private int pageCount;
  private ImageListener imageListener;

  public CarouselView(Context context) {
    this(context, null);
  }

  public CarouselView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager(context);
    pager.setId(View.generateViewId());
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    pager.setAdapter(new PageAdapter());
  }

  public int getPageCount() {
    return pageCount;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
    pager.getAdapter().notifyDataSetChanged();
  }

  /** Sets the listener and fills the pages that already exist with it. */
  public void setImageListener(ImageListener imageListener) {
    this.imageListener = imageListener;
    for (int i = 0; i < pages.size(); i++) {
      fill(pages.keyAt(i), pages.valueAt(i));
    }
  }

  private void fill(int position, ImageView imageView) {
    if (imageListener != null) {
      imageListener.setImageForPosition(position, imageView);
    }
  }

  private class PageAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      ImageView imageView = new ImageView(container.getContext());
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      container.addView(imageView);
      pages.put(position, imageView);
      fill(position, imageView);
      return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
      pages.remove(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      // Pages past a lowered count are dropped; the others stay.
      int index = pages.indexOfValue((ImageView) object);
      if (index < 0 || pages.keyAt(index) >= pageCount) {
        return POSITION_NONE;
      }
      return POSITION_UNCHANGED;
    }
  }
}
