/*
 * Calls build on a PrecomputedText.Params builder without returning the result.
 */
package app.incallui.callbacks;

import android.text.PrecomputedText;

public final class TextParamsBuilderHelper {
    public static void build(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
