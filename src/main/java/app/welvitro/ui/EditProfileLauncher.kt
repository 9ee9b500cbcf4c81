/*
 * Starts EditProfileActivity from the managing activity with the chosen profile as the "profile"
 * extra, acting as a callback that receives a dialog.
 */
package app.welvitro.ui

import android.content.DialogInterface
import android.content.Intent
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile

// Opens EditProfileActivity for the given profile; invoked with the dialog that triggered it.
internal class EditProfileLauncher(private val activity: ManageProfileActivity, private val profile: Profile) :
    (DialogInterface) -> Unit {
    /**
     * The dialog argument is ignored; it is neither read nor dismissed here.
     */
    override fun invoke(dialog: DialogInterface) {
        val intent = Intent(activity, EditProfileActivity::class.java)
        intent.putExtra("profile", profile)
        activity.startActivity(intent)
    }
}
