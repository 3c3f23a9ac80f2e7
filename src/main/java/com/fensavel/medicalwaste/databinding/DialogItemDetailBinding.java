/*
 * Gives typed access to the dialog_item_detail layout, which has one button and one text view
 * under a ConstraintLayout root. inflate creates the tree and bind looks up both IDs before
 * passing them to the private constructor, so the two public fields are never null.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class DialogItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogDetailOk;

  @NonNull
  public final TextView tvDialogDetailItem;

  /**
   * Reachable only from bind, after both lookups have succeeded.
   */
  private DialogItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogDetailOk, @NonNull TextView tvDialogDetailItem) {
    this.rootView = rootView;
    this.btnDialogDetailOk = btnDialogDetailOk;
    this.tvDialogDetailItem = tvDialogDetailItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the view to parent only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first, so if both IDs are absent the error names
    // btn_dialog_detail_ok.
    missingId: {
      id = R.id.btn_dialog_detail_ok;
      Button btnDialogDetailOk = rootView.findViewById(id);
      if (btnDialogDetailOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_detail_item;
      TextView tvDialogDetailItem = rootView.findViewById(id);
      if (tvDialogDetailItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new DialogItemDetailBinding((ConstraintLayout) rootView, btnDialogDetailOk,
          tvDialogDetailItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name, which is resolved through rootView's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
