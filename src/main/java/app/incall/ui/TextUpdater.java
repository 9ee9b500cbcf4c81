/*
 * A Runnable that copies a contact's name and company into a CallCardFragment's views, with each
 * part gated by a flag on the fragment. An empty name clears the name view. An empty company hides
 * the company view, and a disabled lookup clears and hides it. Exceptions inside either try block
 * are printed and swallowed, so a failure while setting the name still lets the company step run.
 */
package app.incall.ui;

import android.view.View;
import android.widget.TextView;

import utils.ViewUtils;
import com.zenvovo.phoneapp.modules.dialer.models.Contact;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TextUpdater implements Runnable {
    public final Contact model;
    public final CallCardFragment holder;

    public TextUpdater(Contact contact, CallCardFragment callCardFragment) {
        model = contact;
        holder = callCardFragment;
    }

    @Override
    public final void run() {
        Contact model = this.model;
        // A null contact makes run do nothing.
        if (model != null) {
            CallCardFragment holder = this.holder;
            if (holder.getContactSearchEnabled()) {
                try {
                    String name = model.getName();
                    // A null name throws here, and the catch below prints and swallows it.
                    if (name.length() == 0) {
                        TextView textView7 = holder.getNameView();
                        if (textView7 != null) {
                            textView7.setText(null);
                        }
                    } else {
                        TextView nameView = holder.getNameView();
                        if (nameView != null) {
                            nameView.setText(name);
                        }
                        View nameView2 = holder.getNameView();
                        if (nameView2 != null) {
                            // 0 is View.TEXT_DIRECTION_INHERIT, so the name follows its parent's
                            // text direction.
                            nameView2.setTextDirection(0);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The Result built here is discarded, so the catch only logs.
                    ResultKt.createFailure(e);
                }
            }
            if (holder.getContactLookupEnabled()) {
                // This read sits outside the try, so a null organization or company propagates out
                // of run instead of being caught.
                String workInfo = model.getOrganization().getCompany();
                try {
                    if (workInfo.length() == 0) {
                        TextView textView = holder.getWorkInfoView();
                        if (textView != null) {
                            ViewUtils.hide(textView);
                        }
                    } else {
                        TextView textView2 = holder.getWorkInfoView();
                        if (textView2 != null) {
                            textView2.setText(workInfo);
                        }
                        TextView textView3 = holder.getWorkInfoView();
                        if (textView3 != null) {
                            ViewUtils.show(textView3);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ResultKt.createFailure(e2);
                }
            } else {
                // With lookup disabled, the view is emptied and hidden so that no earlier company
                // text stays visible.
                TextView textView4 = holder.getWorkInfoView();
                if (textView4 != null) {
                    textView4.setText(null);
                }
                TextView HrView = holder.getWorkInfoView();
                if (HrView != null) {
                    ViewUtils.hide(HrView);
                }
            }
        }
    }
}
