/*
 * Wraps the activity_base layout. inflate builds its view tree and passes the root to bind, which
 * finds five child views by id and keeps them in final fields beside the root. The constructor is
 * private, so bind is the only way to get an instance. bind returns one only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;
import com.fensavel.medicalwaste.ui.custom.CustomBatteryView;
import com.fensavel.medicalwaste.ui.custom.CustomSignalView;

public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final CustomBatteryView customBatteryView;

    @NonNull
    public final CustomSignalView customSignalView;

    @NonNull
    public final TextView tvDriverMainUser;

    private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout3,
            @NonNull FrameLayout contentLayout, @NonNull CustomBatteryView customBatteryView,
            @NonNull CustomSignalView customSignalView, @NonNull TextView tvDriverMainUser) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.contentLayout = contentLayout;
        this.customBatteryView = customBatteryView;
        this.customSignalView = customSignalView;
        this.tvDriverMainUser = tvDriverMainUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout handed to bind, which is the view to show or attach.
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout parameters suited to it.
        // Attaching happens below, and with attachToParent true the parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this fixed order and the first null ends the block, so if both
        // content_layout and customSignalView are absent, only content_layout is reported.
        missingId: {
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = rootView.findViewById(id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.customBatteryView;
            CustomBatteryView customBatteryView = rootView.findViewById(id);
            if (customBatteryView == null) {
                break missingId;
            }

            id = R.id.customSignalView;
            CustomSignalView customSignalView = rootView.findViewById(id);
            if (customSignalView == null) {
                break missingId;
            }

            id = R.id.tv_driver_main_user;
            TextView tvDriverMainUser = rootView.findViewById(id);
            if (tvDriverMainUser == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other type throws ClassCastException
            // here, after all children were found.
            return new ActivityBaseBinding((ConstraintLayout) rootView, constraintLayout3, contentLayout,
                    customBatteryView, customSignalView, tvDriverMainUser);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
