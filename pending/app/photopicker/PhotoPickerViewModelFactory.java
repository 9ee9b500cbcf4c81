/*
 * Builds a PhotoPickerViewModel over the stored repository and rejects any other requested class
 * with IllegalArgumentException.
 */
package app.photopicker;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.w0_2;

import photodata.PhotoRepository;

public final class PhotoPickerViewModelFactory implements a1_2.b_2 {
    public final PhotoRepository repository;

    public PhotoPickerViewModelFactory(PhotoRepository repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends w0_2> T a(Class<T> modelClass) {
        // True for PhotoPickerViewModel or any of its supertypes, so a request for a broader type
        // also gets this model.
        if (modelClass.isAssignableFrom(PhotoPickerViewModel.class)) {
            return (T) new PhotoPickerViewModel(this.repository);
        }
        throw new IllegalArgumentException("unknown model class " + modelClass);
    }
}
