package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zenvovo.phoneapp.ui.customviews.PrefixEditText;
import com.mukeshsolanki.OtpView;

import viewbinding.ViewBinding;

public final class OtpScreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout header;

    public final TextView title;

    public final LinearLayout container;

    public final OtpView otpView;

    public final LinearLayout inputContainer;

    public final PrefixEditText phoneInput;

    public final MaterialButton verifyButton;

    public final LinearLayout footer;

    public final TextView subtitle;

    public final TextView hint;

    public final ToolbarLayoutBinding timeLayout;

    public final TextView resendText;

    public final MaterialButton nextButton;

    public final MaterialButton cancelButton;

    public OtpScreenBinding(LinearLayout rootView,
                            LinearLayout header, TextView title,
                            LinearLayout container, OtpView otpView,
                            LinearLayout inputContainer,
                            PrefixEditText phoneInput,
                            MaterialButton verifyButton, LinearLayout footer,
                            TextView subtitle, TextView hint,
                            ToolbarLayoutBinding timeLayout, TextView resendText,
                            MaterialButton nextButton,
                            MaterialButton cancelButton) {
        this.rootView = rootView;
        this.header = header;
        this.title = title;
        this.container = container;
        this.otpView = otpView;
        this.inputContainer = inputContainer;
        this.phoneInput = phoneInput;
        this.verifyButton = verifyButton;
        this.footer = footer;
        this.subtitle = subtitle;
        this.hint = hint;
        this.timeLayout = timeLayout;
        this.resendText = resendText;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
