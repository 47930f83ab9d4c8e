/*
 * A ViewBinding for one row of the recyclerview_user layout. inflate creates the row from the
 * layout and may add it to a parent. bind then looks up each of the five child views by its id and
 * keeps them as public fields. If any view is missing, bind throws a NullPointerException that
 * names the missing id.
 */
package com.melvanex.waterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvanex.waterbill.R;

/**
 * Typed references to one row of the recyclerview_user layout. All five views are non-null after
 * bind.
 */
public final class RecyclerviewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibUserEdit;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserEmailLabel;

  @NonNull
  public final TextView tvUserPass;

  @NonNull
  public final TextView tvUserPassLabel;

  /**
   * Private, so instances come only from bind, after it has found every view.
   */
  private RecyclerviewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibUserEdit, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserEmailLabel, @NonNull TextView tvUserPass,
      @NonNull TextView tvUserPassLabel) {
    this.rootView = rootView;
    this.ibUserEdit = ibUserEdit;
    this.tvUserEmail = tvUserEmail;
    this.tvUserEmailLabel = tvUserEmailLabel;
    this.tvUserPass = tvUserPass;
    this.tvUserPassLabel = tvUserPassLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. With attachToParent set to true,
    // LayoutInflater would return the parent, and bind would look for the views in the wrong
    // place. The explicit addView keeps the row as the root instead. A null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.recyclerview_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out past the return to the throw below. The lookups run in a fixed
    // order, so if both tv_user_email and tv_user_pass are missing, the error names tv_user_email.
    missingId: {
      id = R.id.ib_user_edit;
      ImageButton ibUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibUserEdit == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_email_label;
      TextView tvUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_pass;
      TextView tvUserPass = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPass == null) {
        break missingId;
      }

      id = R.id.tv_user_pass_label;
      TextView tvUserPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPassLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new RecyclerviewUserBinding((ConstraintLayout) rootView, ibUserEdit, tvUserEmail,
          tvUserEmailLabel, tvUserPass, tvUserPassLabel);
    }
    // The name has the form package:type/entry, for example
    // com.melvanex.waterbill:id/tv_user_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
