/*
 * Gives typed access to the dialog_loading layout: a LinearLayout root holding one ProgressBar.
 * inflate creates the tree and bind checks for pb_login_loading before building the object, so
 * pbLoginLoading is never null.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoginLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoginLoading) {
    this.rootView = rootView;
    this.pbLoginLoading = pbLoginLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure here names pb_login_loading.
      id = R.id.pb_login_loading;
      ProgressBar pbLoginLoading = rootView.findViewById(id);
      if (pbLoginLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, pbLoginLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
