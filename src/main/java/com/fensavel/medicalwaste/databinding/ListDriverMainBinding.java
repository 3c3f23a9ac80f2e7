/*
 * Wraps one inflated list_driver_main row and holds typed references to its buttons, layouts and
 * text views, so callers do not have to look them up again. Both inflate methods build the view
 * tree and pass it to bind. bind finds every required child by id before the private constructor
 * runs, so a returned instance never has a null field. The first child that cannot be found stops
 * binding with an exception that names its id.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ListDriverMainBinding implements ViewBinding {
  /**
   * The row's root is kept private and exposed through getRoot as a RelativeLayout, the same type
   * bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnListItemDriverDelete;

  @NonNull
  public final Button btnListItemDriverDetail;

  @NonNull
  public final ConstraintLayout layoutListDriverInfo;

  @NonNull
  public final ConstraintLayout layoutListDriverMain;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView tvListDriverMainHospital;

  @NonNull
  public final TextView tvListDriverMainTime;

  @NonNull
  public final TextView tvListDriverMainType;

  @NonNull
  public final TextView tvListDriverMainWeight;

  /**
   * Stores views that bind has already found and does no checks itself. A new field must also be
   * looked up in bind and passed here in the same position.
   */
  private ListDriverMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnListItemDriverDelete, @NonNull Button btnListItemDriverDetail,
      @NonNull ConstraintLayout layoutListDriverInfo,
      @NonNull ConstraintLayout layoutListDriverMain, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull TextView tvListDriverMainHospital,
      @NonNull TextView tvListDriverMainTime, @NonNull TextView tvListDriverMainType,
      @NonNull TextView tvListDriverMainWeight) {
    this.rootView = rootView;
    this.btnListItemDriverDelete = btnListItemDriverDelete;
    this.btnListItemDriverDetail = btnListItemDriverDetail;
    this.layoutListDriverInfo = layoutListDriverInfo;
    this.layoutListDriverMain = layoutListDriverMain;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.tvListDriverMainHospital = tvListDriverMainHospital;
    this.tvListDriverMainTime = tvListDriverMainTime;
    this.tvListDriverMainType = tvListDriverMainType;
    this.tvListDriverMainWeight = tvListDriverMainWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ListDriverMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout params are built from it. Attaching
   * is always false there and is done afterwards with addView. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ListDriverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_driver_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and casts each to its expected class. A view with the
   * right id but a different class throws ClassCastException at its cast, not the missing-view
   * error.
   */
  @NonNull
  public static ListDriverMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if both buttons are found but layout_list_driver_info is not, id holds
    // R.id.layout_list_driver_info when the break runs, and the seven later lookups are skipped.
    missingId: {
      id = R.id.btn_list_item_driver_delete;
      Button btnListItemDriverDelete = (Button) rootView.findViewById(id);
      if (btnListItemDriverDelete == null) {
        break missingId;
      }

      id = R.id.btn_list_item_driver_detail;
      Button btnListItemDriverDetail = (Button) rootView.findViewById(id);
      if (btnListItemDriverDetail == null) {
        break missingId;
      }

      id = R.id.layout_list_driver_info;
      ConstraintLayout layoutListDriverInfo = (ConstraintLayout) rootView.findViewById(id);
      if (layoutListDriverInfo == null) {
        break missingId;
      }

      id = R.id.layout_list_driver_main;
      ConstraintLayout layoutListDriverMain = (ConstraintLayout) rootView.findViewById(id);
      if (layoutListDriverMain == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = (LinearLayout) rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.tv_list_driver_main_hospital;
      TextView tvListDriverMainHospital = (TextView) rootView.findViewById(id);
      if (tvListDriverMainHospital == null) {
        break missingId;
      }

      id = R.id.tv_list_driver_main_time;
      TextView tvListDriverMainTime = (TextView) rootView.findViewById(id);
      if (tvListDriverMainTime == null) {
        break missingId;
      }

      id = R.id.tv_list_driver_main_type;
      TextView tvListDriverMainType = (TextView) rootView.findViewById(id);
      if (tvListDriverMainType == null) {
        break missingId;
      }

      id = R.id.tv_list_driver_main_weight;
      TextView tvListDriverMainWeight = (TextView) rootView.findViewById(id);
      if (tvListDriverMainWeight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten children are found, so a root of
      // another type fails here with ClassCastException.
      return new ListDriverMainBinding((RelativeLayout) rootView, btnListItemDriverDelete,
          btnListItemDriverDetail, layoutListDriverInfo, layoutListDriverMain, linear1, linear2,
          tvListDriverMainHospital, tvListDriverMainTime, tvListDriverMainType,
          tvListDriverMainWeight);
    }
    // This line is reached only through a break. getResourceName turns the int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
