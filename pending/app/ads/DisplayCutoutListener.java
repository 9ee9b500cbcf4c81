/*
 * On each insets pass it records the display cutout once and keeps the activity window in
 * short-edges cutout mode. While zzt.zzh().zzp().zzu() is null, it stores the cutout's bounding
 * rects as a string, or an empty string if there is no cutout. It then updates the window mode if
 * needed and returns the view's default inset result.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;

import java.util.Locale;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public DisplayCutoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Recording happens only while no value is stored, so once any value is stored, even an
        // empty one, this block is skipped.
        if (zzt.zzh().zzp().zzu() == null) {
            DisplayCutout dc = insets.getDisplayCutout();
            String rectStr = "";
            if (dc != null) {
                zzg settings = zzt.zzh().zzp();
                // Store the cutout rects as "left,top,right,bottom" entries joined by '|'.
                for (Rect rect : dc.getBoundingRects()) {
                    Locale locale = Locale.US;
                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.right;
                    String rectEntry = new StringBuilder().append(left).append(",").append(top).append(",")
                            .append(right).append(",").append(rect.bottom).toString();
                    // Example: rects (0,0,100,80) and (980,0,1080,80) give
                    // "0,0,100,80|980,0,1080,80"; the separator goes only before the second and
                    // later entries.
                    if (!TextUtils.isEmpty(rectStr)) {
                        rectStr = rectStr.concat("|");
                    }
                    rectStr = rectStr.concat(rectEntry);
                }
                settings.zzv(rectStr);
            } else {
                zzt.zzh().zzp().zzv("");
            }
        }
        Window w = this.activity.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // setAttributes is called only when the mode differs, so later inset passes leave the
        // window as it is.
        if (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES != lp.layoutInDisplayCutoutMode) {
            WindowLayoutHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            w.setAttributes(lp);
        }
        return view.onApplyWindowInsets(insets);
    }
}
