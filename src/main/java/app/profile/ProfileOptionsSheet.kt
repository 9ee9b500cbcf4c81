package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.Profile

// A profile's options on the manage-calls screen: activate (or deactivate), edit, add a shortcut, delete.
class ProfileOptionsSheet(private val listener: ActionListener? = null, private val profile: Profile? = null) :
    BottomSheetDialogFragment() {

    interface ActionListener {
        fun onAction(action: ProfileAction)
    }

    sealed class ProfileAction {
        object ActivateAction : ProfileAction()
        object EditAction : ProfileAction()
        object ShortcutAction : ProfileAction()
        object DeleteAction : ProfileAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_profile_options, container, false)
        view.findViewById<TextView>(R.id.option_activate).setText(
            if (profile?.active == true) R.string.deactivate else R.string.activate)
        val actions = mapOf(R.id.option_activate to ProfileAction.ActivateAction, R.id.option_edit to ProfileAction.EditAction,
            R.id.option_shortcut to ProfileAction.ShortcutAction, R.id.option_delete to ProfileAction.DeleteAction)
        actions.forEach { (id, action) ->
            view.findViewById<View>(id).setOnClickListener {
                dismiss()
                listener?.onAction(action)
            }
        }
        return view
    }
}
