/*
 * Connects the dialog_third_data_list layout, a RelativeLayout root holding a button, a
 * RecyclerView and two text views, to typed fields. Both inflate overloads end in bind, which
 * resolves each child by id once and stores the reference. Later code reads the public fields
 * instead of searching the tree again. bind either returns a binding with every field set or
 * throws before the constructor runs.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class DialogThirdDataListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnThirdList;

  @NonNull
  public final RecyclerView rcvThirdList;

  @NonNull
  public final TextView tvDialogThirdList;

  @NonNull
  public final TextView tvThirdTotalInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogThirdDataListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnThirdList,
      @NonNull RecyclerView rcvThirdList, @NonNull TextView tvDialogThirdList,
      @NonNull TextView tvThirdTotalInfo) {
    this.rootView = rootView;
    this.btnThirdList = btnThirdList;
    this.rcvThirdList = rcvThirdList;
    this.tvDialogThirdList = tvDialogThirdList;
    this.tvThirdTotalInfo = tvThirdTotalInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThirdDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThirdDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_third_data_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a caller
      // asking to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdDataListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path,
    // with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.btn_third_list;
      Button btnThirdList = rootView.findViewById(id);
      if (btnThirdList == null) {
        break missingId;
      }

      id = R.id.rcv_third_list;
      RecyclerView rcvThirdList = rootView.findViewById(id);
      if (rcvThirdList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_third_list;
      TextView tvDialogThirdList = rootView.findViewById(id);
      if (tvDialogThirdList == null) {
        break missingId;
      }

      id = R.id.tv_third_total_info;
      TextView tvThirdTotalInfo = rootView.findViewById(id);
      if (tvThirdTotalInfo == null) {
        break missingId;
      }

      return new DialogThirdDataListBinding((RelativeLayout) rootView, btnThirdList, rcvThirdList,
          tvDialogThirdList, tvThirdTotalInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing RecyclerView gives a message ending in id/rcv_third_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
