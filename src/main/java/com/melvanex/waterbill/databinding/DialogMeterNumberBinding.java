/*
 * Ties the dialog_meter_number layout, rooted at a LinearLayout, to its RecyclerView and its
 * TextView. inflate builds the views, and bind checks both by id before constructing the holder,
 * so a built instance always has both.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

public final class DialogMeterNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeterNumber;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMeterNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeterNumber, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.rvMeterNumber = rvMeterNumber;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding to it is done below when attachToParent
    // is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_meter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeterNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is checked before the TextView, which fixes which id is reported when
      // both are missing.
      id = R.id.rv_meter_number;
      RecyclerView rvMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvMeterNumber == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMeterNumberBinding((LinearLayout) rootView, rvMeterNumber, tvDialogTitle);
    }
    // getResourceName maps the failed id back to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
