/*
 * Gives typed access to the dialog_quit layout: three text views under a LinearLayout root, with
 * the cancel and confirm entries being TextViews rather than Buttons. inflate creates the tree and
 * calls bind, which looks up the three IDs in order and passes the found views to the private
 * constructor. The first missing ID makes bind throw, and otherwise getRoot and the public fields
 * all refer to that one tree.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class DialogQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogQuitCancel;

  @NonNull
  public final TextView tvDialogQuitConfirm;

  @NonNull
  public final TextView tvDialogQuitTips;

  /**
   * Private, so the only way to obtain an instance is through bind, after all three views have
   * been found.
   */
  private DialogQuitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogQuitCancel, @NonNull TextView tvDialogQuitConfirm,
      @NonNull TextView tvDialogQuitTips) {
    this.rootView = rootView;
    this.tvDialogQuitCancel = tvDialogQuitCancel;
    this.tvDialogQuitConfirm = tvDialogQuitConfirm;
    this.tvDialogQuitTips = tvDialogQuitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, confirm, tips. If tv_dialog_quit_confirm is missing, cancel is found,
    // id stays at the confirm ID, and tips is never looked up.
    missingId: {
      id = R.id.tv_dialog_quit_cancel;
      TextView tvDialogQuitCancel = rootView.findViewById(id);
      if (tvDialogQuitCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_quit_confirm;
      TextView tvDialogQuitConfirm = rootView.findViewById(id);
      if (tvDialogQuitConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_quit_tips;
      TextView tvDialogQuitTips = rootView.findViewById(id);
      if (tvDialogQuitTips == null) {
        break missingId;
      }

      // Reached only with all three views present; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogQuitBinding((LinearLayout) rootView, tvDialogQuitCancel, tvDialogQuitConfirm,
          tvDialogQuitTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first ID that failed, so a layout change shows
    // up as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
