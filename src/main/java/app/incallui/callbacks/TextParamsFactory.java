/*
 * Creates a PrecomputedText.Params builder for measuring text drawn with the given TextPaint.
 */
package app.incallui.callbacks;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsFactory {

    public static PrecomputedText.Params.Builder createTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
