/*
 * Ties the recyclerview_bill_history layout to seven child views under a ConstraintLayout root: a
 * nested ConstraintLayout, two LinearLayouts and four TextViews. inflate creates the views,
 * optionally adding them to a parent, then bind looks each child up by id in a fixed order. bind
 * builds the holder only when every child is found. getRoot returns the root ConstraintLayout,
 * which is separate from the clBillHistoryContainer field, a child found by its own id.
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

public final class RecyclerviewBillHistoryBinding implements ViewBinding {
  /**
   * Distinct from clBillHistoryContainer: this is the view bind received, while the container is
   * one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBillHistoryContainer;

  @NonNull
  public final LinearLayout llBillHistoryEnd;

  @NonNull
  public final LinearLayout llBillHistoryStart;

  @NonNull
  public final TextView tvBillHistoryCustomer;

  @NonNull
  public final TextView tvBillHistoryDate;

  @NonNull
  public final TextView tvBillHistoryMeter;

  @NonNull
  public final TextView tvBillHistoryTime;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private RecyclerviewBillHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBillHistoryContainer, @NonNull LinearLayout llBillHistoryEnd,
      @NonNull LinearLayout llBillHistoryStart, @NonNull TextView tvBillHistoryCustomer,
      @NonNull TextView tvBillHistoryDate, @NonNull TextView tvBillHistoryMeter,
      @NonNull TextView tvBillHistoryTime) {
    this.rootView = rootView;
    this.clBillHistoryContainer = clBillHistoryContainer;
    this.llBillHistoryEnd = llBillHistoryEnd;
    this.llBillHistoryStart = llBillHistoryStart;
    this.tvBillHistoryCustomer = tvBillHistoryCustomer;
    this.tvBillHistoryDate = tvBillHistoryDate;
    this.tvBillHistoryMeter = tvBillHistoryMeter;
    this.tvBillHistoryTime = tvBillHistoryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's layout parameters are not set from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets layout parameters come from that parent,
    // while the adding is decided below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewBillHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in this order. If both LinearLayouts are missing, only
      // ll_bill_history_end is named, since it is checked before ll_bill_history_start.
      id = R.id.cl_bill_history_container;
      ConstraintLayout clBillHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBillHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_bill_history_end;
      LinearLayout llBillHistoryEnd = ViewBindings.findChildViewById(rootView, id);
      if (llBillHistoryEnd == null) {
        break missingId;
      }

      id = R.id.ll_bill_history_start;
      LinearLayout llBillHistoryStart = ViewBindings.findChildViewById(rootView, id);
      if (llBillHistoryStart == null) {
        break missingId;
      }

      id = R.id.tv_bill_history_customer;
      TextView tvBillHistoryCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvBillHistoryCustomer == null) {
        break missingId;
      }

      id = R.id.tv_bill_history_date;
      TextView tvBillHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_bill_history_meter;
      TextView tvBillHistoryMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvBillHistoryMeter == null) {
        break missingId;
      }

      id = R.id.tv_bill_history_time;
      TextView tvBillHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillHistoryTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RecyclerviewBillHistoryBinding((ConstraintLayout) rootView, clBillHistoryContainer,
          llBillHistoryEnd, llBillHistoryStart, tvBillHistoryCustomer, tvBillHistoryDate,
          tvBillHistoryMeter, tvBillHistoryTime);
    }
    // The numeric id of the first miss becomes a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
