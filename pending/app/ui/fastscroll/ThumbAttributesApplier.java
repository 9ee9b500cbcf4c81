/*
 * When invoked, copies styled attributes from a TypedArray onto a fast-scroller thumb view,
 * reading indexes 4, 3, 2, 0 and 1 in that order. It returns Unit so it fits a no-argument
 * function.
 */
package app.ui.fastscroll;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.datastore.preferences.protobuf.TypedArrayChecks;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;

import functions.Function0;
import kotlinstd.Unit;

public final class ThumbAttributesApplier implements Function0 {
    public final FastScrollerThumbView thumbView;
    public final TypedArray attributes;

    public ThumbAttributesApplier(FastScrollerThumbView fastScrollerThumbView, TypedArray typedArray) {
        this.thumbView = fastScrollerThumbView;
        this.attributes = typedArray;
    }

    @Override // functions.Function0
    public final Object invoke() {
        TypedArray a = this.attributes;
        // Each index is checked before it is read. Only the thumb color has no fallback and throws
        // when the value is not a color; the icon size, icon color, text appearance and text color
        // default to 0.
        TypedArrayChecks.checkAttribute(a, 4);
        ColorStateList thumbColor = a.getColorStateList(4);
        if (thumbColor == null) {
            throw new IllegalStateException("Attribute value was not a color or color state list.");
        }
        FastScrollerThumbView fastScrollerThumbView = this.thumbView;
        fastScrollerThumbView.setThumbColor(thumbColor);
        TypedArrayChecks.checkAttribute(a, 3);
        fastScrollerThumbView.setIconSize(a.getDimensionPixelSize(3, 0));
        TypedArrayChecks.checkAttribute(a, 2);
        fastScrollerThumbView.setIconColor(a.getColor(2, 0));
        TypedArrayChecks.checkAttribute(a, 0);
        fastScrollerThumbView.setTextAppearanceRes(a.getResourceId(0, 0));
        TypedArrayChecks.checkAttribute(a, 1);
        fastScrollerThumbView.setTextColor(a.getColor(1, 0));
        return Unit.INSTANCE;
    }
}
