/*
 * Binds the bill history detail screen: a scanned image, a customer detail container, a toolbar
 * and nine text views for the bill's amount, due date, readings, meter, name, rate, unit and print
 * action. inflate builds the layout from activity_bill_history_detail and passes the root to bind.
 * bind resolves all twelve children by id before calling the private constructor, so a returned
 * binding never holds a null view. Callers show the screen through getRoot, the LinearLayout root,
 * and then read or fill the public fields.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

public final class ActivityBillHistoryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface reports the screen's
   * top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScannedImage;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final Toolbar tbBillCustomerHistory;

  @NonNull
  public final TextView tvCustomerBillHistoryAmount;

  @NonNull
  public final TextView tvCustomerBillHistoryDueDate;

  @NonNull
  public final TextView tvCustomerBillHistoryLastReading;

  @NonNull
  public final TextView tvCustomerBillHistoryMeter;

  @NonNull
  public final TextView tvCustomerBillHistoryName;

  @NonNull
  public final TextView tvCustomerBillHistoryNewReading;

  @NonNull
  public final TextView tvCustomerBillHistoryRate;

  @NonNull
  public final TextView tvCustomerBillHistoryUnit;

  @NonNull
  public final TextView tvPrintBillHistory;

  /**
   * Only bind calls this, after checking every argument against null, so the fields keep their
   * non-null contract.
   */
  private ActivityBillHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScannedImage, @NonNull LinearLayout llCustomerDetail,
      @NonNull Toolbar tbBillCustomerHistory, @NonNull TextView tvCustomerBillHistoryAmount,
      @NonNull TextView tvCustomerBillHistoryDueDate,
      @NonNull TextView tvCustomerBillHistoryLastReading,
      @NonNull TextView tvCustomerBillHistoryMeter, @NonNull TextView tvCustomerBillHistoryName,
      @NonNull TextView tvCustomerBillHistoryNewReading, @NonNull TextView tvCustomerBillHistoryRate,
      @NonNull TextView tvCustomerBillHistoryUnit, @NonNull TextView tvPrintBillHistory) {
    this.rootView = rootView;
    this.ivScannedImage = ivScannedImage;
    this.llCustomerDetail = llCustomerDetail;
    this.tbBillCustomerHistory = tbBillCustomerHistory;
    this.tvCustomerBillHistoryAmount = tvCustomerBillHistoryAmount;
    this.tvCustomerBillHistoryDueDate = tvCustomerBillHistoryDueDate;
    this.tvCustomerBillHistoryLastReading = tvCustomerBillHistoryLastReading;
    this.tvCustomerBillHistoryMeter = tvCustomerBillHistoryMeter;
    this.tvCustomerBillHistoryName = tvCustomerBillHistoryName;
    this.tvCustomerBillHistoryNewReading = tvCustomerBillHistoryNewReading;
    this.tvCustomerBillHistoryRate = tvCustomerBillHistoryRate;
    this.tvCustomerBillHistoryUnit = tvCustomerBillHistoryUnit;
    this.tvPrintBillHistory = tvPrintBillHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it.
    // The addView below then does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHistoryDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The checks run in declaration order and leave the block on the first null, so with several
      // ids absent only the earliest is named. If the scanned image view is missing, the message
      // ends in com.melvanex.waterbill:id/iv_scanned_image.
      id = R.id.iv_scanned_image;
      ImageView ivScannedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScannedImage == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.tb_bill_customer_history;
      Toolbar tbBillCustomerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tbBillCustomerHistory == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_amount;
      TextView tvCustomerBillHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryAmount == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_due_date;
      TextView tvCustomerBillHistoryDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryDueDate == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_last_reading;
      TextView tvCustomerBillHistoryLastReading = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryLastReading == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_meter;
      TextView tvCustomerBillHistoryMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryMeter == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_name;
      TextView tvCustomerBillHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_new_reading;
      TextView tvCustomerBillHistoryNewReading = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryNewReading == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_rate;
      TextView tvCustomerBillHistoryRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryRate == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_history_unit;
      TextView tvCustomerBillHistoryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillHistoryUnit == null) {
        break missingId;
      }

      id = R.id.tv_print_bill_history;
      TextView tvPrintBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintBillHistory == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups succeeded. The cast requires the inflated layout's
      // root to be a LinearLayout; otherwise ClassCastException is thrown before any binding
      // exists.
      return new ActivityBillHistoryDetailBinding((LinearLayout) rootView, ivScannedImage,
          llCustomerDetail, tbBillCustomerHistory, tvCustomerBillHistoryAmount,
          tvCustomerBillHistoryDueDate, tvCustomerBillHistoryLastReading, tvCustomerBillHistoryMeter,
          tvCustomerBillHistoryName, tvCustomerBillHistoryNewReading, tvCustomerBillHistoryRate,
          tvCustomerBillHistoryUnit, tvPrintBillHistory);
    }
    // Turns the numeric id into its package:type/name form so the error names the view, e.g.
    // com.melvanex.waterbill:id/tv_print_bill_history rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is how bind keeps its @NonNull result promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
