/*
 * Binds the sign_in_out_dialog layout, a ConstraintLayout root holding two buttons, a card view,
 * an image view and a text view. inflate creates the view tree and hands it to bind, which checks
 * every required child by id before the private constructor stores them. The first missing child
 * stops binding with an exception that names it.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

/**
 * Its only source is bind, since the constructor is private, so each of its final view fields is
 * non-null.
 */
public final class SignInOutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignOutCancel;

  @NonNull
  public final Button btnSignOutOk;

  @NonNull
  public final CardView cardViewOut;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final TextView tvOutTip;

  /**
   * Does no checking of its own and relies on bind having found all five children.
   */
  private SignInOutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignOutCancel, @NonNull Button btnSignOutOk, @NonNull CardView cardViewOut,
      @NonNull ImageView imgOut, @NonNull TextView tvOutTip) {
    this.rootView = rootView;
    this.btnSignOutCancel = btnSignOutCancel;
    this.btnSignOutOk = btnSignOutOk;
    this.cardViewOut = cardViewOut;
    this.imgOut = imgOut;
    this.tvOutTip = tvOutTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A supplied parent is used only to build layout params during inflation. When attachToParent is
   * true, the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static SignInOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each result is cast to its expected widget class. A wrong
   * class at a matching id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static SignInOutDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If only tv_out_tip is absent, the four earlier lookups succeed and id is R.id.tv_out_tip
    // when the block is left.
    missingId: {
      id = R.id.btn_sign_out_cancel;
      Button btnSignOutCancel = (Button) rootView.findViewById(id);
      if (btnSignOutCancel == null) {
        break missingId;
      }

      id = R.id.btn_sign_out_ok;
      Button btnSignOutOk = (Button) rootView.findViewById(id);
      if (btnSignOutOk == null) {
        break missingId;
      }

      id = R.id.cardView_out;
      CardView cardViewOut = (CardView) rootView.findViewById(id);
      if (cardViewOut == null) {
        break missingId;
      }

      id = R.id.img_out;
      ImageView imgOut = (ImageView) rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.tv_out_tip;
      TextView tvOutTip = (TextView) rootView.findViewById(id);
      if (tvOutTip == null) {
        break missingId;
      }

      return new SignInOutDialogBinding((ConstraintLayout) rootView, btnSignOutCancel, btnSignOutOk,
          cardViewOut, imgOut, tvOutTip);
    }
    // This line is reached only by a break. getResourceName converts id into its
    // package:type/entry name so the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
