/*
 * Binds the third_info_dialog layout, a ConstraintLayout root with two buttons, a card view and
 * two text views. inflate builds the tree and passes it to bind, which looks up each required
 * child by id and constructs the binding only when all are present. The first missing id ends
 * binding with a NullPointerException naming it.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

/**
 * The constructor is private, so instances come only from bind with every final view field already
 * found.
 */
public final class ThirdInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnThirdCancel;

  @NonNull
  public final Button btnThirdOk;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView tvThirdHospitalId;

  @NonNull
  public final TextView tvThirdHospitalName;

  /**
   * Stores views that bind has already verified. A new field needs a matching lookup in bind and
   * the same argument order there.
   */
  private ThirdInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnThirdCancel, @NonNull Button btnThirdOk, @NonNull CardView cardView2,
      @NonNull TextView tvThirdHospitalId, @NonNull TextView tvThirdHospitalName) {
    this.rootView = rootView;
    this.btnThirdCancel = btnThirdCancel;
    this.btnThirdOk = btnThirdOk;
    this.cardView2 = cardView2;
    this.tvThirdHospitalId = tvThirdHospitalId;
    this.tvThirdHospitalName = tvThirdHospitalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, and a passed parent only shapes the root's layout
   * params. With attachToParent true, addView needs a non-null parent.
   */
  @NonNull
  public static ThirdInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.third_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by id under rootView and cast to its class, so a matching id on another
   * widget class throws ClassCastException.
   */
  @NonNull
  public static ThirdInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If cardView2 is missing, id is R.id.cardView2 at the break, and the two text views are never
    // looked up.
    missingId: {
      id = R.id.btn_third_cancel;
      Button btnThirdCancel = (Button) rootView.findViewById(id);
      if (btnThirdCancel == null) {
        break missingId;
      }

      id = R.id.btn_third_ok;
      Button btnThirdOk = (Button) rootView.findViewById(id);
      if (btnThirdOk == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = (CardView) rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.tv_third_hospital_id;
      TextView tvThirdHospitalId = (TextView) rootView.findViewById(id);
      if (tvThirdHospitalId == null) {
        break missingId;
      }

      id = R.id.tv_third_hospital_name;
      TextView tvThirdHospitalName = (TextView) rootView.findViewById(id);
      if (tvThirdHospitalName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five children are found.
      return new ThirdInfoDialogBinding((ConstraintLayout) rootView, btnThirdCancel, btnThirdOk,
          cardView2, tvThirdHospitalId, tvThirdHospitalName);
    }
    // This line runs only after a break. getResourceName turns the stored id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
