/*
 * One object serves four callback interfaces, and each callback casts the untyped target to the
 * type it expects. An instance must therefore be registered only for the callback that matches its
 * target, because any other cast throws ClassCastException. When a task completes, an Intent is
 * handed on to IntentDispatcher. After a consent update, the form loads only if one is available.
 * A toolbar delete shows a dialog that DialogBuilderAction kind 0 configures.
 */
package app.dialer.groupactions

import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import kotlinx.coroutines.launch
import services.IntentDispatcher

class CallbackDispatcher(
  private val target: Any
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any?>, OnCompleteListener<Any?>,
  ConsentInformation.OnConsentInfoUpdateSuccessListener {
  override fun onActivityResult(result: Any?) {
    // ViewCategories' gallery result now lives in ViewCategories (an inline callback).
  }

  /**
   * Runs on every completion, failed or successful, because the task's result is never checked.
   */
  override fun onComplete(task: Task<Any?>) {
    val intent = target as Intent
    IntentDispatcher.dispatch(intent)
  }

  override fun onConsentInfoUpdateSuccess() {
    val activity = target as DialerActivityv2
    val consentInformation = activity.consentInformation
    if (consentInformation.isConsentFormAvailable()) {
      activity.loadConsentForm()
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val fragment = target as GroupDetailFragment
    if (item.itemId == R.id.delete) {
      val context = fragment.requireContext()
      // The action must fill the builder before create() is called, or its settings would not
      // reach the dialog.
      val action = DialogBuilderAction(fragment, 0)
      val builder = lf.b_2(context, R.style.MaterialAlertDialog_rounded)
      builder.a.m = false
      action.invoke(builder)
      builder.create().show()
    }
    // Other menu items do nothing but still report the click as consumed.
    return true
  }
}
