/*
 * Gives typed access to the views of the dialog_check_upload layout. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up twenty-two child views by ID in a fixed
 * order and hands them, with the root, to the private constructor. The public final fields and
 * getRoot then expose that one tree for the life of the instance. A missing ID makes bind throw
 * instead of returning an object with a null field.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Each public field is fixed at construction and refers to a view inside the root returned by
 * getRoot.
 */
public final class DialogCheckUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPeelSetting;

  @NonNull
  public final Button btnUploadCancel;

  @NonNull
  public final Button btnUploadSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as CardView even though its name says ConstraintLayout. bind assigns the lookup result
   * to a CardView variable, so the view with this ID must be a CardView or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CardView constraintLayout8;

  @NonNull
  public final ImageView imgSignDiver;

  @NonNull
  public final ImageView imgSignHospital;

  @NonNull
  public final LinearLayout llUploadDriver;

  @NonNull
  public final LinearLayout llUploadHospital;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDiffer;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvOutWarehouseWeight;

  @NonNull
  public final TextView tvPeeledWeight;

  @NonNull
  public final TextView tvUploadCheck;

  @NonNull
  public final TextView tvUploadNumber;

  /**
   * An EditText despite its tv prefix, so callers can read and change its text as input.
   */
  @NonNull
  public final EditText tvUploadWeight;

  /**
   * Private so that only bind, after its null checks, can create an instance; the body just stores
   * the twenty-two references and the root.
   */
  private DialogCheckUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPeelSetting, @NonNull Button btnUploadCancel,
      @NonNull Button btnUploadSubmit, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull CardView constraintLayout8,
      @NonNull ImageView imgSignDiver, @NonNull ImageView imgSignHospital,
      @NonNull LinearLayout llUploadDriver, @NonNull LinearLayout llUploadHospital,
      @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvDiffer,
      @NonNull TextView tvHospitalName, @NonNull TextView tvOutWarehouseWeight,
      @NonNull TextView tvPeeledWeight, @NonNull TextView tvUploadCheck,
      @NonNull TextView tvUploadNumber, @NonNull EditText tvUploadWeight) {
    this.rootView = rootView;
    this.btnPeelSetting = btnPeelSetting;
    this.btnUploadCancel = btnUploadCancel;
    this.btnUploadSubmit = btnUploadSubmit;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout8 = constraintLayout8;
    this.imgSignDiver = imgSignDiver;
    this.imgSignHospital = imgSignHospital;
    this.llUploadDriver = llUploadDriver;
    this.llUploadHospital = llUploadHospital;
    this.textView = textView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvDiffer = tvDiffer;
    this.tvHospitalName = tvHospitalName;
    this.tvOutWarehouseWeight = tvOutWarehouseWeight;
    this.tvPeeledWeight = tvPeeledWeight;
    this.tvUploadCheck = tvUploadCheck;
    this.tvUploadNumber = tvUploadNumber;
    this.tvUploadWeight = tvUploadWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogCheckUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately; a true flag with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_check_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckUploadBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    // The first null lookup ends the block. For example, if constraintLayout8 is missing, the five
    // lookups before it succeed, id stays at R.id.constraintLayout8, and the remaining sixteen are
    // skipped.
    missingId: {
      id = R.id.btn_peel_setting;
      // findViewById searches the whole tree under rootView, so the check passes for a matching ID
      // at any depth.
      Button btnPeelSetting = rootView.findViewById(id);
      if (btnPeelSetting == null) {
        break missingId;
      }

      id = R.id.btn_upload_cancel;
      Button btnUploadCancel = rootView.findViewById(id);
      if (btnUploadCancel == null) {
        break missingId;
      }

      id = R.id.btn_upload_submit;
      Button btnUploadSubmit = rootView.findViewById(id);
      if (btnUploadSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      CardView constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.img_sign_diver;
      ImageView imgSignDiver = rootView.findViewById(id);
      if (imgSignDiver == null) {
        break missingId;
      }

      id = R.id.img_sign_hospital;
      ImageView imgSignHospital = rootView.findViewById(id);
      if (imgSignHospital == null) {
        break missingId;
      }

      id = R.id.ll_upload_driver;
      LinearLayout llUploadDriver = rootView.findViewById(id);
      if (llUploadDriver == null) {
        break missingId;
      }

      id = R.id.ll_upload_hospital;
      LinearLayout llUploadHospital = rootView.findViewById(id);
      if (llUploadHospital == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_differ;
      TextView tvDiffer = rootView.findViewById(id);
      if (tvDiffer == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_out_warehouse_weight;
      TextView tvOutWarehouseWeight = rootView.findViewById(id);
      if (tvOutWarehouseWeight == null) {
        break missingId;
      }

      id = R.id.tv_peeled_weight;
      TextView tvPeeledWeight = rootView.findViewById(id);
      if (tvPeeledWeight == null) {
        break missingId;
      }

      id = R.id.tv_upload_check;
      TextView tvUploadCheck = rootView.findViewById(id);
      if (tvUploadCheck == null) {
        break missingId;
      }

      id = R.id.tv_upload_number;
      TextView tvUploadNumber = rootView.findViewById(id);
      if (tvUploadNumber == null) {
        break missingId;
      }

      id = R.id.tv_upload_weight;
      // The last lookup, and the point where an EditText is required; a non-EditText view with
      // this ID fails the cast at assignment instead of returning null.
      EditText tvUploadWeight = rootView.findViewById(id);
      if (tvUploadWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView throws ClassCastException
      // unless the layout's root is a ConstraintLayout.
      return new DialogCheckUploadBinding((ConstraintLayout) rootView, btnPeelSetting,
          btnUploadCancel, btnUploadSubmit, constraintLayout5, constraintLayout6,
          constraintLayout8, imgSignDiver, imgSignHospital, llUploadDriver, llUploadHospital,
          textView, textView6, textView7, textView8, textView9, tvDiffer, tvHospitalName,
          tvOutWarehouseWeight, tvPeeledWeight, tvUploadCheck, tvUploadNumber, tvUploadWeight);
    }
    // The ID is turned into its resource name so the message shows which view is absent rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
