/*
 * Gives typed access to the views of the dialog_delete layout: two buttons, one image and two text
 * views under a ConstraintLayout root. inflate creates the tree and calls bind, which checks each
 * of the five IDs in order and passes the found views to the private constructor. Callers use the
 * public fields to set the titles and handle the buttons, and getRoot for the whole tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteCancel;

  @NonNull
  public final Button btnDeleteOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDeleteTitle1;

  @NonNull
  public final TextView tvDeleteTitle2;

  /**
   * Private, so every instance comes through bind with all five views already confirmed non-null.
   */
  private DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDeleteCancel,
      @NonNull Button btnDeleteOk, @NonNull ImageView imageView,
      @NonNull TextView tvDeleteTitle1, @NonNull TextView tvDeleteTitle2) {
    this.rootView = rootView;
    this.btnDeleteCancel = btnDeleteCancel;
    this.btnDeleteOk = btnDeleteOk;
    this.imageView = imageView;
    this.tvDeleteTitle1 = tvDeleteTitle1;
    this.tvDeleteTitle2 = tvDeleteTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching happens in the next step,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    // If btn_delete_ok is missing, the cancel lookup succeeds first, id is left at
    // R.id.btn_delete_ok, and the three later lookups never run.
    missingId: {
      id = R.id.btn_delete_cancel;
      Button btnDeleteCancel = rootView.findViewById(id);
      if (btnDeleteCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_ok;
      Button btnDeleteOk = rootView.findViewById(id);
      if (btnDeleteOk == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_delete_title1;
      TextView tvDeleteTitle1 = rootView.findViewById(id);
      if (tvDeleteTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_delete_title2;
      TextView tvDeleteTitle2 = rootView.findViewById(id);
      if (tvDeleteTitle2 == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogDeleteBinding((ConstraintLayout) rootView, btnDeleteCancel, btnDeleteOk,
          imageView, tvDeleteTitle1, tvDeleteTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
