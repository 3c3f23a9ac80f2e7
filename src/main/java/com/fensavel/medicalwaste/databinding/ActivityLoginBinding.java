/*
 * Wraps the activity_login layout, which has a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which looks up fifteen child views by id and keeps each in a final field;
 * these include an EditText, a ProgressBar, a TextClock and the login button. bind is the only way
 * to get an instance because the constructor is private. It returns one only when all lookups
 * succeed; otherwise the first missing id is named in a NullPointerException.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ConstraintLayout constraintLayout12;

    @NonNull
    public final ConstraintLayout constraintLayout9;

    @NonNull
    public final EditText etLoginAccount;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ProgressBar pgLogin;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvLoginCurVer;

    @NonNull
    public final TextView tvLoginInfo;

    @NonNull
    public final TextView tvLoginState;

    /**
     * Unlike the other text fields here, this is a TextClock, so the layout must put that class,
     * or a subclass of it, at tv_login_time.
     */
    @NonNull
    public final TextClock tvLoginTime;

    @NonNull
    public final TextView tvLoginTitle;

    /**
     * Private and called only from bind after each argument passed its null check, so every field
     * of a built instance is non-null.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
            @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout9,
            @NonNull EditText etLoginAccount, @NonNull ImageView imageView5, @NonNull ProgressBar pgLogin,
            @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView textView2, @NonNull TextView tvLoginCurVer, @NonNull TextView tvLoginInfo,
            @NonNull TextView tvLoginState, @NonNull TextClock tvLoginTime, @NonNull TextView tvLoginTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout9 = constraintLayout9;
        this.etLoginAccount = etLoginAccount;
        this.imageView5 = imageView5;
        this.pgLogin = pgLogin;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView2 = textView2;
        this.tvLoginCurVer = tvLoginCurVer;
        this.tvLoginInfo = tvLoginInfo;
        this.tvLoginState = tvLoginState;
        this.tvLoginTime = tvLoginTime;
        this.tvLoginTitle = tvLoginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind, for display or attaching.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves the inflater only for building layout parameters, and attaching is
        // done below. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order and stop at the first null. With both pg_login and
        // tv_login_title absent, pg_login is reported because it comes first.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.constraintLayout12;
            ConstraintLayout constraintLayout12 = rootView.findViewById(id);
            if (constraintLayout12 == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = rootView.findViewById(id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            id = R.id.et_login_account;
            EditText etLoginAccount = rootView.findViewById(id);
            if (etLoginAccount == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.pg_login;
            // The result is cast on assignment, so a view at pg_login that is not a ProgressBar
            // throws ClassCastException here instead of the missing-view exception.
            ProgressBar pgLogin = rootView.findViewById(id);
            if (pgLogin == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_login_cur_ver;
            TextView tvLoginCurVer = rootView.findViewById(id);
            if (tvLoginCurVer == null) {
                break missingId;
            }

            id = R.id.tv_login_info;
            TextView tvLoginInfo = rootView.findViewById(id);
            if (tvLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_login_state;
            TextView tvLoginState = rootView.findViewById(id);
            if (tvLoginState == null) {
                break missingId;
            }

            id = R.id.tv_login_time;
            // A plain TextView at tv_login_time would fail this cast with ClassCastException,
            // although the same view satisfies that id in ActivityLogin1Binding.
            TextClock tvLoginTime = rootView.findViewById(id);
            if (tvLoginTime == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = rootView.findViewById(id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen views were found; the root passed in must be a
            // ConstraintLayout, or this cast throws.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, constraintLayout12,
                    constraintLayout9, etLoginAccount, imageView5, pgLogin, textView13, textView14,
                    textView15, textView2, tvLoginCurVer, tvLoginInfo, tvLoginState, tvLoginTime,
                    tvLoginTitle);
        }
        // Reached only via a break, with id still set to the failed lookup; getResourceName maps
        // it to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
