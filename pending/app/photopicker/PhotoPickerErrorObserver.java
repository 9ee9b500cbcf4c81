/*
 * Shows a short "error" toast on the picker activity each time it is notified.
 */
package app.photopicker;

import android.widget.Toast;

import androidx.lifecycle.g0_2;

import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

public final class PhotoPickerErrorObserver<T> implements g0_2 {
    public final UnsplashPickerActivity activity;

    public PhotoPickerErrorObserver(final UnsplashPickerActivity unsplashPickerActivity) {
        this.activity = unsplashPickerActivity;
    }

    @Override
    public final void b(final Object value) {
        // Any value that is not a Boolean throws ClassCastException here; a null value passes the
        // cast.
        Boolean bool = (Boolean) value;
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}
