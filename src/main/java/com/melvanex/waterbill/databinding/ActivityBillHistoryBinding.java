/*
 * Holds direct references to the bill history screen's root layout, list, toolbar and empty-state
 * text, so callers avoid repeated view lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind finds each child by id and fails on the first one that is absent. The
 * constructor is private, so bind is the only way to get an instance, and every public field of a
 * returned binding is non-null.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

public final class ActivityBillHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBillHistory;

  @NonNull
  public final Toolbar tbBillHistory;

  @NonNull
  public final TextView tvNoBillHistory;

  private ActivityBillHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBillHistory, @NonNull Toolbar tbBillHistory,
      @NonNull TextView tvNoBillHistory) {
    this.rootView = rootView;
    this.rvBillHistory = rvBillHistory;
    this.tbBillHistory = tbBillHistory;
    this.tvNoBillHistory = tvNoBillHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // done by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null, so only that id is
      // reported. For example, the message ends in com.melvanex.waterbill:id/rv_bill_history when
      // the list is absent.
      id = R.id.rv_bill_history;
      RecyclerView rvBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBillHistory == null) {
        break missingId;
      }

      id = R.id.tb_bill_history;
      Toolbar tbBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (tbBillHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_bill_history;
      TextView tvNoBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBillHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBillHistoryBinding((ConstraintLayout) rootView, rvBillHistory,
          tbBillHistory, tvNoBillHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
