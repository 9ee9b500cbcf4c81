/*
 * Responds to the restore screen's change-account button by logging an analytics event and then
 * launching the restore loading coroutine again with the stored binding.
 */
package app.backup;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity;
import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity.RestoreLoadCoroutine;

import app.ui.binding.RestoreBackupBinding;
import app.ui.fragment.AnalyticsEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.ViewUtils;

public final class ChangeAccountClickListener implements View.OnClickListener {
    public final RestoreBackupActivity activity;
    public final RestoreBackupBinding binding;

    public ChangeAccountClickListener(RestoreBackupActivity activity, RestoreBackupBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils.logEvent(new AnalyticsEvent("RESTORE_CHANGE_ACCOUNT", 1));
        RestoreBackupActivity activity = this.activity;
        // Running in the activity's lifecycleScope ties the coroutine to the activity's lifecycle,
        // so it is cancelled when the activity is destroyed. CoroutineStart.DEFAULT schedules it
        // at once, and EmptyCoroutineContext adds nothing to the scope's own context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RestoreLoadCoroutine(activity, binding));
    }
}
