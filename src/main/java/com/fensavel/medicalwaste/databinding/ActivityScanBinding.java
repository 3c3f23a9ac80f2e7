/*
 * Wraps the activity_scan layout, exposing its root LinearLayout and the single required child
 * llScanCodeBack. inflate builds the tree and passes the root to bind. bind checks that the child
 * exists before it constructs the binding, and otherwise throws with that view's resource name.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScanCodeBack;

  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScanCodeBack) {
    this.rootView = rootView;
    this.llScanCodeBack = llScanCodeBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout root. It is
    // added to a non-null parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    missingId: {
      // This id comes from the R class of the com.fensavel.medicalwaste.driver.guizhou package,
      // not the imported R, so the inflated layout must carry a view under that id.
      id = com.fensavel.medicalwaste.driver.guizhou.R.id.ll_scan_code_back;
      LinearLayout llScanCodeBack = rootView.findViewById(id);
      if (llScanCodeBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails with
      // ClassCastException.
      return new ActivityScanBinding((LinearLayout) rootView, llScanCodeBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
