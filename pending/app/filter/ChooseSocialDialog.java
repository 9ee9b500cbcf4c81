/*
 * Builds and shows a dialog that lists social items as clickable rows. The constructor inflates a
 * LinearLayout root and sorts the caller's list by sortKey when it holds more than one item. It
 * then inflates one row per item with its label, text colour and icon, and gives each row a
 * DelegatingClickListener that carries this dialog and the item. The finished layout goes to
 * ViewUtils.showDialog together with an AlertDialogCallback that wraps this instance.
 */
package app.filter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvovo.phoneapp.R;

import app.social.SocialItem;

import app.compat.ColorCompat;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.ContactActionHandler;

import app.incall.DelegatingClickListener;

import app.ui.binding.SocialItemBinding;

import app.collections.CollectionUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ChooseSocialDialog {

    /**
     * Host activity, used for every inflation, colour and drawable lookup and as the owner of the
     * dialog.
     */
    public final Activity activity;

    /**
     * Stored for use outside the constructor; the constructor itself never reads it.
     */
    public final ContactActionHandler contactActionHandler;

    public AlertDialog dialog;

    public ChooseSocialDialog(Activity activity, ArrayList arrayList, ContactActionHandler contactActionHandler) {
        this.activity = activity;
        this.contactActionHandler = contactActionHandler;
        // The layout is inflated with no parent and is not attached, so its root must be a
        // LinearLayout or the cast below throws ClassCastException.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_choose_social, (ViewGroup) null, false);
        // Turns a null inflation result into a NullPointerException named "rootView" instead of
        // letting it fail later at the cast.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) inflate;
        int size = arrayList.size();
        // With zero or one item there is nothing to reorder, so the sort is skipped. The return
        // value of sortWith is ignored, so any new order comes only through the list passed in.
        if (size > 1) {
            CollectionUtils.sortWith(new SocialItemComparator<>(), arrayList);
        }
        // One clickable row per social item
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SocialItem socialItem = (SocialItem) it.next();
            // Each item gets its own binding, inflated without a parent, so rows share no views.
            SocialItemBinding inflate2 = SocialItemBinding.inflate(this.activity.getLayoutInflater(), null);
            View view = inflate2.root;
            TextView textView = inflate2.socialLabel;
            textView.setText(socialItem.label);
            textView.setTextColor(ColorCompat.getColor(this.activity, R.color.colorTextPrimary));
            // The listener holds both this dialog and the item, so a click can tell which row was
            // chosen.
            view.setOnClickListener(new DelegatingClickListener(2, this, socialItem));
            Drawable drawable = ViewUtils.getDrawable(this.activity, socialItem.iconRes);
            ImageView imageView = inflate2.socialImage;
            imageView.setImageDrawable(drawable);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each row fills the width and takes its
            // own height. RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so the
            // LinearLayout accepts it.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
            linearLayout.addView(view, layoutParams);
        }
        // The rows are all added before the dialog is shown. The AlertDialogCallback receives this
        // instance so it can reach the activity and the handler.
        ViewUtils.showDialog(this.activity, linearLayout, new MaterialAlertDialogBuilder(this.activity, 0), 0, new AlertDialogCallback(this), 28);
    }
}
