/*
 * Sets the cutout mode field; the change takes effect only after Window.setAttributes is called.
 */
package app.ads;

import android.view.WindowManager;

public final class WindowLayoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
