/*
 * Wraps the layout_btn layout, whose root is itself a Button, so the binding has no child fields
 * and getRoot returns that Button.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class LayoutBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LayoutBtnBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached afterwards by addView when requested, so bind receives the Button root itself and
    // not a parent.
    View root = inflater.inflate(R.layout.layout_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only rejects a null view with a NullPointerException and
   * casts anything else, so a root that is not a Button throws ClassCastException.
   */
  @NonNull
  public static LayoutBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBtnBinding((Button) rootView);
  }
}
