/*
 * Dispatches callbacks for three screens, chosen by kind. Kind 0 refreshes the category list. Kind
 * 1 opens the personalization option picked by its id: a sheet, a new screen or a single-choice
 * dialog. Any other kind shows or hides the dialer's update entry points. In every branch the
 * target is cast to the screen the kind implies, and p1 is cast to the payload that screen sends.
 * A mismatched pair throws ClassCastException. The callback always returns Unit.
 */
package app.callbacks

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.PersonalizationMenu
import com.zenvovo.phoneapp.data.model.getAppFonts
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.AppIconActivity
import com.zenvovo.phoneapp.ui.activities.background.ViewAllCaegories
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import ui.base.BaseActivity
import app.cache.CallScreenHelper
import app.listeners.ReminderListener
import app.listeners.UpdateOptions
import app.settings.BlurPickListener
import app.settings.FontAdapterSetup
import app.settings.FontPickerDialogBuilder
import app.settings.TintPickListener
import app.ui.adapter.FontAdapter
import app.ui.callbacks.FontRecyclerHolder
import app.ui.sheets.ThemeChooserBs
import app.util.CallPreferences
import app.util.showSnackbar
import app.dialer.listeners.SelectionClickListener
import app.dialer.listeners.LaunchDialerCoroutine
import utils.ViewUtils
import io.AccentPickerDialog
import kotlin.jvm.internal.Ref

class MultiCallback(
    val target: BaseActivity,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as ViewAllCaegories
                val list = p1 as List<Categories>
                val oldList = activity.categories
                // The activity's own list is refilled in place rather than replaced, so the list
                // object it holds stays the same.
                oldList.clear()
                oldList.addAll(list)
                // The redraw also takes the current call configuration state, so the list is drawn
                // against the live settings.
                activity.updateCategoryList(oldList, CallScreenHelper.callConfig.currentState())
            }

            1 -> {
                val activity = target as PersonalizeJoltActivity
                val pm = p1 as PersonalizationMenu

                // An id that matches none of the branches below does nothing.
                when (pm.id) {

                    "PM_ID_THEME" -> {
                        val dialog = ThemeChooserBs()
                        dialog.show(activity.supportFragmentManager, "theme_chooser")
                    }

                    "PM_ID_AVATAR" -> {
                        val i = Intent(activity, ContactAvatarActivity::class.java)
                        activity.startActivity(i)
                    }

                    "PM_ID_COLORS" -> {
                        val dialog = AccentPickerDialog()
                        dialog.show(activity.supportFragmentManager, "com.zenvovo.phoneapp.tag.ACCENT_PICKER")
                    }

                    "PM_ID_BLUR" -> {
                        val entries = activity.resources.getStringArray(R.array.call_screen_blur_entries)
                        val values = activity.resources.getStringArray(R.array.call_screen_blur_values)
                        // Compare against the saved preference so the correct radio is pre-selected and highlighted.
                        var checkedItem = -1
                        // Each stored value is parsed as a float and compared with the saved blur.
                        // If none is equal, checkedItem stays -1 and the dialog opens with no
                        // radio selected.
                        for (i in values.indices) {
                            if (values[i].toFloat() == CallPreferences.getBlurValue(activity)) {
                                checkedItem = i
                                break
                            }
                        }
                        val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                        builder.setCancelable(true)
                        builder.setTitle(R.string.blur_call_desc)
                        // The listener gets the values array, so a tapped position i maps to
                        // values[i] in the same order as entries.
                        builder.setSingleChoiceItems(entries, checkedItem, BlurPickListener(activity, values))
                        val btn = activity.getString(R.string.cancel)
                        builder.setNegativeButton(btn) { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                    }

                    "PM_ID_TINT" -> {
                        val entries = activity.resources.getStringArray(R.array.call_screen_blur_entries)
                        // These codes line up by position with the entries array, so the checked
                        // index and the listener both map row i to values[i].
                        val values = listOf("CTI_OFF", "CTI_LOW", "CTI_MID", "CTI_HIGH")
                        var checkedItem = -1
                        for (i in values.indices) {
                            val v = values.get(i)
                            // Compare against the saved preference so the correct radio is pre-selected and highlighted.
                            val savedTint = activity.getJoltPreference().prefs.getString("CALL_SCREEN_TINT", "CTI_MID") ?: "CTI_MID"
                            if (v == savedTint) {
                                checkedItem = i
                                break
                            }
                        }
                        val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                        builder.setCancelable(true)
                        builder.setTitle(R.string.tint_call_desc)
                        builder.setSingleChoiceItems(entries, checkedItem, TintPickListener(activity, values))
                        val btnTitle = activity.getString(R.string.cancel)
                        builder.setNegativeButton(btnTitle) { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                    }

                    "PM_ID_FONT" -> {
                        // Shared holders: the adapter callback and the dialog setup both read and update them
                        val activeFontId = Ref.ObjectRef<String>()
                        // The holder is seeded with the stored font id before the adapter reads
                        // it.
                        activeFontId.element = activity.getJoltPreference().getFontId()
                        val fontAdapter = Ref.ObjectRef<FontAdapter>()
                        // The adapter is built before its holder is filled. The element is
                        // assigned on the next line, so any callback that runs later finds the
                        // adapter through the holder.
                        val adapter = FontAdapter(FontAdapterSetup(activeFontId, fontAdapter))
                        fontAdapter.element = adapter
                        adapter.submitList(getAppFonts())
                        // The font that is already in use is marked as selected before the dialog
                        // appears.
                        adapter.setSelectedFont(activeFontId.element)

                        // The inflated root is cast to RecyclerView, so the layout's root must be
                        // a RecyclerView or this throws ClassCastException.
                        val RecyclerFontPickerList = (activity.layoutInflater.inflate(R.layout.dialog_font_view, null, false)
                            ?: throw NullPointerException("rootView")) as RecyclerView
                        val holder = FontRecyclerHolder().apply { containerView = RecyclerFontPickerList }
                        // Fonts are laid out two per row.
                        RecyclerFontPickerList.layoutManager = GridLayoutManager(activity, 2)
                        RecyclerFontPickerList.adapter = adapter

                        val dialogSetup = FontPickerDialogBuilder(activity, holder, activeFontId)
                        val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                        // With cancel turned off, the dialog cannot be dismissed by tapping
                        // outside it or by pressing back. It closes only through whatever buttons
                        // dialogSetup adds.
                        builder.setCancelable(false)
                        // The setup fills the builder before create is called, because the dialog
                        // takes its content and buttons from the builder at that point.
                        dialogSetup.invoke(builder)
                        builder.create().show()
                    }

                    "PM_ID_TABS" -> {
                        val i = Intent(activity, TabsActivity::class.java)
                        activity.startActivity(i)
                    }

                    "PM_ID_APP_ICON" -> {
                        val i = Intent(activity, AppIconActivity::class.java)
                        activity.startActivity(i)
                    }
                }
            }

            else -> {
                val activity = target as DialerActivityv2
                val reminder = p1 as ReminderListener

                // Show the update entry points only when an update can be started
                if (reminder.status == 2 && reminder.intentFor(UpdateOptions.newBuilder().build()) != null) {
                    val binding = activity.binding
                    activity.drawerStubBinding?.updateCard?.let { ViewUtils.beVisible(it) }
                    binding.searchBar.let { ViewUtils.beVisible(it.updateIndicator) }
                    // Tapping the drawer card hands the reminder to SelectionClickListener with
                    // mode 0.
                    activity.drawerStubBinding?.updateCard?.let { view ->
                        view.setOnClickListener(
                            SelectionClickListener(0, activity, reminder)
                        )
                    }
                    // A null staleness counts as -1, so it never shows the snackbar. For example,
                    // 14 days shows it and 13 days does not.
                    if ((reminder.stalenessDays ?: -1) >= 14) {
                        val statement = activity.getString(R.string.new_update_available)
                        activity.showSnackbar(
                            statement, true, R.string.update, LaunchDialerCoroutine(activity, reminder)
                        )
                    }
                } else {
                    // Hiding both views here resets any earlier visible state when an update is no
                    // longer available.
                    activity.drawerStubBinding?.updateCard?.let { ViewUtils.beGone(it) }
                    activity.binding.searchBar.let { ViewUtils.beGone(it.updateIndicator) }
                }
            }
        }
        return Unit
    }
}
