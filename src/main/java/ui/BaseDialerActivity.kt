package ui

import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivityInjector
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import ui.base.BaseActivity

// The role of Hilt's generated Hilt_ManageSpeedDialActivity: the shared screen base whose injection goes through
// the activity component's ManageSpeedDialActivityInjector; with the settings store and the list dialog the
// speed-dial screen uses.
abstract class BaseDialerActivity : BaseActivity() {

    private var dialerInjected = false

    override fun inject() {
        if (!dialerInjected) {
            dialerInjected = true
            (generatedComponent() as ManageSpeedDialActivityInjector).injectManageSpeedDialActivity(this as ManageSpeedDialActivity)
        }
    }

    val preferences: JoltPreference
        get() = settings

    // A dialog of [items] with up to two buttons (a null text leaves the button out)
    fun showAlertDialogTwoButtons(
        style: Int,
        canCancelable: Boolean,
        title: String,
        items: Array<String>,
        itemClickListener: DialogInterface.OnClickListener,
        btn1Text: String?,
        btn1Listener: () -> Unit,
        btn2Text: String?,
        btn2Listener: () -> Unit
    ) {
        val builder = MaterialAlertDialogBuilder(this, style).setCancelable(canCancelable).setTitle(title)
            .setItems(items, itemClickListener)
        if (btn1Text != null) builder.setNegativeButton(btn1Text) { _, _ -> btn1Listener() }
        if (btn2Text != null) builder.setPositiveButton(btn2Text) { _, _ -> btn2Listener() }
        builder.show()
    }
}
