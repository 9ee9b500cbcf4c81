/*
 * Result handler for paged Unsplash photos, tied to a PhotoPickerViewModel that is passed to the
 * superclass and also kept in its own field.
 */
package app.photopicker;

import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto;

import pagination.PagedItems;

public final class PhotoSearchDataSource extends BaseViewModel.ResultHandler<PagedItems<UnsplashPhoto>> {
    public final PhotoPickerViewModel viewModel;

    public PhotoSearchDataSource(PhotoPickerViewModel photoPickerViewModel) {
        super(photoPickerViewModel);
        this.viewModel = photoPickerViewModel;
    }
}
