/*
 * Gives typed access to the dialog_update_app layout, whose ConstraintLayout root holds two
 * buttons, an image and two title text views. inflate creates the tree from the layout resource
 * and passes its root to bind. bind looks up each child by id in a fixed sequence and builds the
 * binding only when all five are present. The fields are final, so each binding keeps the views it
 * found at bind time for its whole life.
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

public final class DialogUpdateAppBinding implements ViewBinding {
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

  private DialogUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteCancel, @NonNull Button btnDeleteOk, @NonNull ImageView imageView,
      @NonNull TextView tvDeleteTitle1, @NonNull TextView tvDeleteTitle2) {
    this.rootView = rootView;
    this.btnDeleteCancel = btnDeleteCancel;
    this.btnDeleteOk = btnDeleteOk;
    this.imageView = imageView;
    this.tvDeleteTitle1 = tvDeleteTitle1;
    this.tvDeleteTitle2 = tvDeleteTitle2;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers can use ConstraintLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stands alone, and the caller adds it
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so at any break it names the view just searched for.
    // For example, if only tv_delete_title1 is absent, the three earlier lookups pass and the
    // break leaves id equal to R.id.tv_delete_title1.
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

      return new DialogUpdateAppBinding((ConstraintLayout) rootView, btnDeleteCancel, btnDeleteOk,
          imageView, tvDeleteTitle1, tvDeleteTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
