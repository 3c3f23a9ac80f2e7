/*
 * Wraps the dialog_set_peeling layout. inflate builds the view tree and hands its root to bind,
 * which finds the two buttons, the text field and the title by id and keeps them as final fields
 * beside the LinearLayout root. bind also works on a view that was inflated some other way. A
 * binding is created only once every child has been found; otherwise bind throws a
 * NullPointerException naming the first absent id, so callers never receive a binding with a null
 * field.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class DialogSetPeelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCollectSetPeelingCancel;

  @NonNull
  public final Button btnCollectSetPeelingConfirm;

  @NonNull
  public final EditText edtCollectSetPeeling;

  @NonNull
  public final TextView tvDialogPeelingTitle;

  private DialogSetPeelingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCollectSetPeelingCancel, @NonNull Button btnCollectSetPeelingConfirm,
      @NonNull EditText edtCollectSetPeeling, @NonNull TextView tvDialogPeelingTitle) {
    this.rootView = rootView;
    this.btnCollectSetPeelingCancel = btnCollectSetPeelingCancel;
    this.btnCollectSetPeelingConfirm = btnCollectSetPeelingConfirm;
    this.edtCollectSetPeeling = edtCollectSetPeeling;
    this.tvDialogPeelingTitle = tvDialogPeelingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params of the parent's
    // type. Attaching is left false here and done by addView below, so the value handed to bind is
    // always the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_set_peeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPeelingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_collect_set_peeling_cancel;
      Button btnCollectSetPeelingCancel = rootView.findViewById(id);
      if (btnCollectSetPeelingCancel == null) {
        break missingId;
      }

      id = R.id.btn_collect_set_peeling_confirm;
      Button btnCollectSetPeelingConfirm = rootView.findViewById(id);
      if (btnCollectSetPeelingConfirm == null) {
        break missingId;
      }

      id = R.id.edt_collect_set_peeling;
      EditText edtCollectSetPeeling = rootView.findViewById(id);
      if (edtCollectSetPeeling == null) {
        break missingId;
      }

      id = R.id.tv_dialog_peeling_title;
      TextView tvDialogPeelingTitle = rootView.findViewById(id);
      if (tvDialogPeelingTitle == null) {
        break missingId;
      }

      // The cast comes only after all four children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException, not with the missing-view message.
      return new DialogSetPeelingBinding((LinearLayout) rootView, btnCollectSetPeelingCancel,
          btnCollectSetPeelingConfirm, edtCollectSetPeeling, tvDialogPeelingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
