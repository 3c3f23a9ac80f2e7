/*
 * Binds the sign_dialog layout, a ConstraintLayout root with buttons, a card view, image views,
 * linear layouts and a text view. inflate builds the tree and passes it to bind. bind fetches
 * every required child by id before the private constructor runs, so no field of a returned
 * instance is null. The first child not found aborts binding with a NullPointerException that
 * carries its resource name.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

/**
 * Instances exist only through bind, because the constructor is private, and every view reference
 * is final.
 */
public final class SignDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignCancel;

  @NonNull
  public final Button btnSignOk;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgDriver;

  @NonNull
  public final ImageView imgHospital;

  @NonNull
  public final LinearLayout llSignDriver;

  @NonNull
  public final LinearLayout llSignHospital;

  @NonNull
  public final TextView textView17;

  /**
   * Takes views already checked by bind. Adding a field means adding a lookup in bind and passing
   * it here in matching order.
   */
  private SignDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignCancel,
      @NonNull Button btnSignOk, @NonNull CardView cardView, @NonNull ImageView imgDriver,
      @NonNull ImageView imgHospital, @NonNull LinearLayout llSignDriver,
      @NonNull LinearLayout llSignHospital, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.btnSignCancel = btnSignCancel;
    this.btnSignOk = btnSignOk;
    this.cardView = cardView;
    this.imgDriver = imgDriver;
    this.imgHospital = imgHospital;
    this.llSignDriver = llSignDriver;
    this.llSignHospital = llSignHospital;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so a supplied parent only shapes the root's
   * layout params. Attaching is done with addView, which fails on a null parent when
   * attachToParent is true.
   */
  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants and casts the result, so a child with a
   * matching id but another class throws ClassCastException.
   */
  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if btn_sign_cancel, btn_sign_ok and cardView are found but img_driver is
    // absent, id is R.id.img_driver at the break and the four later lookups are skipped.
    missingId: {
      id = R.id.btn_sign_cancel;
      Button btnSignCancel = (Button) rootView.findViewById(id);
      if (btnSignCancel == null) {
        break missingId;
      }

      id = R.id.btn_sign_ok;
      Button btnSignOk = (Button) rootView.findViewById(id);
      if (btnSignOk == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ImageView imgDriver = (ImageView) rootView.findViewById(id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_hospital;
      ImageView imgHospital = (ImageView) rootView.findViewById(id);
      if (imgHospital == null) {
        break missingId;
      }

      id = R.id.ll_sign_driver;
      LinearLayout llSignDriver = (LinearLayout) rootView.findViewById(id);
      if (llSignDriver == null) {
        break missingId;
      }

      id = R.id.ll_sign_hospital;
      LinearLayout llSignHospital = (LinearLayout) rootView.findViewById(id);
      if (llSignHospital == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails here rather than earlier.
      return new SignDialogBinding((ConstraintLayout) rootView, btnSignCancel, btnSignOk, cardView,
          imgDriver, imgHospital, llSignDriver, llSignHospital, textView17);
    }
    // This line runs only after a break, with id still naming the missing view. getResourceName
    // turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
