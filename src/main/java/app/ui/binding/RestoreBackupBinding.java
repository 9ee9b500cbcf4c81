package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zenvovo.phoneapp.R;

// The restore screen's binding (RestoreBackupActivity); its inflation was kind 0 of pending/app/backup/ViewBindingFactory.java
public final class RestoreBackupBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LinearLayout account;
  @NonNull public final MaterialButton changeAccount;
  @NonNull public final TextView driveInfo;
  @NonNull public final TextView email;
  @NonNull public final MaterialButton loadBackup;
  @NonNull public final LinearLayout progress;
  @NonNull public final LinearProgressIndicator progressBar;
  @NonNull public final TextView sizeInfo;
  @NonNull public final MaterialButton skip;
  @NonNull public final ToolbarBinding3 toolbar;

  public RestoreBackupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout account,
      @NonNull MaterialButton changeAccount, @NonNull TextView driveInfo, @NonNull TextView email,
      @NonNull MaterialButton loadBackup, @NonNull LinearLayout progress,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView sizeInfo,
      @NonNull MaterialButton skip, @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.account = account;
    this.changeAccount = changeAccount;
    this.driveInfo = driveInfo;
    this.email = email;
    this.loadBackup = loadBackup;
    this.progress = progress;
    this.progressBar = progressBar;
    this.sizeInfo = sizeInfo;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreBackupBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_restore_backup, null, false);
    return new RestoreBackupBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.account),
        ViewBindings.findChildViewById(root, R.id.changeAccount), ViewBindings.findChildViewById(root, R.id.driveInfo),
        ViewBindings.findChildViewById(root, R.id.email), ViewBindings.findChildViewById(root, R.id.load_backup),
        ViewBindings.findChildViewById(root, R.id.progress), ViewBindings.findChildViewById(root, R.id.progress_bar),
        ViewBindings.findChildViewById(root, R.id.sizeInfo), ViewBindings.findChildViewById(root, R.id.skip),
        ToolbarBinding3.bind(ViewBindings.findChildViewById(root, R.id.tl)));
  }
}
