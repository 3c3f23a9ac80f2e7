/*
 * Wraps the activity_driver2 layout, whose root is a LinearLayout. inflate creates the tree, and
 * bind looks up fifteen child views by id and stores each in a final field; these include two
 * custom views, three radio buttons with their group, and six text views. The constructor is
 * private, so instances come only from bind, which yields one only if every lookup found a view.
 * The first missing id ends the search and is reported in a NullPointerException. Callers then use
 * the fields directly instead of searching the tree again.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;
import com.fensavel.medicalwaste.ui.custom.CustomBatteryView;
import com.fensavel.medicalwaste.ui.custom.CustomSignalView;

public final class ActivityDriver2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomBatteryView cvMainBattery;

    @NonNull
    public final CustomSignalView cvMainSignal;

    @NonNull
    public final TextView deviceState;

    @NonNull
    public final FrameLayout flRadioButton;

    @NonNull
    public final LinearLayout llMainContent;

    @NonNull
    public final RadioButton rbCollect;

    @NonNull
    public final RadioButton rbOutOfStock;

    @NonNull
    public final RadioButton rbWarehousing;

    @NonNull
    public final RadioGroup rgMain;

    @NonNull
    public final TextView tvMainCarNum;

    @NonNull
    public final TextView tvMainHospitalName;

    @NonNull
    public final TextView tvMainOnlineAndOffline;

    @NonNull
    public final TextView tvMainQuit;

    @NonNull
    public final TextView tvMainTime;

    /**
     * Held as a plain View, so whatever widget class sits at view_mask in the layout is accepted.
     */
    @NonNull
    public final View viewMask;

    /**
     * Takes the views in the same order bind finds them; the root is listed first and is not one
     * of the fifteen lookups.
     */
    private ActivityDriver2Binding(@NonNull LinearLayout rootView, @NonNull CustomBatteryView cvMainBattery,
            @NonNull CustomSignalView cvMainSignal, @NonNull TextView deviceState,
            @NonNull FrameLayout flRadioButton, @NonNull LinearLayout llMainContent,
            @NonNull RadioButton rbCollect, @NonNull RadioButton rbOutOfStock,
            @NonNull RadioButton rbWarehousing, @NonNull RadioGroup rgMain,
            @NonNull TextView tvMainCarNum, @NonNull TextView tvMainHospitalName,
            @NonNull TextView tvMainOnlineAndOffline, @NonNull TextView tvMainQuit,
            @NonNull TextView tvMainTime, @NonNull View viewMask) {
        this.rootView = rootView;
        this.cvMainBattery = cvMainBattery;
        this.cvMainSignal = cvMainSignal;
        this.deviceState = deviceState;
        this.flRadioButton = flRadioButton;
        this.llMainContent = llMainContent;
        this.rbCollect = rbCollect;
        this.rbOutOfStock = rbOutOfStock;
        this.rbWarehousing = rbWarehousing;
        this.rgMain = rgMain;
        this.tvMainCarNum = tvMainCarNum;
        this.tvMainHospitalName = tvMainHospitalName;
        this.tvMainOnlineAndOffline = tvMainOnlineAndOffline;
        this.tvMainQuit = tvMainQuit;
        this.tvMainTime = tvMainTime;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, which is the view a caller shows or attaches.
        return rootView;
    }

    @NonNull
    public static ActivityDriver2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriver2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying the parent lets the inflater give the root fitting layout parameters while
        // attachToRoot stays false. Adding the view is left to the check below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_driver2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriver2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in the listed order and stop at the first null, so the reported id is
        // the earliest missing one. With rg_main and tv_main_quit both absent, rg_main is named
        // because it is checked earlier.
        missingId: {
            id = R.id.cv_main_battery;
            CustomBatteryView cvMainBattery = rootView.findViewById(id);
            if (cvMainBattery == null) {
                break missingId;
            }

            id = R.id.cv_main_signal;
            CustomSignalView cvMainSignal = rootView.findViewById(id);
            if (cvMainSignal == null) {
                break missingId;
            }

            id = R.id.device_state;
            // findViewById searches the root and its descendants, and assigning the result to a
            // TextView casts it. A view of an unrelated class at device_state therefore throws
            // ClassCastException instead of reaching the missing-view message.
            TextView deviceState = rootView.findViewById(id);
            if (deviceState == null) {
                break missingId;
            }

            id = R.id.fl_radio_button;
            FrameLayout flRadioButton = rootView.findViewById(id);
            if (flRadioButton == null) {
                break missingId;
            }

            id = R.id.ll_main_content;
            LinearLayout llMainContent = rootView.findViewById(id);
            if (llMainContent == null) {
                break missingId;
            }

            id = R.id.rb_collect;
            RadioButton rbCollect = rootView.findViewById(id);
            if (rbCollect == null) {
                break missingId;
            }

            id = R.id.rb_out_of_stock;
            RadioButton rbOutOfStock = rootView.findViewById(id);
            if (rbOutOfStock == null) {
                break missingId;
            }

            id = R.id.rb_warehousing;
            RadioButton rbWarehousing = rootView.findViewById(id);
            if (rbWarehousing == null) {
                break missingId;
            }

            id = R.id.rg_main;
            RadioGroup rgMain = rootView.findViewById(id);
            if (rgMain == null) {
                break missingId;
            }

            id = R.id.tv_main_car_num;
            TextView tvMainCarNum = rootView.findViewById(id);
            if (tvMainCarNum == null) {
                break missingId;
            }

            id = R.id.tv_main_hospital_name;
            TextView tvMainHospitalName = rootView.findViewById(id);
            if (tvMainHospitalName == null) {
                break missingId;
            }

            id = R.id.tv_main_online_and_offline;
            TextView tvMainOnlineAndOffline = rootView.findViewById(id);
            if (tvMainOnlineAndOffline == null) {
                break missingId;
            }

            id = R.id.tv_main_quit;
            TextView tvMainQuit = rootView.findViewById(id);
            if (tvMainQuit == null) {
                break missingId;
            }

            id = R.id.tv_main_time;
            TextView tvMainTime = rootView.findViewById(id);
            if (tvMainTime == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = rootView.findViewById(id);
            if (viewMask == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found; the cast requires the bound root to
            // be a LinearLayout.
            return new ActivityDriver2Binding((LinearLayout) rootView, cvMainBattery, cvMainSignal,
                    deviceState, flRadioButton, llMainContent, rbCollect, rbOutOfStock,
                    rbWarehousing, rgMain, tvMainCarNum, tvMainHospitalName, tvMainOnlineAndOffline,
                    tvMainQuit, tvMainTime, viewMask);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns that id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
