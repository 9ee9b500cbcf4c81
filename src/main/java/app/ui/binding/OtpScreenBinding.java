/*
 * Binds a code-verification screen under a LinearLayout root: a PrefixEditText phone field, an
 * OtpView, resend controls, a loading layout, message and title texts, two verify buttons and a
 * nested toolbar binding. bind looks each child up by ID and hands the results straight to the
 * constructor, which stores them as given. Each findChildViewById result is typed by the parameter
 * it fills, so a view of another class under a listed ID throws ClassCastException during bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.customviews.PrefixEditText;
import com.mukeshsolanki.OtpView;

public final class OtpScreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout loadingLayout;

    public final TextView message;

    public final LinearLayout otpLayout;

    public final OtpView otpView;

    public final LinearLayout phoneLayout;

    public final PrefixEditText phoneNumber;

    public final MaterialButton resendCode;

    public final LinearLayout resendLayout;

    public final TextView resendText;

    public final TextView title;

    /**
     * A nested binding rather than a view; the included toolbar's children are reached through its
     * own fields.
     */
    public final ToolbarBinding3 tl;

    public final TextView topMessage;

    public final MaterialButton verify;

    public final MaterialButton verifyCode;

    public OtpScreenBinding(LinearLayout rootView,
                            LinearLayout loadingLayout, TextView message,
                            LinearLayout otpLayout, OtpView otpView,
                            LinearLayout phoneLayout,
                            PrefixEditText phoneNumber,
                            MaterialButton resendCode, LinearLayout resendLayout,
                            TextView resendText, TextView title,
                            ToolbarBinding3 tl, TextView topMessage,
                            MaterialButton verify,
                            MaterialButton verifyCode) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.message = message;
        this.otpLayout = otpLayout;
        this.otpView = otpView;
        this.phoneLayout = phoneLayout;
        this.phoneNumber = phoneNumber;
        this.resendCode = resendCode;
        this.resendLayout = resendLayout;
        this.resendText = resendText;
        this.title = title;
        this.tl = tl;
        this.topMessage = topMessage;
        this.verify = verify;
        this.verifyCode = verifyCode;
    }

    /**
     * Results are passed on unchecked: a child absent from root gives a null field here rather
     * than an exception.
     */
    public static OtpScreenBinding bind(View root) {
        // The toolbar is found with root.findViewById, which also checks root itself, whereas
        // findChildViewById searches only below root; that result goes to ToolbarBinding3.bind.
        return new OtpScreenBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.loadingLayout), ViewBindings.findChildViewById(root, R.id.message),
                ViewBindings.findChildViewById(root, R.id.otpLayout), ViewBindings.findChildViewById(root, R.id.otpView),
                ViewBindings.findChildViewById(root, R.id.phoneLayout), ViewBindings.findChildViewById(root, R.id.phoneNumber),
                ViewBindings.findChildViewById(root, R.id.resendCode), ViewBindings.findChildViewById(root, R.id.resendLayout),
                ViewBindings.findChildViewById(root, R.id.resendText), ViewBindings.findChildViewById(root, R.id.title),
                ToolbarBinding3.bind(root.findViewById(R.id.tl)), ViewBindings.findChildViewById(root, R.id.topMessage),
                ViewBindings.findChildViewById(root, R.id.verify), ViewBindings.findChildViewById(root, R.id.verifyCode));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
