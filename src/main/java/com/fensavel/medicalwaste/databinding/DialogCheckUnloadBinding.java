/*
 * Gives typed access to the views of the dialog_check_unload layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up eighteen child views by ID and passes
 * them, with the root, to the private constructor. Callers then reach the views through the public
 * final fields and the root through getRoot. Every field is set once in the constructor, so one
 * instance stays tied to the single view tree it was built from. If any looked-up view is absent,
 * bind throws instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

/**
 * Holds one reference per looked-up view, and none of them is null after construction because bind
 * checks each one before calling the constructor.
 */
public final class DialogCheckUnloadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckAndUpload;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * The only EditText among the bound views, so this is where the dialog takes typed input; the
   * other fields are buttons, layouts, images and text views.
   */
  @NonNull
  public final EditText etUnloadWeight;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgInSign;

  @NonNull
  public final ConstraintLayout layoutCheckError;

  @NonNull
  public final ConstraintLayout layoutCheckPass;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvOutWarehouseWeight;

  @NonNull
  public final TextView tvTipCheckError;

  @NonNull
  public final TextView tvUnloadTip;

  @NonNull
  public final TextView tvUnloadWeight;

  @NonNull
  public final TextView tvUnloadWeightTip;

  /**
   * Private so that instances come only from bind, which has already rejected any null argument;
   * the constructor only stores the references.
   */
  private DialogCheckUnloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckAndUpload, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout7,
      @NonNull EditText etUnloadWeight, @NonNull ImageView imageView2,
      @NonNull ImageView imgInSign, @NonNull ConstraintLayout layoutCheckError,
      @NonNull ConstraintLayout layoutCheckPass, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView6,
      @NonNull TextView tvOutWarehouseWeight, @NonNull TextView tvTipCheckError,
      @NonNull TextView tvUnloadTip, @NonNull TextView tvUnloadWeight,
      @NonNull TextView tvUnloadWeightTip) {
    this.rootView = rootView;
    this.btnCheckAndUpload = btnCheckAndUpload;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout7 = constraintLayout7;
    this.etUnloadWeight = etUnloadWeight;
    this.imageView2 = imageView2;
    this.imgInSign = imgInSign;
    this.layoutCheckError = layoutCheckError;
    this.layoutCheckPass = layoutCheckPass;
    this.linearLayout = linearLayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView6 = textView6;
    this.tvOutWarehouseWeight = tvOutWarehouseWeight;
    this.tvTipCheckError = tvTipCheckError;
    this.tvUnloadTip = tvUnloadTip;
    this.tvUnloadWeight = tvUnloadWeight;
    this.tvUnloadWeightTip = tvUnloadWeightTip;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree is inflated without parent layout params and is not attached
   * anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogCheckUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches afterwards with addView, so during inflation the
    // parent only supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_check_unload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the returned binding refers to
    // the tree that now sits in parent.
    return bind(root);
  }

  @NonNull
  public static DialogCheckUnloadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block reports.
    int id;
    // The lookups run in a fixed order, and the first one that returns null breaks out of this
    // block. For example, if et_unload_weight is missing, the four earlier lookups succeed, id is
    // left at R.id.et_unload_weight, and the later lookups never run.
    missingId: {
      id = R.id.btn_check_and_upload;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the check, not only a direct child.
      Button btnCheckAndUpload = rootView.findViewById(id);
      if (btnCheckAndUpload == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = rootView.findViewById(id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.et_unload_weight;
      EditText etUnloadWeight = rootView.findViewById(id);
      if (etUnloadWeight == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_in_sign;
      ImageView imgInSign = rootView.findViewById(id);
      if (imgInSign == null) {
        break missingId;
      }

      id = R.id.layout_check_error;
      ConstraintLayout layoutCheckError = rootView.findViewById(id);
      if (layoutCheckError == null) {
        break missingId;
      }

      id = R.id.layout_check_pass;
      ConstraintLayout layoutCheckPass = rootView.findViewById(id);
      if (layoutCheckPass == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_out_warehouse_weight;
      TextView tvOutWarehouseWeight = rootView.findViewById(id);
      if (tvOutWarehouseWeight == null) {
        break missingId;
      }

      id = R.id.tv_tip_check_error;
      TextView tvTipCheckError = rootView.findViewById(id);
      if (tvTipCheckError == null) {
        break missingId;
      }

      id = R.id.tv_unload_tip;
      TextView tvUnloadTip = rootView.findViewById(id);
      if (tvUnloadTip == null) {
        break missingId;
      }

      id = R.id.tv_unload_weight;
      TextView tvUnloadWeight = rootView.findViewById(id);
      if (tvUnloadWeight == null) {
        break missingId;
      }

      id = R.id.tv_unload_weight_tip;
      TextView tvUnloadWeightTip = rootView.findViewById(id);
      if (tvUnloadWeightTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogCheckUnloadBinding((ConstraintLayout) rootView, btnCheckAndUpload,
          constraintLayout10, constraintLayout11, constraintLayout7, etUnloadWeight, imageView2,
          imgInSign, layoutCheckError, layoutCheckPass, linearLayout, textView10, textView11,
          textView6, tvOutWarehouseWeight, tvTipCheckError, tvUnloadTip, tvUnloadWeight,
          tvUnloadWeightTip);
    }
    // The resource name is used instead of the raw integer, for example
    // "com.fensavel.medicalwaste:id/et_unload_weight".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops one of these IDs therefore fails at bind time, before any caller can
    // touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
