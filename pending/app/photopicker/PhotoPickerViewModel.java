/*
 * Holds the photo repository it is given and a field for paged Unsplash photos, created empty with
 * the view model.
 */
package app.photopicker;

import androidx.lifecycle.f0_2;

import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto;

import pagination.PagedItems;
import photodata.PhotoRepository;

public final class PhotoPickerViewModel extends BaseViewModel {
    public final PhotoRepository repository;

    public final f0_2<PagedItems<UnsplashPhoto>> photos = new f0_2<>();

    public PhotoPickerViewModel(PhotoRepository repository) {
        this.repository = repository;
    }

    @Override
    public final String getTag() {
        // Returns "PhotoPickerViewModel", taken from the class itself, so it follows a rename.
        return PhotoPickerViewModel.class.getSimpleName();
    }
}
