/*
 * Holds a ConstraintLayout root and thirteen RelativeLayout cells: nine named for positions in a
 * three-by-three grid and four more. Only the constructor fills the object, and nothing is
 * checked. Which view sits where therefore comes from the layout the caller inflated, not from
 * this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GridLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout topLeftCell;

    @NonNull
    public final RelativeLayout topCell;

    @NonNull
    public final RelativeLayout topRightCell;

    @NonNull
    public final RelativeLayout leftCell;

    @NonNull
    public final RelativeLayout centerCell;

    @NonNull
    public final RelativeLayout rightCell;

    @NonNull
    public final RelativeLayout bottomLeftCell;

    @NonNull
    public final RelativeLayout bottomCell;

    @NonNull
    public final RelativeLayout bottomRightCell;

    /**
     * extraCell and the three spare cells carry no position in their names, so their place can
     * only be learned from the inflated layout.
     */
    @NonNull
    public final RelativeLayout extraCell;

    @NonNull
    public final RelativeLayout spareCellOne;

    @NonNull
    public final RelativeLayout spareCellTwo;

    @NonNull
    public final RelativeLayout spareCellThree;

    /**
     * Every parameter after the root is a RelativeLayout, so the compiler cannot catch two cells
     * passed in swapped order. The argument order has to match the field list exactly.
     */
    public GridLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RelativeLayout topLeftCell,
            @NonNull RelativeLayout topCell,
            @NonNull RelativeLayout topRightCell,
            @NonNull RelativeLayout leftCell,
            @NonNull RelativeLayout centerCell,
            @NonNull RelativeLayout rightCell,
            @NonNull RelativeLayout bottomLeftCell,
            @NonNull RelativeLayout bottomCell,
            @NonNull RelativeLayout bottomRightCell,
            @NonNull RelativeLayout extraCell,
            @NonNull RelativeLayout spareCellOne,
            @NonNull RelativeLayout spareCellTwo,
            @NonNull RelativeLayout spareCellThree
    ) {
        this.rootLayout = rootLayout;
        this.topLeftCell = topLeftCell;
        this.topCell = topCell;
        this.topRightCell = topRightCell;
        this.leftCell = leftCell;
        this.centerCell = centerCell;
        this.rightCell = rightCell;
        this.bottomLeftCell = bottomLeftCell;
        this.bottomCell = bottomCell;
        this.bottomRightCell = bottomRightCell;
        this.extraCell = extraCell;
        this.spareCellOne = spareCellOne;
        this.spareCellTwo = spareCellTwo;
        this.spareCellThree = spareCellThree;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout, the single view to attach for the whole grid.
        return rootLayout;
    }

}
