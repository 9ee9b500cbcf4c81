package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.bs_assign_picker (a contact's or group's background and ringtone).
class AssignPickerBinding(
    private val root: LinearLayout,
    val contactName: TextView,
    val contactDesc: TextView,
    val ringtoneIssue: LinearLayout,
    val defaultBackground: LinearLayout,
    val imageBackground: LinearLayout,
    val videoBackground: LinearLayout,
    val categorieBackground: LinearLayout,
    val rintoneSetting: LinearLayout,
    val defaultSelected: ImageView,
    val imageSelected: ImageView,
    val videoSelected: ImageView,
    val categorySelected: ImageView,
    val categoryText: TextView,
    val ringtoneText: TextView,
    val autoSaveMsg: TextView,
    val saveConfig: MaterialButton,
    val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = AssignPickerBinding(
            view as LinearLayout, view.findViewById(R.id.contactName), view.findViewById(R.id.contactDesc),
            view.findViewById(R.id.ringtoneIssue), view.findViewById(R.id.defaultBackground),
            view.findViewById(R.id.imageBackground), view.findViewById(R.id.videoBackground),
            view.findViewById(R.id.categorieBackground), view.findViewById(R.id.rintoneSetting),
            view.findViewById(R.id.defaultSelected), view.findViewById(R.id.imageSelected),
            view.findViewById(R.id.videoSelected), view.findViewById(R.id.categorySelected),
            view.findViewById(R.id.categoryText), view.findViewById(R.id.ringtoneText),
            view.findViewById(R.id.autoSaveMsg), view.findViewById(R.id.saveConfig), view.findViewById(R.id.progressBar)
        )
    }
}
