/*
 * Holds typed references to seventeen children of the fragment_driver layout under its
 * ConstraintLayout root: three buttons, four image views, a LinearLayout, a RecyclerView, three
 * nested ConstraintLayouts, a Switch and four text views. inflate builds the tree and passes its
 * root to bind. bind checks all seventeen ids in a fixed sequence and stops at the first absent
 * one with a NullPointerException naming it. Only after every lookup succeeds is the root cast and
 * the private constructor called, so a returned binding never has a null field. bind can also be
 * called on a view inflated by other means.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class FragmentDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDriverMainDelete;

  /**
   * Typed ImageView, so the layout's btn_driver_main_hospital_scan and btn_driver_main_person_scan
   * views must be ImageViews or subclasses for bind to succeed.
   */
  @NonNull
  public final ImageView btnDriverMainHospitalScan;

  @NonNull
  public final ImageView btnDriverMainPersonScan;

  @NonNull
  public final Button btnDriverMainUnload;

  @NonNull
  public final Button btnDriverMainUpload;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout llBtnCar;

  @NonNull
  public final RecyclerView rcvDriverMainRecord;

  /**
   * Typed ConstraintLayout, so the views with ids sp_driver_main_hospital and
   * sp_driver_main_person must be ConstraintLayouts or subclasses in the layout.
   */
  @NonNull
  public final ConstraintLayout spDriverMainHospital;

  @NonNull
  public final ConstraintLayout spDriverMainPerson;

  /**
   * android.widget.Switch, so the view with id switch_driver_main_check must be a Switch or a
   * subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch switchDriverMainCheck;

  @NonNull
  public final TextView tvDriverMainCompany;

  @NonNull
  public final TextView tvDriverMainHospital;

  @NonNull
  public final TextView tvDriverMainPerson;

  @NonNull
  public final TextView tvTotalInfo;

  /**
   * Takes the seventeen children in the same order bind finds them. Every argument has already
   * been checked for null, so the constructor only stores references.
   */
  private FragmentDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDriverMainDelete, @NonNull ImageView btnDriverMainHospitalScan,
      @NonNull ImageView btnDriverMainPersonScan, @NonNull Button btnDriverMainUnload,
      @NonNull Button btnDriverMainUpload, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout llBtnCar,
      @NonNull RecyclerView rcvDriverMainRecord, @NonNull ConstraintLayout spDriverMainHospital,
      @NonNull ConstraintLayout spDriverMainPerson, @NonNull Switch switchDriverMainCheck,
      @NonNull TextView tvDriverMainCompany, @NonNull TextView tvDriverMainHospital,
      @NonNull TextView tvDriverMainPerson, @NonNull TextView tvTotalInfo) {
    this.rootView = rootView;
    this.btnDriverMainDelete = btnDriverMainDelete;
    this.btnDriverMainHospitalScan = btnDriverMainHospitalScan;
    this.btnDriverMainPersonScan = btnDriverMainPersonScan;
    this.btnDriverMainUnload = btnDriverMainUnload;
    this.btnDriverMainUpload = btnDriverMainUpload;
    this.constraintLayout = constraintLayout;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.llBtnCar = llBtnCar;
    this.rcvDriverMainRecord = rcvDriverMainRecord;
    this.spDriverMainHospital = spDriverMainHospital;
    this.spDriverMainPerson = spDriverMainPerson;
    this.switchDriverMainCheck = switchDriverMainCheck;
    this.tvDriverMainCompany = tvDriverMainCompany;
    this.tvDriverMainHospital = tvDriverMainHospital;
    this.tvDriverMainPerson = tvDriverMainPerson;
    this.tvTotalInfo = tvTotalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root here. The attach happens
    // below, so bind always receives the fragment_driver root itself.
    View root = inflater.inflate(R.layout.fragment_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.btn_driver_main_delete;
      Button btnDriverMainDelete = rootView.findViewById(id);
      if (btnDriverMainDelete == null) {
        break missingId;
      }

      id = R.id.btn_driver_main_hospital_scan;
      ImageView btnDriverMainHospitalScan = rootView.findViewById(id);
      if (btnDriverMainHospitalScan == null) {
        break missingId;
      }

      id = R.id.btn_driver_main_person_scan;
      ImageView btnDriverMainPersonScan = rootView.findViewById(id);
      if (btnDriverMainPersonScan == null) {
        break missingId;
      }

      id = R.id.btn_driver_main_unload;
      Button btnDriverMainUnload = rootView.findViewById(id);
      if (btnDriverMainUnload == null) {
        break missingId;
      }

      id = R.id.btn_driver_main_upload;
      Button btnDriverMainUpload = rootView.findViewById(id);
      if (btnDriverMainUpload == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a view with this id nested at
      // any depth passes the check; if two views share the id, the first one found is used.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ll_btn_car;
      LinearLayout llBtnCar = rootView.findViewById(id);
      if (llBtnCar == null) {
        break missingId;
      }

      id = R.id.rcv_driver_main_record;
      RecyclerView rcvDriverMainRecord = rootView.findViewById(id);
      if (rcvDriverMainRecord == null) {
        break missingId;
      }

      id = R.id.sp_driver_main_hospital;
      ConstraintLayout spDriverMainHospital = rootView.findViewById(id);
      if (spDriverMainHospital == null) {
        break missingId;
      }

      id = R.id.sp_driver_main_person;
      ConstraintLayout spDriverMainPerson = rootView.findViewById(id);
      if (spDriverMainPerson == null) {
        break missingId;
      }

      id = R.id.switch_driver_main_check;
      Switch switchDriverMainCheck = rootView.findViewById(id);
      if (switchDriverMainCheck == null) {
        break missingId;
      }

      id = R.id.tv_driver_main_company;
      TextView tvDriverMainCompany = rootView.findViewById(id);
      if (tvDriverMainCompany == null) {
        break missingId;
      }

      id = R.id.tv_driver_main_hospital;
      TextView tvDriverMainHospital = rootView.findViewById(id);
      if (tvDriverMainHospital == null) {
        break missingId;
      }

      id = R.id.tv_driver_main_person;
      TextView tvDriverMainPerson = rootView.findViewById(id);
      if (tvDriverMainPerson == null) {
        break missingId;
      }

      id = R.id.tv_total_info;
      TextView tvTotalInfo = rootView.findViewById(id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      // Built only when all seventeen lookups have returned views. A root whose class is not
      // ConstraintLayout fails the cast here with a ClassCastException instead of the missing-view
      // message.
      return new FragmentDriverBinding((ConstraintLayout) rootView, btnDriverMainDelete,
          btnDriverMainHospitalScan, btnDriverMainPersonScan, btnDriverMainUnload,
          btnDriverMainUpload, constraintLayout, imageView3, imageView4, llBtnCar,
          rcvDriverMainRecord, spDriverMainHospital, spDriverMainPerson, switchDriverMainCheck,
          tvDriverMainCompany, tvDriverMainHospital, tvDriverMainPerson, tvTotalInfo);
    }
    // For example, if the layout lacks switch_driver_main_check, the twelve lookups before it
    // pass, the thirteenth breaks with id equal to R.id.switch_driver_main_check, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
