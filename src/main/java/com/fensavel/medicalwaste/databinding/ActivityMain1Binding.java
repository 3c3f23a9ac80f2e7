/*
 * Wraps the activity_main1 layout, a LinearLayout root with a button at update and a text view at
 * version. bind finds both by id and throws a NullPointerException naming the first one missing,
 * so a returned instance holds both views.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ActivityMain1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button update;

    @NonNull
    public final TextView version;

    private ActivityMain1Binding(@NonNull LinearLayout rootView, @NonNull Button update,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.update = update;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for the root's layout parameters; with attachToParent true it
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_main1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMain1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // update is checked before version, so if both are missing, the message names update.
        missingId: {
            id = R.id.update;
            Button update = rootView.findViewById(id);
            if (update == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMain1Binding((LinearLayout) rootView, update, version);
        }
        // Reached only by a break; getResourceName gives the failed id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
