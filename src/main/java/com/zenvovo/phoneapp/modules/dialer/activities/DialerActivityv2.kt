package com.zenvovo.phoneapp.modules.dialer.activities

import com.zenvovo.phoneapp.modules.dialer.fragments.DialerActions
import com.zenvovo.phoneapp.modules.dialer.fragments.OnFragmentActionListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.backup2.BackupManager
import app.backup2.GoogleBackupHelper
import app.backup2.LocaleManager
import app.cache.NotificationHelper
import app.dialer.listeners.ConsentFormDismissHandler
import app.dialer.listeners.ConsentFormLoadListener
import app.dialer.listeners.DialerNavDestinationListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.dialer.listeners.CallsFilterDialogBuilder
import app.dialer.listeners.ViewActionFunction
import com.zenvovo.phoneapp.data.model.getCallFilters
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.filter.ContactFilterController
import app.dialer.listeners.GroupCallsByMenuListener
import app.dialer.listeners.ListStyleMenuListener
import app.dialer.listeners.RecentlyDeletedMenuListener
import app.dialer.listeners.RecentsEmptyCheckListener
import app.dialer.listeners.SettingsMenuClickListener
import app.dialer.listeners.ContactSupportMenuListener
import app.dialer.listeners.ShowSelectionMenuListener
import app.dialer.viewmodel.DialerViewModel
import app.ui.binding.DialerActivityBinding
import app.ui.callbacks.ContactsHelper
import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.FeedbackSheet
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.DownloadFromPlayStoreActivity
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import app.dialer.actions.DialerClickListener
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import app.dialer.listeners.signInWithGoogle
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ui.base.BaseActivity
import app.dialer.actions.DialerMenuClickListener
import utils.ViewUtils
import utils.setVisible
import javax.inject.Inject

// The main screen: bottom tabs (recents, contacts, favourites, notes) over the navigation graph, the search bar
// (drawer menu, groups, filter, overflow menu), the drawer, the add-contact button and the dial-pad overlay.
// Notifications open it (missed calls, note reminders with REMINDER_ACTION_CALL / REMINDER_ACTION_MESSAGE,
// managed calls with "default_page").
class DialerActivityv2 : BaseActivity(), OnFragmentActionListener {

    @Inject
    lateinit var joltPreference: JoltPreference
    @Inject
    lateinit var backupManager: BackupManager
    @Inject
    lateinit var contactsHelper: ContactsHelper
    @Inject
    lateinit var languageHelper: LocaleManager
    @Inject
    lateinit var notificationUtil: NotificationHelper
    // Google sign-in and Drive (referral needs a signed-in account)
    @Inject
    lateinit var googleDriveHelper: GoogleBackupHelper

    private var dialerInjected = false

    lateinit var binding: DialerActivityBinding
    lateinit var navController: NavController

    val dialerViewModel: DialerViewModel by viewModels()

    // The ads consent (Google's consent form, shown at start where the law asks for it)
    lateinit var consentInformation: ConsentInformation
    lateinit var consentForm: ConsentForm

    // The banner ad's container (no ad is ever loaded here; it shows only on the tabs)
    val adViewContainer: View
        get() = binding.adContainer

    // The destination the navigation graph shows now (null before the graph is set)
    val currentDestinationId: Int?
        get() = if (::navController.isInitialized) navController.currentDestination?.id else null

    override fun inject() {
        if (!dialerInjected) {
            dialerInjected = true
            (generatedComponent() as DialerActivityInjector).injectDialerActivityv2(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHost.navController
        // The saved tabs (TabsActivity): shown ones in their order, with the saved label style
        binding.bottomNav.labelVisibilityMode = joltPreference.prefs.getInt("TAB_STYLE", joltPreference.fallbackTabStyle)
        binding.bottomNav.menu.apply {
            clear()
            joltPreference.getTabs().filter { it.enabled }.forEach { add(0, navigation.toMenuItemId(it.id), 0, it.titleRes()).setIcon(it.iconRes()) }
        }
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        navController.addOnDestinationChangedListener(DialerNavDestinationListener(this))

        setupSearchBar()
        setupDrawer()
        DhunUtil.scheduleRefreshWorkers(this)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(),
            ConsentFormDismissHandler(this)) { ViewUtils.log("Consent info: ${it.message}") }
        if (savedInstanceState == null) checkIntegrity()

        binding.addContactsButton.setOnClickListener {
            ViewUtils.logEvent(AnalyticsEvent("ADD_CONTACT_CLICKED", 1))
            try {
                startActivity(Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE))
            } catch (e: Exception) {
                ViewUtils.showToast(this, getString(R.string.no_app_cound))
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> closeDrawerIfOpen()
                    hideDialerOverlay() -> Unit
                    !navController.popBackStack() -> finish()
                }
            }
        })

        // The saved default tab (TabsActivity) opens first
        if (savedInstanceState == null) binding.bottomNav.selectedItemId = joltPreference.getSelectedTabId()
        if (savedInstanceState == null) handleIntent(intent)
        sDialerReady = true
        ViewUtils.getLocalBroadcastManager(this).registerReceiver(recentsUpdated, android.content.IntentFilter("RECENTS_UPDATED"))
    }

    // The recents' settings changed (GroupCallsBy): the call log is read again
    private val recentsUpdated = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) = dialerViewModel.refreshRecent()
    }

    override fun onDestroy() {
        ViewUtils.getLocalBroadcastManager(this).unregisterReceiver(recentsUpdated)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        updateFilterDot()
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    // Opens the tab a notification asks for, the dial pad for a tel: link, or the reminder's call / message.
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val page = intent.getIntExtra("default_page", -1)
        val menu = binding.bottomNav.menu
        if (page in 0 until menu.size()) {
            binding.bottomNav.selectedItemId = menu.getItem(page).itemId
        }
        val number = intent.getStringExtra("PHONE_NUMBER")
        when (intent.action) {
            "REMINDER_ACTION_CALL" -> if (!number.isNullOrEmpty()) {
                showDialerOverlay(number)
            }
            "REMINDER_ACTION_MESSAGE" -> if (!number.isNullOrEmpty()) {
                try {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)))
                } catch (e: Exception) {
                    ViewUtils.showToast(this, getString(R.string.no_app_cound))
                }
            }
            Intent.ACTION_DIAL, Intent.ACTION_VIEW -> intent.data?.takeIf { it.scheme == "tel" }?.let {
                showDialerOverlay(it.schemeSpecificPart)
            }
        }
    }

    private fun setupSearchBar() {
        val searchBar = binding.searchBar
        // Opens the search that fits the tab: notes search on the notes tab, else contacts and recents
        searchBar.searchBarCard.setOnClickListener {
            when (currentDestinationId) {
                R.id.nav_notes -> navController.navigate(R.id.searchNotesFragment, null, null)
                else -> navController.navigate(R.id.searchFragment, Bundle(), null)
            }
        }
        searchBar.tvSearch.setOnClickListener { searchBar.searchBarCard.performClick() }
        searchBar.menu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        searchBar.groups.setOnClickListener { navController.navigate(R.id.nav_groups) }
        searchBar.more.setOnClickListener { showOverflowMenu(it) }
        // The recents' call filter or the contact-source filter (DialerClickListener's branch 0)
        searchBar.filterIcon.setOnClickListener {
            if (currentDestinationId == R.id.nav_recents) {
                val callFilters = getCallFilters()
                val listener = CallsFilterDialogBuilder(this, callFilters.map { getString(it.title) }.toTypedArray(), callFilters)
                MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).apply {
                    setCancelable(false)
                    listener(this)
                }.create().show()
            } else if (currentDestinationId == R.id.nav_contacts) {
                ContactFilterController(this, joltPreference, contactsHelper, ViewActionFunction(this, 0))
            }
        }
    }

    // The overflow menu of the search bar; its items depend on the tab.
    private fun showOverflowMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        val menu = popupMenu.menu

        val currentFragmentId = navController.currentDestination?.id

        menu.add(0, 0, 0, getString(R.string.settings))
            .setOnMenuItemClickListener(SettingsMenuClickListener(this))

        if (currentFragmentId == R.id.nav_fav) {
            menu.add(0, 0, 0, getString(R.string.reorder_favourites))
                .setOnMenuItemClickListener(ShowSelectionMenuListener(this))
        }

        if (currentFragmentId == R.id.nav_fav || currentFragmentId == R.id.nav_recents) {
            menu.add(0, 0, 0, getString(R.string.list_style))
                .setOnMenuItemClickListener(ListStyleMenuListener(this))
        }

        if (currentFragmentId == R.id.nav_recents && dialerViewModel.recentsOptionsHidden.value == false) {
            menu.add(0, 0, 0, getString(R.string.recently_deleted))
                .setOnMenuItemClickListener(RecentlyDeletedMenuListener(this))
            menu.add(0, 0, 0, getString(R.string.group_calls_by))
                .setOnMenuItemClickListener(GroupCallsByMenuListener(this))
            val recentCalls = dialerViewModel.recentCalls.value
            if (recentCalls != null && recentCalls.isNotEmpty()) {
                menu.add(0, 0, 0, getString(R.string.clear_recent))
                    .setOnMenuItemClickListener(RecentsEmptyCheckListener(this))
            }
        }

        menu.add(0, 0, 0, getString(R.string.help_and_feedback))
            .setOnMenuItemClickListener(ContactSupportMenuListener(this))

        popupMenu.show()
    }

    private fun setupDrawer() {
        binding.navView.setNavigationItemSelectedListener { item -> onDrawerItemSelected(item) }
    }

    // The drawer's items.
    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawer_buy_pro -> {
                closeDrawerIfOpen()
                startActivity(Intent(this, JoltProPackages::class.java))
            }
            // Refer and earn: the referral screen once signed in with Google, else the sign-in first
            R.id.drawer_referral -> {
                closeDrawerIfOpen()
                if (googleDriveHelper.isSignedIn() && joltPreference.getGoogleData() != null) {
                    ViewUtils.logEvent(AnalyticsEvent("REFERRAL_FROM_MENU", 1))
                    startActivity(Intent(this, ReferralActivity::class.java))
                } else {
                    lifecycleScope.launch { signInWithGoogle() }
                }
            }
            R.id.drawer_feedback -> {
                closeDrawerIfOpen()
                FeedbackSheet().show(supportFragmentManager, "feedback")
            }
            R.id.drawer_manage_calls -> DialerMenuClickListener(this, 1).onClick(binding.navView)
            R.id.drawer_customize -> DialerClickListener(this, 1).onClick(binding.navView)
            R.id.drawer_privacy_policy -> {
                closeDrawerIfOpen()
                ViewUtils.openUrl(this, JoltHelpers.JoltConfigValues.getString("privacy_policy"))
            }
            else -> return false
        }
        return true
    }

    // A tab's selection toolbar closed: the main screen leaves selection mode
    override fun changeFragment(action: DialerActions) {
        when (action) {
            DialerActions.RESET_UI -> dialerViewModel.loading.value = false
        }
    }

    fun loadConsentForm() =
        UserMessagingPlatform.loadConsentForm(this, ConsentFormLoadListener(this)) { ViewUtils.log("Consent form: ${it.message}") }

    // Play Integrity: the token goes to the Jolt server, whose verdict decides what follows (IntegrityCheckCoroutine)
    private fun checkIntegrity() {
        IntegrityManagerFactory.createStandard(this)
            .prepareIntegrityToken(StandardIntegrityManager.PrepareIntegrityTokenRequest.builder().build())
            .addOnSuccessListener { provider ->
                provider.request(StandardIntegrityManager.StandardIntegrityTokenRequest.builder().build())
                    .addOnSuccessListener(::onIntegrityToken)
            }
    }

    // (the branches of app/data/dao/AssignedContactCallback and of the settings package's InsetsAndCompleteListener,
    // which stay in pending/ with their other screens' branches)
    fun onIntegrityToken(token: StandardIntegrityManager.StandardIntegrityToken) {
        ViewUtils.log("Integrity Token received")
        lifecycleScope.launch(block = IntegrityCheckCoroutine(this, token))
    }

    // Play's dialog for an app it does not recognize was cancelled: the app is to be installed from the Play Store
    fun onIntegrityDialogComplete(task: Task<Int>) {
        if (task.result == 2) {
            startActivity(Intent(this, DownloadFromPlayStoreActivity::class.java))
            finishAffinity()
        }
    }

    // Search (and the groups screen) closed: back to the tab it was opened from
    fun resetSearch() {
        navController.popBackStack()
    }

    fun closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    // The tabs (recents, contacts, favourites, notes) show the bottom bar and the add-contact button; other
    // destinations (search, groups, contact info) take the whole screen.
    fun updateSelectionUi(isMainTab: Boolean) {
        binding.bottomNav.setVisible(isMainTab)
        binding.addContactsButton.setVisible(isMainTab && currentDestinationId == R.id.nav_contacts)
    }

    // The dot on the filter icon shows that the shown list is filtered (contact accounts chosen in the filter).
    fun updateFilterDot() {
        val filtered = if (currentDestinationId == R.id.nav_recents) joltPreference.getCallTypeFilter() != -1
        else joltPreference.sharedPreferences.getStringSet("ignored_contact_sources_2", null)?.isNotEmpty() == true
        binding.searchBar.filterDot.setVisible(filtered && binding.searchBar.filterIcon.visibility == View.VISIBLE)
    }

    fun getSearchTextView(): TextView = binding.searchBar.tvSearch

    // Shows the dial pad over the tabs (with a number typed in when given).
    fun showDialerOverlay(number: String? = null) {
        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, "biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment")
        if (number != null) fragment.arguments = Bundle().apply { putString("number", number) }
        binding.dialerFragmentContainer.setVisible(true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.dialer_fragment_container, fragment, "dialer_overlay")
            .commit()
    }

    // Removes the dial pad overlay; false when it was not shown.
    fun hideDialerOverlay(): Boolean {
        val overlay = supportFragmentManager.findFragmentByTag("dialer_overlay") ?: return false
        supportFragmentManager.beginTransaction().remove(overlay).commit()
        return true
    }

    companion object {
        // Whether the main screen has been created in this process
        @JvmField
        var sDialerReady = false

        // Whether the main screen is in the foreground
        @JvmField
        var isActive = false
    }
}
