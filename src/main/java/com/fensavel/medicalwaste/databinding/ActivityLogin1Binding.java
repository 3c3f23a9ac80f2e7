/*
 * Wraps the activity_login1 layout, whose root is a ConstraintLayout. inflate creates the view
 * tree and passes it to bind, which resolves nineteen child views by id and stores each in a final
 * field. These are two EditTexts, four buttons, three nested ConstraintLayouts, an ImageView and
 * nine text views. The private constructor makes bind the only source of instances, and bind
 * returns one only when every lookup succeeds; the first id that finds nothing is named in a
 * NullPointerException. Callers read the views from the fields instead of calling findViewById
 * themselves.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ActivityLogin1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final ConstraintLayout constraintLayout12;

    @NonNull
    public final ConstraintLayout constraintLayout14;

    @NonNull
    public final ConstraintLayout constraintLayout9;

    @NonNull
    public final EditText etLoginAccount;

    @NonNull
    public final EditText etLoginPass;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView tvLoginCurVer;

    @NonNull
    public final TextView tvLoginInfo;

    @NonNull
    public final TextView tvLoginState;

    /**
     * Declared as a plain TextView; the same id is bound as a TextClock in ActivityLoginBinding, a
     * type this class does not require.
     */
    @NonNull
    public final TextView tvLoginTime;

    @NonNull
    public final TextView tvLoginTitle;

    /**
     * Private, so only bind creates instances, and only after each argument was checked for null;
     * all twenty fields are therefore non-null.
     */
    private ActivityLogin1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
            @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
            @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout14,
            @NonNull ConstraintLayout constraintLayout9, @NonNull EditText etLoginAccount,
            @NonNull EditText etLoginPass, @NonNull ImageView imageView5, @NonNull TextView textView12,
            @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView tvLoginCurVer, @NonNull TextView tvLoginInfo, @NonNull TextView tvLoginState,
            @NonNull TextView tvLoginTime, @NonNull TextView tvLoginTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout14 = constraintLayout14;
        this.constraintLayout9 = constraintLayout9;
        this.etLoginAccount = etLoginAccount;
        this.etLoginPass = etLoginPass;
        this.imageView5 = imageView5;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.tvLoginCurVer = tvLoginCurVer;
        this.tvLoginInfo = tvLoginInfo;
        this.tvLoginState = tvLoginState;
        this.tvLoginTime = tvLoginTime;
        this.tvLoginTitle = tvLoginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout handed to bind, which is the view to display or attach.
        return rootView;
    }

    @NonNull
    public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is inflated detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout parameters for the
        // root, while attaching waits for the check below. Setting attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogin1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups happen in this order and stop at the first null, so only the earliest missing id
        // is reported. If button6 and et_login_pass are both missing, the message names button6.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            // button5, button6 and button7 are required just like btnLogin, so a layout without
            // any one of them cannot be bound.
            id = R.id.button5;
            Button button5 = rootView.findViewById(id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button6;
            Button button6 = rootView.findViewById(id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button7;
            Button button7 = rootView.findViewById(id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.constraintLayout12;
            ConstraintLayout constraintLayout12 = rootView.findViewById(id);
            if (constraintLayout12 == null) {
                break missingId;
            }

            id = R.id.constraintLayout14;
            ConstraintLayout constraintLayout14 = rootView.findViewById(id);
            if (constraintLayout14 == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = rootView.findViewById(id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            id = R.id.et_login_account;
            // Assigning the found view to an EditText casts it, so a view of another class at
            // et_login_account throws ClassCastException rather than taking the missing-view path.
            EditText etLoginAccount = rootView.findViewById(id);
            if (etLoginAccount == null) {
                break missingId;
            }

            id = R.id.et_login_pass;
            EditText etLoginPass = rootView.findViewById(id);
            if (etLoginPass == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = rootView.findViewById(id);
            if (textView12 == null) {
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
            TextView tvLoginTime = rootView.findViewById(id);
            if (tvLoginTime == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = rootView.findViewById(id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found a view. The root passed in must itself
            // be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityLogin1Binding((ConstraintLayout) rootView, btnLogin, button5, button6,
                    button7, constraintLayout12, constraintLayout14, constraintLayout9, etLoginAccount,
                    etLoginPass, imageView5, textView12, textView13, textView14, textView15,
                    tvLoginCurVer, tvLoginInfo, tvLoginState, tvLoginTime, tvLoginTitle);
        }
        // Only a break reaches this line, with id holding the failed lookup. getResourceName maps
        // that id to its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
