/*
 * Binds the list_hospital_people layout, whose root is itself a single TextView, so no child
 * lookup takes place. bind casts the root and uses that one view both as getRoot's result and as
 * tvListHospitalName.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ListHospitalPeopleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvListHospitalName;

  private ListHospitalPeopleBinding(@NonNull TextView rootView,
      @NonNull TextView tvListHospitalName) {
    this.rootView = rootView;
    this.tvListHospitalName = tvListHospitalName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHospitalPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHospitalPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params, and addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_hospital_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHospitalPeopleBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the id lookups that other bindings use. A non-null root of
    // another class fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvListHospitalName = (TextView) rootView;

    return new ListHospitalPeopleBinding((TextView) rootView, tvListHospitalName);
  }
}
