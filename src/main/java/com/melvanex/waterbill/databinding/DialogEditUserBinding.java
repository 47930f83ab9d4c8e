/*
 * Ties the dialog_edit_user layout, whose root is a LinearLayout, to two AppCompatEditText fields
 * and three TextViews. inflate creates the tree and defers to bind, which finds each child by id
 * in a fixed order. bind constructs the holder only when all five children exist; otherwise it
 * throws, naming the first missing id. getRoot returns the LinearLayout root.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

public final class DialogEditUserBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the ConstraintLayout roots of the activity bindings,
   * so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etEmailEdit;

  @NonNull
  public final AppCompatEditText etPasswordEdit;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvUserEditCancel;

  @NonNull
  public final TextView tvUserEditUpdate;

  /**
   * Private, so bind is the only way in, and it calls this only with non-null views.
   */
  private DialogEditUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etEmailEdit, @NonNull AppCompatEditText etPasswordEdit,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvUserEditCancel,
      @NonNull TextView tvUserEditUpdate) {
    this.rootView = rootView;
    this.etEmailEdit = etEmailEdit;
    this.etPasswordEdit = etPasswordEdit;
    this.tvDialogTitle = tvDialogTitle;
    this.tvUserEditCancel = tvUserEditCancel;
    this.tvUserEditUpdate = tvUserEditUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, leaving layout parameters and attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation. A true attachToParent is handled by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // et_email_edit is looked up first, so if both edit fields are missing, the exception names
      // only et_email_edit.
      id = R.id.et_email_edit;
      AppCompatEditText etEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEmailEdit == null) {
        break missingId;
      }

      id = R.id.et_password_edit;
      AppCompatEditText etPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_edit_cancel;
      TextView tvUserEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_user_edit_update;
      TextView tvUserEditUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEditUpdate == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new DialogEditUserBinding((LinearLayout) rootView, etEmailEdit, etPasswordEdit,
          tvDialogTitle, tvUserEditCancel, tvUserEditUpdate);
    }
    // Builds the message from the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
