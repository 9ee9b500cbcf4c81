/*
 * Holds a RelativeLayout root together with an AppCompat Toolbar, three MaterialButtons, a logo, a
 * title and subtitle, a content layout and a recycler list, all passed in by the caller. There is
 * no inflate or bind method and no check, so each field is exactly the object the constructor
 * received. getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * toolbar is the androidx.appcompat Toolbar, so an AppCompatActivity can install it with
     * setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * firstButton, secondButton and thirdButton are all MaterialButtons taken by position, so
     * swapping them compiles but binds the wrong button.
     */
    public ToolbarBinding2(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull ImageView logoImage,
            @NonNull RecyclerView itemList,
            @NonNull MaterialButton thirdButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.logoImage = logoImage;
        this.itemList = itemList;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
