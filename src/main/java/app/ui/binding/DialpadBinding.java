/*
 * Holds references to a dialer screen's views under a RelativeLayout root: a DigitsEditText with
 * backspace, a keypad, a FastScrollRecyclerView, a floating action button and a card with call and
 * cancel buttons. The constructor stores each argument as given and does no lookup or null check,
 * so whoever builds it must pass the views of the matching layout. The toolbar is held as a nested
 * binding, not as a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.modules.dialer.customviews.DigitsEditText;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DialpadBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout container;

    public final DigitsEditText digitsInput;

    public final View divider;

    public final RelativeLayout bottomBar;

    public final ImageView backspace;

    /**
     * Nested binding for an included toolbar; its child views are reached through this object's
     * own fields.
     */
    public final ToolbarBinding toolbar;

    public final ImageView dialButton;

    public final LinearLayout keypad;

    public final FastScrollRecyclerView contactsList;

    public final FloatingActionButton fab;

    public final MaterialCardView card;

    public final MaterialButton callButton;

    public final MaterialButton cancelButton;

    /**
     * Root plus thirteen children in declaration order; divider is typed only as View, so any view
     * type is accepted there.
     */
    public DialpadBinding(RelativeLayout rootView, LinearLayout container,
                          DigitsEditText digitsInput, View divider,
                          RelativeLayout bottomBar, ImageView backspace,
                          ToolbarBinding toolbar, ImageView dialButton,
                          LinearLayout keypad,
                          FastScrollRecyclerView contactsList,
                          FloatingActionButton fab, MaterialCardView card,
                          MaterialButton callButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.container = container;
        this.digitsInput = digitsInput;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.backspace = backspace;
        this.toolbar = toolbar;
        this.dialButton = dialButton;
        this.keypad = keypad;
        this.contactsList = contactsList;
        this.fab = fab;
        this.card = card;
        this.callButton = callButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
