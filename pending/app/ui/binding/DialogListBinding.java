/*
 * Pairs two DialogRecyclerView instances supplied by the caller and stores both unchecked. getRoot
 * hands out only firstList, so secondList is reached solely through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvovo.phoneapp.ui.customviews.DialogRecyclerView;

/**
 * Binding whose root is itself the first of two lists.
 */
public final class DialogListBinding implements ViewBinding {

    @NonNull
    public final DialogRecyclerView firstList;

    @NonNull
    public final DialogRecyclerView secondList;

    public DialogListBinding(
            @NonNull DialogRecyclerView firstList,
            @NonNull DialogRecyclerView secondList
    ) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return firstList;
    }

}
