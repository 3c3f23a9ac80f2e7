/*
 * Binds the fragment_driver_base layout, whose ConstraintLayout root holds a button, a FrameLayout
 * and a RecyclerView. Both inflate paths feed the inflated root into bind. bind finds the three
 * children by id and builds the binding only once all of them are found. A missing child stops
 * bind with a NullPointerException before any binding object exists, so the public fields are
 * never null.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class FragmentDriverBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBase;

  @NonNull
  public final FrameLayout fmContentBase;

  @NonNull
  public final RecyclerView rcvDriverBase;

  private FragmentDriverBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBase,
      @NonNull FrameLayout fmContentBase, @NonNull RecyclerView rcvDriverBase) {
    this.rootView = rootView;
    this.btnBase = btnBase;
    this.fmContentBase = fmContentBase;
    this.rcvDriverBase = rcvDriverBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_base, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so attaching needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This id and rcv_driver_base come from the com.fensavel.medicalwaste.driver.guizhou R class,
      // while fm_content_base comes from this package's R. The inflated layout must carry views
      // with those ids, or bind throws and names the first one missing.
      id = com.fensavel.medicalwaste.driver.guizhou.R.id.btn_base;
      Button btnBase = rootView.findViewById(id);
      if (btnBase == null) {
        break missingId;
      }

      id = R.id.fm_content_base;
      FrameLayout fmContentBase = rootView.findViewById(id);
      if (fmContentBase == null) {
        break missingId;
      }

      id = com.fensavel.medicalwaste.driver.guizhou.R.id.rcv_driver_base;
      RecyclerView rcvDriverBase = rootView.findViewById(id);
      if (rcvDriverBase == null) {
        break missingId;
      }

      // The root is not cast until this point, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three lookups have passed.
      return new FragmentDriverBaseBinding((ConstraintLayout) rootView, btnBase, fmContentBase,
          rcvDriverBase);
    }
    // id still holds whichever of the three ids was being searched when the break happened, so the
    // message names that view; for example, it ends in id/rcv_driver_base when only the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
