/*
 * Shows each String it receives as a short toast on the picker activity.
 */
package app.photopicker;

import android.widget.Toast;

import androidx.lifecycle.g0_2;

import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

public final class PhotoPickerMessageObserver<T> implements g0_2 {
    public final UnsplashPickerActivity activity;

    public PhotoPickerMessageObserver(final UnsplashPickerActivity unsplashPickerActivity) {
        this.activity = unsplashPickerActivity;
    }

    @Override
    public final void b(final Object value) {
        // A value that is not a String throws ClassCastException here; null passes the cast.
        String s = (String) value;
        Toast.makeText(this.activity, s, Toast.LENGTH_SHORT).show();
    }
}
