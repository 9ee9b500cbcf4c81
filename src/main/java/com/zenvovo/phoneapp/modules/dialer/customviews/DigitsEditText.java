/*
 * Keeps a text field editable with touch and focus while keeping the on-screen keyboard hidden.
 * The constructor turns off showing the keyboard on focus, and both overrides hide it again
 * whenever the input method is attached to this view.
 */
package com.zenvovo.phoneapp.modules.dialer.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import widgets.CustomEditText;

public class DigitsEditText extends CustomEditText {
    public DigitsEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // ORs in an extra input-type flag bit so the type bits already set are kept.
        setInputType(getInputType() | 524288);
        setShowSoftInputOnFocus(false);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect rect) {
        super.onFocusChanged(gainFocus, direction, rect);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method manager exists and is serving this view.
        if (inputMethodManager != null && inputMethodManager.isActive(this)) {
            inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Runs normal touch handling first, so cursor placement still works, then returns its
        // result unchanged.
        boolean zOnTouchEvent = super.onTouchEvent(motionEvent);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive(this)) {
            inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
        return zOnTouchEvent;
    }
}
