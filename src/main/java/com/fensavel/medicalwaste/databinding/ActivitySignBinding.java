/*
 * Wraps the activity_sign layout: a root ConstraintLayout with three buttons, an image view, a
 * SignView, a LinearLayout and a Toolbar. inflate builds the tree and passes the root to bind,
 * which resolves each child by id in field order. The binding is built only when all seven
 * children exist. The ids come from two R classes, the imported one and the one in
 * com.fensavel.medicalwaste.driver.guizhou, so the layout must define each view under the id from
 * the class used for it.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;
import com.fensavel.medicalwaste.ui.custom.SignView;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final SignView imgSign2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final Toolbar toolbarSign;

  @NonNull
  public final Button uploadBtn;

  private ActivitySignBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmBtn,
      @NonNull ImageView imgSign, @NonNull SignView imgSign2, @NonNull LinearLayout llBtn,
      @NonNull Button resetBtn, @NonNull Toolbar toolbarSign, @NonNull Button uploadBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.imgSign = imgSign;
    this.imgSign2 = imgSign2;
    this.llBtn = llBtn;
    this.resetBtn = resetBtn;
    this.toolbarSign = toolbarSign;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach false, the caller gets a root that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    missingId: {
      // confirm_btn, img_sign2, reset_btn and toolbar_sign use the R class of the driver.guizhou
      // package, while img_sign, ll_btn and upload_btn use the imported R. Every id is checked the
      // same way.
      id = com.fensavel.medicalwaste.driver.guizhou.R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = com.fensavel.medicalwaste.driver.guizhou.R.id.img_sign2;
      // findViewById is generic, so this assignment casts to SignView; a view with this id of
      // another type throws ClassCastException instead of reaching the break.
      SignView imgSign2 = rootView.findViewById(id);
      if (imgSign2 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = com.fensavel.medicalwaste.driver.guizhou.R.id.reset_btn;
      Button resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = com.fensavel.medicalwaste.driver.guizhou.R.id.toolbar_sign;
      Toolbar toolbarSign = rootView.findViewById(id);
      if (toolbarSign == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      Button uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      // All seven children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivitySignBinding((ConstraintLayout) rootView, confirmBtn, imgSign, imgSign2,
          llBtn, resetBtn, toolbarSign, uploadBtn);
    }
    // If, for example, confirm_btn resolves but img_sign does not, id still holds R.id.img_sign
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
