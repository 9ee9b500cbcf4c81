/*
 * Gathers the views of a phone verification screen under a LinearLayout root: a CountryPickerView
 * and phone input, an OtpView for code entry, title, subtitle, label and hint texts, and three
 * buttons. The constructor stores each argument unchanged and performs no lookup or null check, so
 * the creator must supply the right views. One field holds a nested binding rather than a view, so
 * the children of that included layout are reached through it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryPickerView;
import com.mukeshsolanki.OtpView;

import viewbinding.ViewBinding;

public final class PhoneVerifyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CountryPickerView countryPicker;

    public final LinearLayout phoneContainer;

    public final TextView label;

    public final LinearLayout otpContainer;

    public final OtpView otpView;

    public final LinearLayout inputContainer;

    public final TextInputEditText phoneInput;

    public final MaterialButton nextButton;

    public final LinearLayout footer;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Nested binding object, not a view; the included layout's views are reached through its own
     * fields.
     */
    public final ToolbarLayoutBinding timeLayout;

    public final TextView hint;

    public final MaterialButton button;

    public final MaterialButton secondaryButton;

    /**
     * Fifteen children follow the root in a fixed order; the three MaterialButton parameters share
     * a type, as do several TextView and LinearLayout ones, so a swapped argument compiles and
     * binds the wrong view.
     */
    public PhoneVerifyBinding(LinearLayout rootView,
                              CountryPickerView countryPicker,
                              LinearLayout phoneContainer, TextView label,
                              LinearLayout otpContainer, OtpView otpView,
                              LinearLayout inputContainer,
                              TextInputEditText phoneInput,
                              MaterialButton nextButton, LinearLayout footer,
                              TextView title, TextView subtitle,
                              ToolbarLayoutBinding timeLayout, TextView hint,
                              MaterialButton button,
                              MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.phoneContainer = phoneContainer;
        this.label = label;
        this.otpContainer = otpContainer;
        this.otpView = otpView;
        this.inputContainer = inputContainer;
        this.phoneInput = phoneInput;
        this.nextButton = nextButton;
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
        this.timeLayout = timeLayout;
        this.hint = hint;
        this.button = button;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
