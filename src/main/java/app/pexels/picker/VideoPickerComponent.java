/*
 * Declares one method that takes a PexelVideoPicker to inject into.
 */
package app.pexels.picker;

import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker;

public interface VideoPickerComponent {

  void injectVideoPicker(PexelVideoPicker videoPicker);
}
