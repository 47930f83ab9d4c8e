/*
 * Binds the main screen: a CardView slider container, a CarouselView, three LinearLayouts for
 * customer id, customer location and history, and a toolbar. inflate creates the activity_main
 * layout, and bind finds the six children by id, failing on the first missing one. Only then does
 * the private constructor store them, so every public field is non-null.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;
import com.synnapps.carouselview.CarouselView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slider container
   */
  @NonNull
  public final CardView cvSliderContainer;

  /**
   * Customer id button
   */
  @NonNull
  public final LinearLayout llBtnCustomerId;

  @NonNull
  public final LinearLayout llBtnCustomerLocation;

  @NonNull
  public final LinearLayout llBtnHistory;

  /**
   * The CarouselView may sit inside the layout's nesting; findChildViewById searches each child's
   * subtree, so it is found at any depth below the root.
   */
  @NonNull
  public final CarouselView mainCarouselView;

  @NonNull
  public final Toolbar tbMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSliderContainer,
      @NonNull LinearLayout llBtnCustomerId, @NonNull LinearLayout llBtnCustomerLocation,
      @NonNull LinearLayout llBtnHistory, @NonNull CarouselView mainCarouselView,
      @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.cvSliderContainer = cvSliderContainer;
    this.llBtnCustomerId = llBtnCustomerId;
    this.llBtnCustomerLocation = llBtnCustomerLocation;
    this.llBtnHistory = llBtnHistory;
    this.mainCarouselView = mainCarouselView;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done separately so that bind always
    // receives the freshly inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checks follow declaration order. A layout lacking both the slider card and the toolbar
      // reports cv_slider_container, as com.melvanex.waterbill:id/cv_slider_container.
      id = R.id.cv_slider_container;
      CardView cvSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSliderContainer == null) {
        break missingId;
      }

      id = R.id.ll_btn_customer_id;
      LinearLayout llBtnCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCustomerId == null) {
        break missingId;
      }

      id = R.id.ll_btn_customer_location;
      LinearLayout llBtnCustomerLocation = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCustomerLocation == null) {
        break missingId;
      }

      id = R.id.ll_btn_history;
      LinearLayout llBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHistory == null) {
        break missingId;
      }

      id = R.id.main_carousel_view;
      CarouselView mainCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (mainCarouselView == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, cvSliderContainer, llBtnCustomerId,
          llBtnCustomerLocation, llBtnHistory, mainCarouselView, tbMain);
    }
    // Runs only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
