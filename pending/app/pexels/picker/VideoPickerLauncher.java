/*
 * Hands a new LoadTrendingVideosCoroutine to hv.i_2.b when no load is running and fewer videos are
 * selected than maxSelection, and returns w_2.a either way.
 */
package app.pexels.picker;

import androidx.lifecycle.x_2;

import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker;

import iu.w_2;

/** Loads more videos unless loading is in progress or the selection limit is reached. */
public final class VideoPickerLauncher implements wu.a_2 {
  public VideoPickerLauncher(PexelVideoPicker pexelVideoPicker) {
    this.pexelVideoPicker = pexelVideoPicker;
  }

  public final PexelVideoPicker pexelVideoPicker;

  @Override
  public Object invoke() {
    // No value means unlimited here: a maxSelection of 0 or below never lets a load start.
    if (!pexelVideoPicker.isLoading
        && pexelVideoPicker.selectedList.size() < pexelVideoPicker.maxSelection) {
      hv.i_2.b(
          x_2.q(pexelVideoPicker),
          null,
          null,
          new LoadTrendingVideosCoroutine(pexelVideoPicker, null),
          3);
      return w_2.a;
    }
    return w_2.a;
  }
}
