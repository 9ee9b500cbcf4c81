package app.incall.ui;

import android.view.View;
import android.widget.TextView;

import utils.ViewUtils;
import com.zenvovo.phoneapp.modules.dialer.models.Contact;
import kotlinstd.Lazy;
import kotlinstd.ResultUtils;
import kotlinstd.Unit;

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
        if (model != null) {
            CallCardFragment holder = this.holder;
            if ((Boolean) ((Lazy) holder.contactSearchEnabled).getValue()) {
                try {
                    String name = model.getName();
                    if (name.length() == 0) {
                        TextView textView7 = holder.nameView;
                        if (textView7 != null) {
                            textView7.setText(null);
                        }
                    } else {
                        TextView nameView = holder.nameView;
                        if (nameView != null) {
                            nameView.setText(name);
                        }
                        View nameView2 = holder.nameView;
                        if (nameView2 != null) {
                            nameView2.setTextDirection(0);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Exception e) {
                    e.printStackTrace();
                    ResultUtils.createFailure(e);
                }
            }
            if ((Boolean) ((Lazy) holder.contactLookupEnabled).getValue()) {
                String workInfo = model.getWorkInfo();
                try {
                    if (workInfo.length() == 0) {
                        TextView textView = holder.workInfoView;
                        if (textView != null) {
                            ViewUtils.hide(textView);
                        }
                    } else {
                        TextView textView2 = holder.workInfoView;
                        if (textView2 != null) {
                            textView2.setText(workInfo);
                        }
                        TextView textView3 = holder.workInfoView;
                        if (textView3 != null) {
                            ViewUtils.show(textView3);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ResultUtils.createFailure(e2);
                }
            } else {
                TextView textView4 = holder.workInfoView;
                if (textView4 != null) {
                    textView4.setText(null);
                }
                TextView HrView = holder.workInfoView;
                if (HrView != null) {
                    ViewUtils.hide(HrView);
                }
            }
        }
    }
}
