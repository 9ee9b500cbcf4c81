/*
 * Two five-entry attribute id arrays that share their first four entries and differ only in the
 * last one.
 */
package app.ui.fastscroll;

public final class FastScrollStyles {
    public static final int[] STYLE_A = {
            16842804,
            16842904,
            2130969241,
            2130969242,
            2130969244
    };

    public static final int[] STYLE_B = {
            16842804,
            16842904,
            2130969241,
            2130969242,
            2130969243
    };
}
