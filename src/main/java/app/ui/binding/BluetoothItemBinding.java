package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

/**
 * View binding for {@code item_bluetooth.xml} — an icon and a text.
 */
public final class BluetoothItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView btText;

    @NonNull
    public final AppCompatImageView btIcon;

    public BluetoothItemBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull AppCompatImageView btIcon,
        @NonNull TextView btText
    ) {
        this.rootLayout = rootLayout;
        this.btIcon = btIcon;
        this.btText  = btText;
    }

    /**
     * Inflates the layout from XML and creates the binding instance.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new {@code BluetoothItemBinding} containing all resolved view references.
     */
    @NonNull
    public static BluetoothItemBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        View root = inflater.inflate(R.layout.item_bluetooth, null, false);

        // Root view
        LinearLayout rootLayout = (LinearLayout) root;

        int id;

        id = R.id.btIcon;
        AppCompatImageView btIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (btIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.btText;
        TextView btText = (TextView) ViewBindings.findChildViewById(root, id);
        if (btText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new BluetoothItemBinding(
                rootLayout,
                btIcon,
                btText
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
