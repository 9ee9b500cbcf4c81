package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import iconmodel.IconEntry
import icons.IconStore

// The profile icon picker: the icons of the config's icon store in a grid; a tap hands the icon to the screen.
class IconPickerDialog : DialogFragment() {

    interface IconPickerListener {
        fun getIconDao(): IconStore?
        fun onIconsSelected(dialog: IconPickerDialog, icons: ArrayList<IconEntry>)
    }

    enum class IconPickerLanguageMode { IF_LANGUAGE_AVAILABLE }
    enum class IconPickerPersistence { STICKY }
    enum class IconPickerSearchMode { IF_SEARCH_HIDDEN }

    var config: IconPickerConfig? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = requireActivity() as IconPickerListener
        val icons = ArrayList<IconEntry>()
        (config?.repository ?: listener.getIconDao())?.loadIcons { icons.add(it) }
        val grid = GridView(requireContext()).apply {
            numColumns = 5
            adapter = object : BaseAdapter() {
                override fun getCount() = icons.size
                override fun getItem(position: Int) = icons[position]
                override fun getItemId(position: Int) = icons[position].id.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
                    ((convertView as ImageView?) ?: ImageView(requireContext())).apply { setImageDrawable(icons[position].drawable) }
            }
            setOnItemClickListener { _, _, position, _ ->
                listener.onIconsSelected(this@IconPickerDialog, arrayListOf(icons[position]))
                dismiss()
            }
        }
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setTitle(config?.dialogTitle ?: R.string.icd_title).setView(grid).create()
    }

    companion object {
        fun getInstance(config: IconPickerConfig) = IconPickerDialog().also { it.config = config }
    }
}

// What the icon picker shows: the icon store and the dialog's title (the other settings keep the picker's defaults)
data class IconPickerConfig(
    val repository: IconStore?,
    val languageMode: IconPickerDialog.IconPickerLanguageMode,
    val persistenceMode: IconPickerDialog.IconPickerPersistence,
    val searchBarMode: IconPickerDialog.IconPickerSearchMode,
    val dialogTitle: Int,
    val maxSelectionCount: Int,
    val showIconNames: Boolean,
    val mostRecent: Boolean,
    val mostFrequent: Boolean
)
