/*
 * Binds the fragment_choose layout: a ConstraintLayout root containing a Button, an ImageView
 * field btnTurnBack, an inner ConstraintLayout, a SwipeRecyclerView from the yanzhenjie library
 * and a TextView. inflate produces the view tree and delegates to bind. bind collects the five
 * children by id and constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. bind also accepts a view that was already
 * inflated elsewhere and yields the same fields.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView btnTurnBack;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Declared as SwipeRecyclerView, so the view with id rcv_choose must be that class or a
   * subclass. findViewById's generic result is cast on assignment in bind, and a view of another
   * class fails there with a ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView rcvChoose;

  @NonNull
  public final TextView tvTitle;

  private FragmentChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnScan,
      @NonNull ImageView btnTurnBack, @NonNull ConstraintLayout constraintLayout4,
      @NonNull SwipeRecyclerView rcvChoose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnTurnBack = btnTurnBack;
    this.constraintLayout4 = constraintLayout4;
    this.rcvChoose = rcvChoose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    // Attaching is done here rather than by the inflater, so inflate always passes the layout's
    // own root to bind, which expects that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order written, so when several children are missing only the earliest in
    // this sequence appears in the exception.
    missingId: {
      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_turn_back;
      ImageView btnTurnBack = rootView.findViewById(id);
      if (btnTurnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.rcv_choose;
      SwipeRecyclerView rcvChoose = rootView.findViewById(id);
      if (rcvChoose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentChooseBinding((ConstraintLayout) rootView, btnScan, btnTurnBack,
          constraintLayout4, rcvChoose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
