/*
 * Edits the main screen's tabs. It shows a drag-to-reorder list of tabs, a two-row summary of the
 * default tab and tab style, and a bottom-navigation preview built from the saved settings. The
 * tabs list is loaded from settings in onCreate and shared by the tab adapter and
 * TabReorderCallback. Each drag step swaps entries in that list, saves it, and sends a local
 * CONFIGURATION_UPDATED broadcast with CU_TYPE set to CU_TABS; after the move, onMoved rebuilds
 * the preview. When the trial is locked, a banner ad is shown.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import ads3.FullScreenAdManager
import app.calls.ui.AnalyticsLogger
import app.backup2.TrialManager
import ui.base.BaseActivity
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import tabs.SettingItem
import tabs.TabItem
import tabs.TabStyleProvider
import navigation.toMenuItemId
import app.settings.ActionClickListener
import app.galveria.listeners.AdLoadErrorListener
import app.settings.TabsLazyProvider
import app.settings.TabsRecyclerAdapterFactory
import app.settings.TabsViewFactory
import app.settings.TabsViewModelFactory
import app.util.AdSizeProvider
import app.util.EdgeToEdge
import java.util.ArrayList
import java.util.Collections

class TabsActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE, TabsViewFactory(this))
    val tabsAdapter by lazy(LazyThreadSafetyMode.NONE, TabsViewModelFactory(this))
    /**
     * The provider's result is cast to SettingsAdapter, so a different type would fail with
     * ClassCastException on first access.
     */
    private val styleAdapter by lazy(LazyThreadSafetyMode.NONE) { TabsLazyProvider(this, 0).invoke() as app.ui.adapter.SettingsAdapter }
    private var adView: AdView? = null
    /**
     * Backing list for tabsAdapter. TabReorderCallback reorders it in place, and settings.saveTabs
     * persists it.
     */
    private val tabs = ArrayList<TabItem>()

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Fills the list only when it is empty, so repeated calls do not duplicate entries.
        if (tabs.isEmpty()) {
            tabs.clear()
            tabs.addAll(settings.getTabs())
        }

        binding.apply {
            EdgeToEdge.applyEdgeToEdge(root)
            setupToolbar(toolbar.toolbar, getString(R.string.tabs))

            tabsRecycler.apply {
                layoutManager = LinearLayoutManager(this@TabsActivity, LinearLayoutManager.VERTICAL, false)
                adapter = tabsAdapter
                addItemDecoration(DividerItemDecoration(this@TabsActivity, DividerItemDecoration.VERTICAL))
            }.also { touchHelper.attachToRecyclerView(it) }

            styleRecycler.apply {
                layoutManager = LinearLayoutManager(this@TabsActivity, LinearLayoutManager.VERTICAL, false)
                adapter = styleAdapter
                addItemDecoration(DividerItemDecoration(this@TabsActivity, DividerItemDecoration.VERTICAL))
            }

            // Replaces the view's own inset handling with a listener that passes insets through
            // unchanged, so the preview gets no system-bar padding.
            bottomNav.setOnApplyWindowInsetsListener { _, insets -> insets }

            resetBtn.setOnClickListener(ActionClickListener(this@TabsActivity, 0))
        }

        // Editability flags are set before the tabs are submitted; the preview and summary are
        // then built from the saved settings.
        refreshTabEnabled()
        updateBottomNav()
        updateSettingsSummary()

        if (TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this@TabsActivity)
                adView?.adUnitId = JoltHelpers.JoltConfigValues.getString("uq_tabs_page")
                adView?.adListener = AdLoadErrorListener()
                binding.bannerContainer.addView(adView)
                // The size is set after the view is added to bannerContainer and before the load
                // attempt.
                adView?.setAdSize(AdSizeProvider.getAdSize(this@TabsActivity))
            }
            try {
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(
                    adView,
                    AdRequest.Builder().build()
                )
            } catch (e: Exception) {
                // Load failures are logged under "BannerLoadingError" instead of being thrown.
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            ViewUtils.show(binding.bannerContainer)
        }
    }

    val touchHelper: ItemTouchHelper by lazy(TabsRecyclerAdapterFactory(this))

    /**
     * Allows only vertical drags; the swipe flags are 0, so swiping never starts and onSwiped
     * stays empty.
     */
    class TabReorderCallback(private val activity: TabsActivity) :
        ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP,
            0
        ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPos = viewHolder.bindingAdapterPosition
            val toPos = target.bindingAdapterPosition

            // The adapter is told about the move first, so the row animates while the backing list
            // is updated below.
            activity.tabsAdapter.notifyItemMoved(fromPos, toPos)

            val fromLastPos = defaultIndex
            val defaultTabsList = activity.tabs

            ViewUtils.log("Moving item from $fromPos -> to $toPos")
            // Mirror the move in the backing list one step at a time.
            if (fromPos < toPos) {
                // Moving from 1 to 3 swaps (1,2) then (2,3). The dragged tab ends at 3, and the
                // tabs that were at 2 and 3 shift up to 1 and 2.
                for (i in fromPos until toPos) {
                    Collections.swap(defaultTabsList, i, i + 1)
                }
            } else {
                // Moving from 3 to 1 swaps (3,2) then (2,1), which is the same shift in the other
                // direction.
                for (i in fromPos downTo toPos + 1) {
                    Collections.swap(defaultTabsList, i, i - 1)
                }
            }

            activity.apply {
                // onMove fires once per position crossed during a drag, so the list is saved and
                // broadcast on every step, not once per drag.
                settings.saveTabs(defaultTabsList)
                notifyConfigUpdated()
                ViewUtils.logEvent(AnalyticsEvent("TABS_REARRANGED", 1))
            }
            // Returning true tells ItemTouchHelper the move was accepted, and it then calls
            // onMoved.
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                // Dims the dragged row to half opacity; clearView restores full opacity when the
                // drag ends.
                viewHolder.itemView.alpha = 0.5f
            }
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            val lastPos = defaultIndex
            // The preview is rebuilt here because onMove has already saved the new order to
            // settings, and updateBottomNav reads from there.
            activity.updateBottomNav()
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.alpha = 1.0f
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    }

    /**
     * Rebuilds the preview from settings: the TAB_STYLE preference, or its fallback, sets label
     * visibility. The menu is cleared and refilled in the saved order with only enabled tabs, and
     * the saved selected tab is then selected.
     */
    private fun updateBottomNav() {
        binding.bottomNav.apply {
            val preference = settings
            labelVisibilityMode = preference.prefs.getInt("TAB_STYLE", preference.fallbackTabStyle)
            menu.apply {
                clear()
                settings.getTabs().forEachIndexed { _, tab ->
                    if (tab.enabled) {
                        // Menu item ids come from toMenuItemId, so the selected id from settings
                        // must use the same mapping.
                        val tabId = toMenuItemId(tab.id)
                        add(
                            Menu.NONE,
                            tabId,
                            Menu.NONE,
                            getString(tab.titleRes())
                        ).apply {
                            setIcon(tab.iconRes())
                        }
                    }
                }
            }

            selectedItemId = settings.getSelectedTabId()
        }
    }

    private fun updateSettingsSummary() {
        val highlightText = ArrayList<SettingItem>()
        val defTabTitle = getString(R.string.default_tab)
        // The subtitle is the title of the tab whose id matches the DEFAULT_TAB preference; if no
        // tab matches, blank_text is used.
        var defTabSubtitle = settings.getTabs().find {
            val preference = settings
            it.id == preference.prefs.getInt("DEFAULT_TAB", preference.fallbackDefaultTab)
        }?.let { getString(it.titleRes()) } ?: getString(R.string.blank_text)
        highlightText.add(SettingItem(0, defTabTitle, defTabSubtitle))

        val styleTitle = getString(R.string.tab_style)
        // The style row shows the label of the style whose mode equals the TAB_STYLE preference,
        // with blank_text when none matches.
        var styleSubtitle = TabStyleProvider.getStyles(this).find {
            val preference = settings
            it.mode == preference.prefs.getInt("TAB_STYLE", preference.fallbackTabStyle)
        }?.label ?: getString(R.string.blank_text)
        // Rows get ids 0 for the default tab and 1 for the style.
        highlightText.add(SettingItem(1, styleTitle, styleSubtitle))
        styleAdapter.submitList(highlightText)
    }

    private fun refreshTabEnabled() {
        val refreshPos = tabs.map { tab ->
            tab.editable = tab.id != 2
        }
        tabsAdapter.submitList(tabs)
    }

    // A tab shown or hidden, the default tab or the style chosen: saved, the preview and the main screen follow
    fun onTabSettingChanged() {
        // The in-memory list is saved first, because updateBottomNav and updateSettingsSummary
        // read tabs from settings, not from this list.
        settings.saveTabs(tabs)
        updateBottomNav()
        updateSettingsSummary()
        notifyConfigUpdated()
    }

    private fun notifyConfigUpdated() {
        // The change is announced through a local broadcast, so only receivers inside this app
        // process get it.
        val localBroadcastManager = ViewUtils.getLocalBroadcastManager(this)
        val intent = Intent("CONFIGURATION_UPDATED").apply {
            putExtra("CU_TYPE", "CU_TABS")
        }
        localBroadcastManager.sendBroadcast(intent)
    }

}
