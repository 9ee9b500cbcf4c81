package app.backup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

import app.ui.binding.RestoreBackupBinding;
import app.ui.binding.ToolbarBinding3;
import ui.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewBindingFactory implements Function0<Object> {
    public final int kind;
    public final BaseActivity owner;

    public ViewBindingFactory(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = (RestoreBackupActivity) this.owner;
                    View root = activity.getLayoutInflater().inflate(R.layout.activity_restore_backup, null, false);
                    int missingViewId = R.id.account;
                    LinearLayout account = (LinearLayout) ViewBindings.findChildViewById(root, R.id.account);
                    if (account != null) {
                        missingViewId = R.id.changeAccount;
                        MaterialButton changeAccount = (MaterialButton) ViewBindings.findChildViewById(root, R.id.changeAccount);
                        if (changeAccount != null) {
                            missingViewId = R.id.driveInfo;
                            TextView driveInfo = (TextView) ViewBindings.findChildViewById(root, R.id.driveInfo);
                            if (driveInfo != null) {
                                missingViewId = R.id.email;
                                TextView email = (TextView) ViewBindings.findChildViewById(root, R.id.email);
                                if (email != null) {
                                    missingViewId = R.id.google_account;
                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.google_account) != null) {
                                        missingViewId = R.id.load_backup;
                                        MaterialButton loadBackup = (MaterialButton) ViewBindings.findChildViewById(root, R.id.load_backup);
                                        if (loadBackup != null) {
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            missingViewId = R.id.progress;
                                            LinearLayout progress = (LinearLayout) ViewBindings.findChildViewById(root, R.id.progress);
                                            if (progress != null) {
                                                missingViewId = R.id.progress_bar;
                                                LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    missingViewId = R.id.sizeInfo;
                                                    TextView sizeInfo = (TextView) ViewBindings.findChildViewById(root, R.id.sizeInfo);
                                                    if (sizeInfo != null) {
                                                        missingViewId = R.id.skip;
                                                        MaterialButton skip = (MaterialButton) ViewBindings.findChildViewById(root, R.id.skip);
                                                        if (skip != null) {
                                                            missingViewId = R.id.tl;
                                                            View toolbarView = ViewBindings.findChildViewById(root, R.id.tl);
                                                            if (toolbarView != null) {
                                                                ToolbarBinding3 toolbar = ToolbarBinding3.bind(toolbarView);
                                                                return new RestoreBackupBinding(rootLayout, account, changeAccount, driveInfo, email,
                                                                        loadBackup, progress, progressBar, sizeInfo, skip, toolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = root.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    d.g_2 mySelectedImageUri1 = ((TabsBackgroundActivity) this.owner).pickMediaLauncher;
                    d.k_2 request = new d.k_2();
                    request.a = e.f_2.c_2.a;
                    mySelectedImageUri1.a(request);
                    return Unit.INSTANCE;
                }
        }
    }
}
