/*
 * Binds the customer bill screen, which pairs a CropImageView with a customer detail container, a
 * toolbar and eleven text views for bill fields and the capture, print and save actions. Both
 * inflate overloads route through bind. bind looks up all fourteen children by id in declaration
 * order and stops at the first one missing. A caller therefore either gets a binding with every
 * field set, or an exception naming the absent view. getRoot returns the LinearLayout at the top
 * of the layout.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Represent the Customer Bill UI
 */
public final class ActivityCustomerBillBinding implements ViewBinding {
  /**
   * Not public; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image crop view
   */
  @NonNull
  public final CropImageView cropImageView;

  /**
   * Detail container
   */
  @NonNull
  public final LinearLayout llCustomerDetail;

  /**
   * Toolbar of bill customer
   */
  @NonNull
  public final Toolbar tbBillCustomer;

  /**
   * Capture meter text
   */
  @NonNull
  public final TextView tvCaptureMeter;

  /**
   * Represent the customer bill amount
   */
  @NonNull
  public final TextView tvCustomerBillAmount;

  /**
   * Represent the customer bill due date
   */
  @NonNull
  public final TextView tvCustomerBillDueDate;

  /**
   * Represent  customer bill last reading
   */
  @NonNull
  public final TextView tvCustomerBillLastReading;

  /**
   * Represent the customer bill meter
   */
  @NonNull
  public final TextView tvCustomerBillMeter;

  /**
   * Represent the customer bill name
   */
  @NonNull
  public final TextView tvCustomerBillName;

  /**
   * Represent the customer bill new reading
   */
  @NonNull
  public final TextView tvCustomerBillNewReading;

  /**
   * Represent the customer bill rate
   */
  @NonNull
  public final TextView tvCustomerBillRate;

  /**
   * Represent the user bill unit
   */
  @NonNull
  public final TextView tvCustomerBillUnit;

  /**
   * Represent print bill action
   */
  @NonNull
  public final TextView tvPrintBill;

  /**
   * Save the bill actions
   */
  @NonNull
  public final TextView tvSaveBill;

  /**
   * Takes views that bind has already null-checked. The parameter order matches the argument order
   * at the single call in bind, so adding a view means updating both.
   */
  private ActivityCustomerBillBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull LinearLayout llCustomerDetail,
      @NonNull Toolbar tbBillCustomer, @NonNull TextView tvCaptureMeter,
      @NonNull TextView tvCustomerBillAmount, @NonNull TextView tvCustomerBillDueDate,
      @NonNull TextView tvCustomerBillLastReading, @NonNull TextView tvCustomerBillMeter,
      @NonNull TextView tvCustomerBillName, @NonNull TextView tvCustomerBillNewReading,
      @NonNull TextView tvCustomerBillRate, @NonNull TextView tvCustomerBillUnit,
      @NonNull TextView tvPrintBill, @NonNull TextView tvSaveBill) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.llCustomerDetail = llCustomerDetail;
    this.tbBillCustomer = tbBillCustomer;
    this.tvCaptureMeter = tvCaptureMeter;
    this.tvCustomerBillAmount = tvCustomerBillAmount;
    this.tvCustomerBillDueDate = tvCustomerBillDueDate;
    this.tvCustomerBillLastReading = tvCustomerBillLastReading;
    this.tvCustomerBillMeter = tvCustomerBillMeter;
    this.tvCustomerBillName = tvCustomerBillName;
    this.tvCustomerBillNewReading = tvCustomerBillNewReading;
    this.tvCustomerBillRate = tvCustomerBillRate;
    this.tvCustomerBillUnit = tvCustomerBillUnit;
    this.tvPrintBill = tvPrintBill;
    this.tvSaveBill = tvSaveBill;
  }

  /**
   * Satisfies ViewBinding with a narrowed LinearLayout return type, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly here. parent, when given, only supplies layout params, and
    // the addView below does the attaching, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_customer_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups search below rootView in field order. If both the crop view and the save action
      // are missing, only cropImageView is reported, because the block is left at the first null.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.tb_bill_customer;
      Toolbar tbBillCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tbBillCustomer == null) {
        break missingId;
      }

      id = R.id.tv_capture_meter;
      TextView tvCaptureMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureMeter == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_amount;
      TextView tvCustomerBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_due_date;
      TextView tvCustomerBillDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillDueDate == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_last_reading;
      TextView tvCustomerBillLastReading = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillLastReading == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_meter;
      TextView tvCustomerBillMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillMeter == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_name;
      TextView tvCustomerBillName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillName == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_new_reading;
      TextView tvCustomerBillNewReading = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillNewReading == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_rate;
      TextView tvCustomerBillRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillRate == null) {
        break missingId;
      }

      id = R.id.tv_customer_bill_unit;
      TextView tvCustomerBillUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBillUnit == null) {
        break missingId;
      }

      id = R.id.tv_print_bill;
      TextView tvPrintBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintBill == null) {
        break missingId;
      }

      // The last check: only when tv_save_bill is also found does control fall through to the
      // constructor call.
      id = R.id.tv_save_bill;
      TextView tvSaveBill = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBill == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityCustomerBillBinding((LinearLayout) rootView, cropImageView,
          llCustomerDetail, tbBillCustomer, tvCaptureMeter, tvCustomerBillAmount,
          tvCustomerBillDueDate, tvCustomerBillLastReading, tvCustomerBillMeter, tvCustomerBillName,
          tvCustomerBillNewReading, tvCustomerBillRate, tvCustomerBillUnit, tvPrintBill,
          tvSaveBill);
    }
    // Reached only through a break, with id still holding the failed lookup. For example,
    // R.id.tv_save_bill becomes com.melvanex.waterbill:id/tv_save_bill in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return. NullPointerException is the type a caller would have
    // to catch to detect a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
