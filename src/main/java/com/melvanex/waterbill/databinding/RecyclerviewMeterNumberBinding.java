/*
 * Ties the recyclerview_meter_number layout to a LinearLayout and a TextView under a
 * ConstraintLayout root. inflate creates the views and calls bind, which finds both children by id
 * and returns a holder only when both are present.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

public final class RecyclerviewMeterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMeterNumber;

  @NonNull
  public final TextView tvMeterNumber;

  private RecyclerviewMeterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMeterNumber, @NonNull TextView tvMeterNumber) {
    this.rootView = rootView;
    this.llMeterNumber = llMeterNumber;
    this.tvMeterNumber = tvMeterNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewMeterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout parameters, so the caller
    // positions it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewMeterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout parameters. Attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_meter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewMeterNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ll_meter_number is checked first, so it is the id named when both views are missing.
      id = R.id.ll_meter_number;
      LinearLayout llMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMeterNumber == null) {
        break missingId;
      }

      id = R.id.tv_meter_number;
      TextView tvMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterNumber == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RecyclerviewMeterNumberBinding((ConstraintLayout) rootView, llMeterNumber,
          tvMeterNumber);
    }
    // Turns the failed id into its resource name and throws NullPointerException with it, so a
    // partial holder is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
