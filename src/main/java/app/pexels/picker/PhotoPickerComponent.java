/*
 * Declares one method that takes a PexelPhotoPicker to inject into.
 */
package app.pexels.picker;

import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker;

public interface PhotoPickerComponent {

  void injectPhotoPicker(PexelPhotoPicker photoPicker);
}
