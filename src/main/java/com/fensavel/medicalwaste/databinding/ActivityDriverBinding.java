/*
 * Wraps the activity_driver layout, whose root FrameLayout is also its only bound view. bind
 * therefore does no child lookups, and contentActivityDriver and getRoot() return the same object.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ActivityDriverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentActivityDriver;

    private ActivityDriverBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentActivityDriver) {
        this.rootView = rootView;
        this.contentActivityDriver = contentActivityDriver;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the parent must not be null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.activity_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check keeps a null root from producing a
        // binding with null fields; it fails with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout contentActivityDriver = (FrameLayout) rootView;

        return new ActivityDriverBinding((FrameLayout) rootView, contentActivityDriver);
    }
}
