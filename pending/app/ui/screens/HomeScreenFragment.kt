/*
 * Builds a static preview of the home screen: a sample list for the stored default tab, and a
 * bottom navigation bar rebuilt from the tab settings. The default tab chooses one of four preview
 * layouts, each filled with three rows of placeholder strings, and that layout becomes the only
 * child of the preview container. The navigation menu is then cleared and refilled with the
 * visible tabs, and the stored selection is applied last, once its menu item exists.
 */
package app.ui.screens

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.ui.callbacks.ContactsHelper
import fs.ContactPickerAdapter
import app.util.CallPreferences
import app.ui.binding.AddCategorySelectListener
import app.ui.binding.SmallContactPreviewBinding
import app.ui.binding.SmallFavPreviewBinding
import app.ui.binding.SmallRecentPreviewBinding

class HomeScreenFragment: BaseTabFragment(R.layout.fragment_app_home_screen, false) {

    lateinit var viewBinding: AddCategorySelectListener

    /**
     * Only tabs 1 to 3 use this, and it has no injection annotation here, so it must be assigned
     * before onViewCreated reaches those branches or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactsHelper: ContactsHelper

    init {
        applyInsets = false
        showToolbar = false
    }

    /**
     * Indexed by row in the tab 2 preview, so its three entries line up with the three rows there.
     */
    val shortcutIcons = arrayOf(
        R.drawable.ic_diagonal_arrow_right_up_outline,
        R.drawable.ic_diagonal_arrow_left_down_outline,
        R.drawable.ic_corner_left_up_outline
    )

    /**
     * Read unconditionally in onViewCreated, so it must be assigned before the view is created.
     */
    lateinit var settings: JoltPreference

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = AddCategorySelectListener.bind(view)

        // These sample names are shared by every preview, and each loop runs over indices 0 to 2,
        // so the arrays need at least three entries.
        val names = arrayOf(getString(R.string.dummy_name_1), getString(R.string.dummy_name_2),
            getString(R.string.dummy_name_3))
        val relations = arrayOf(getString(R.string.mobile), getString(R.string.home), getString(R.string.work))
        CallPreferences.preferences(requireContext())

        // Clearing first means a recreated view shows one preview, not a stack of them.
        viewBinding.previewLayoutContainer.removeAllViews()
        // Values 0 to 3 choose a preview; any other value leaves the container empty.
        val tab = settings.prefs.getInt("DEFAULT_TAB", settings.defaultTab)
        if(tab == 0) {
            // The first title reads as X • Y, with the result of ju.k_2.p over names as X and the
            // incoming call string as Y.
            val div = " \u2022 "
            val eventNotes = arrayOf(
                ju.k_2.p(names) + div + getString(R.string.incoming_call),
                getString(R.string.go_to_grocery),
                getString(R.string.have_a_call_with_design_team))

            val remarks  = arrayOf(
                getString(R.string.had_a_discussion_about_the_personalize_feature_we_were_working_on),
                getString(R.string.pick_milk_oats_some_awesome_chocolates),
                getString(R.string.ask_them_to_re_design_the_whole_app_icons_more))

            val rows = layoutInflater.inflate(R.layout.small_notes_preview, null, false)
            val note1 = findViewById<TextView>(rows, R.id.note)
            val note2 = findViewById<TextView>(rows, R.id.note1)
            val note3 = findViewById<TextView>(rows, R.id.note2)
            val title1 = findViewById<TextView>(rows, R.id.title)
            val title2 = findViewById<TextView>(rows, R.id.title1)
            val title3 = findViewById<TextView>(rows, R.id.title2)
            val titles = arrayOf(title1, title2, title3)
            val notes = arrayOf(note1, note2, note3)
            // Row i gets eventNotes[i] as its title and remarks[i] as its note.
            for(i in 0..2) {
                titles[i].text = eventNotes[i]
                notes[i].text = remarks[i]
            }

            viewBinding.previewLayoutContainer.addView(rows)

        } else if (tab == 1) {

            val row = SmallFavPreviewBinding.inflate(layoutInflater)
            val profiles = arrayOf(row.photo1, row.photo2, row.photo3)
            val contactNames = arrayOf(row.name1, row.name2, row.name3)
            val relationNames = arrayOf(row.relation1, row.relation2, row.relation3)

            for(i in 0..2) {
                contactNames[i].text = names[i]
                relationNames[i].text = relations[i]
                contactsHelper.loadAvatar("", profiles[i], names[i])
            }

            viewBinding.previewLayoutContainer.addView(row.root)

        } else if (tab == 2) {

            val row = SmallRecentPreviewBinding.inflate(layoutInflater)
            val contActionIcons = arrayOf(row.callType1, row.callType2, row.callType3)
            val contactNames = arrayOf(row.name1, row.name2, row.name3)
            val relationTags = arrayOf(row.relation1, row.relation2, row.relation3)
            val profiles = arrayOf(row.photo1, row.photo2, row.photo3)
            for(i in 0..2) {
                contactNames[i].text = names[i]
                relationTags[i].text = relations[i]
                // Row 0 gets the up-right arrow, row 1 the down-left arrow and row 2 the corner
                // arrow, in shortcutIcons order.
                contActionIcons[i].setImageResource(shortcutIcons[i])
                contactsHelper.loadAvatar("", profiles[i], names[i])
            }

            viewBinding.previewLayoutContainer.addView(row.root)

        } else if (tab == 3) {

            val row = SmallContactPreviewBinding.inflate(layoutInflater)
            val contactNames = arrayOf(row.name1, row.name2, row.name3)
            val profiles = arrayOf(row.photo1, row.photo2, row.photo3)
            for(i in 0..2) {
                contactNames[i].text = names[i]
                contactsHelper.loadAvatar("", profiles[i], names[i])
            }

            viewBinding.previewLayoutContainer.addView(row.root)

        }

        // Read now but applied only after the menu is rebuilt, because selectedItemId needs a
        // matching item in the menu.
        val tabChoice = settings.selectedTabId()

        val b = viewBinding.bottomNav

        // The stored int goes straight to labelVisibilityMode, so it must be one of the label
        // visibility mode constants.
        val style = settings.prefs.getInt(
            "TAB_STYLE",
            settings.defaultTabStyle)
        b.labelVisibilityMode = style
        b.menu.apply {
            // Clearing first avoids duplicate items; only visible tabs are added, in the order
            // settings.tabs() returns them, each id mapped through ContactPickerAdapter.toMenuId.
            clear()
            settings.tabs().forEach {
                if(it.visible) {
                    this.add(0, ContactPickerAdapter.toMenuId(it.id), 0, getString(it.titleRes)).setIcon(it.icon())
                }
            }
        }

        viewBinding.bottomNav.selectedItemId = tabChoice
    }

    // Looks up a required child view and fails the same way a generated view binding does
    private fun <T : View> findViewById(root: View, id: Int): T =
        cc.d_2.c<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
