/*
 * Ties the activity_search_customer layout to typed references. inflate builds the view tree and
 * passes its root to bind, which finds ten child views by id and stores them in public final
 * fields: an EditText, an ImageButton, a LinearLayout, a Toolbar and six TextViews. Both inflate
 * overloads end in bind, so an instance exists only after every lookup has succeeded. getRoot
 * hands back the top-level ConstraintLayout for the caller to show or attach, and the fields then
 * give direct access to the children without further id lookups.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

public final class ActivitySearchCustomerBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the same object passed to bind; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor. Only bind calls the constructor, and
   * only after checking that every view was found, so none of these fields is null on a built
   * instance.
   */
  @NonNull
  public final EditText etSearchMeterNumber;

  @NonNull
  public final ImageButton ibSearchCustomer;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final Toolbar tbSearchCustomer;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerAgent;

  @NonNull
  public final TextView tvCustomerMeter;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerRate;

  @NonNull
  public final TextView tvScanBill;

  private ActivitySearchCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchMeterNumber, @NonNull ImageButton ibSearchCustomer,
      @NonNull LinearLayout llCustomerDetail, @NonNull Toolbar tbSearchCustomer,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerAgent,
      @NonNull TextView tvCustomerMeter, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerRate, @NonNull TextView tvScanBill) {
    this.rootView = rootView;
    this.etSearchMeterNumber = etSearchMeterNumber;
    this.ibSearchCustomer = ibSearchCustomer;
    this.llCustomerDetail = llCustomerDetail;
    this.tbSearchCustomer = tbSearchCustomer;
    this.tvCustomer = tvCustomer;
    this.tvCustomerAgent = tvCustomerAgent;
    this.tvCustomerMeter = tvCustomerMeter;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerRate = tvCustomerRate;
    this.tvScanBill = tvScanBill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are made for that container.
    // Attaching is always left to the explicit step below, which keeps inflation and adding
    // separate.
    View root = inflater.inflate(R.layout.activity_search_customer, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported. For example, if the EditText exists but ib_search_customer does not, the message
      // names ib_search_customer even when later views are missing too.
      id = R.id.et_search_meter_number;
      EditText etSearchMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMeterNumber == null) {
        break missingId;
      }

      id = R.id.ib_search_customer;
      ImageButton ibSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ibSearchCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.tb_search_customer;
      Toolbar tbSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tbSearchCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_agent;
      TextView tvCustomerAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAgent == null) {
        break missingId;
      }

      id = R.id.tv_customer_meter;
      TextView tvCustomerMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMeter == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_rate;
      TextView tvCustomerRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerRate == null) {
        break missingId;
      }

      id = R.id.tv_scan_bill;
      TextView tvScanBill = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBill == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivitySearchCustomerBinding((ConstraintLayout) rootView, etSearchMeterNumber,
          ibSearchCustomer, llCustomerDetail, tbSearchCustomer, tvCustomer, tvCustomerAgent,
          tvCustomerMeter, tvCustomerName, tvCustomerRate, tvScanBill);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
