/*
 * Shows the detail screen for one recent call, taken from the intent extra "call". The header
 * holds the avatar, name and number, with buttons to open or add the contact, send a message or
 * place a call. Below it is a list of every logged call for that number. While the trial is
 * locked, a banner ad is added and loaded above the content. History comes from
 * DialerViewModel.launchPhoneHistory: the first non-null emission builds the CallHistoryAdapter,
 * later emissions are diffed into it, and each one rebuilds the sticky header decoration. Row
 * removals go through a confirmation dialog whose Yes handler is a CallHistoryRemoveListener.
 */
package biz.obretia.callingtunes.modules.dialer.activities

import ads3.FullScreenAdManager
import android.content.DialogInterface
import android.content.Intent
import android.provider.ContactsContract
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.list.CallHistoryAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.ui.callbacks.ContactsHelper
import databinding.ActivityCallHistoryBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import calls.ContactCallHelper
import decorations.StickyHeaderDecoration
import historylist.CallHistoryDiffCallback
import observers.DecorationObserver
import javax.inject.Inject
import models.RecentCall
import app.backup2.TrialManager
import app.calls.ui.AdLoadFailureListener
import app.calls.ui.AnalyticsLogger
import app.calls.ui.CallHistoryRemoveListener
import ui.HistoryBaseActivity
import app.util.AdSizeProvider
import app.util.applyEdgeToEdge
import app.dialer.viewmodel.DialerViewModel
import utils.show
import utils.showIf
import utils.showToast

class CallHistory : HistoryBaseActivity(), CallHistoryAdapter.ItemListener {
    lateinit var binding: ActivityCallHistoryBinding

    /**
     * Set once in onCreate; the later code dereferences it with !! because onCreate returns early
     * when it is null.
     */
    var callLog: RecentCall? = null
    /**
     * Created on the first non-null history emission; the observer checks ::adapter.isInitialized
     * to choose between building and diffing.
     */
    lateinit var adapter: CallHistoryAdapter

    @Inject
    lateinit var contactsHelper: ContactsHelper

    val viewModel by viewModels<DialerViewModel>()

    /**
     * Created only while the trial is locked, and stays null otherwise.
     */
    var adView: AdView? = null

    override fun onItemEvent(event: CallHistoryAdapter.ItemEvent) {
        when (event) {
            is CallHistoryAdapter.ItemEvent.RemoveEvent -> {
                MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).apply {
                    setCancelable(false)
                    setMessage(getString(R.string.call_history_remove))
                    // The removed item and its position are handed to the listener, which runs
                    // only on Yes; the dialog cannot be cancelled by back or outside touch.
                    setPositiveButton(getString(R.string.yes), DialogInterface.OnClickListener(CallHistoryRemoveListener(this@CallHistory, event.item, event.position)))
                    setNegativeButton(getString(R.string.no)) { dialogInterface,_ -> dialogInterface.dismiss() }
                }.create().show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallHistoryBinding.inflate(
            layoutInflater,
            null,
            false
        )

        setContentView(binding.root)
        applyEdgeToEdge(binding.root, isExpressive = true)
        // A missing extra, or one of another type, gives null here.
        callLog = intent?.extras?.getParcelable("call")

        // Without a call record there is nothing to show, so the screen closes and returns before
        // any !! below can run on null.
        if (callLog == null) {
            showToast(getString(R.string.try_again))
            finish()
            return
        }

        setupToolbar(binding.toolbar, "")

        if (TrialManager.isTrialLocked()) {
            // The guard keeps a second AdView from being added to the container.
            if (adView == null) {
                adView = AdView(this).apply {
                    adUnitId = JoltHelpers.JoltConfigValues.getString("uq_call_history")
                    adListener = AdLoadFailureListener()
                }

                binding.adViewContainer.addView(adView)
                // The banner size is set before the load request below, as the ads library
                // requires.
                val adSize: AdSize = AdSizeProvider.getAdSize(this)
                adView?.setAdSize(adSize)
            }

            // A failure while loading is logged instead of crashing the screen.
            try {
                val adRequest: AdRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }

            binding.adViewContainer.show()
        }

        contactsHelper.loadAvatar(callLog!!.photoUri, binding.itemRecentsImage, callLog!!.name)
        binding.name.text = callLog?.name
        binding.name.isSelected = true
        binding.number.text = callLog?.number
        // The number line is hidden when it equals the name; for example, an unsaved caller whose
        // name is the number shows only one line.
        binding.number.showIf(callLog?.name != callLog?.number)
        binding.list.layoutManager = LinearLayoutManager(this).apply {
            // With reverseLayout, adapter position 0 is drawn at the bottom, so the entries appear
            // in the reverse of list order.
            reverseLayout = true
            stackFromEnd = false
        }
        binding.addToContact.apply {
            // If callLog were null, the elvis return would leave onCreate and skip the remaining
            // setup; the button's icon and description depend on whether a contact exists.
            callLog?.let {
                // Any contactId other than -1 or -404 counts as an existing contact; the click
                // handler below applies the same test.
                val contactExists = it.contactId != -1 && it.contactId != -404

                setIconResource(
                    if (contactExists) R.drawable.account_circle_fill
                    else R.drawable.person_add_fill
                )
                contentDescription = getString(
                    if (contactExists)
                        R.string.view_contact
                    else
                        R.string.menu_add_to_contact
                )
            } ?: return
            setOnClickListener {
                // the number's contact when there is one, else a new or existing contact with the number
                val call = callLog ?: return@setOnClickListener
                if (call.contactId != -1 && call.contactId != -404) {
                    ContactCallHelper.openContact(call.contactId, this@CallHistory)
                } else {
                    // startActivity throws when no app handles ACTION_INSERT_OR_EDIT, so that case
                    // shows a toast instead.
                    try {
                        startActivity(
                            Intent(Intent.ACTION_INSERT_OR_EDIT)
                                .setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                                .putExtra(ContactsContract.Intents.Insert.PHONE, call.number)
                        )
                    } catch (e: Exception) {
                        showToast(getString(R.string.try_again))
                    }
                }
            }
        }
        binding.message.setOnClickListener {
            ContactCallHelper.sendMessage(this@CallHistory, callLog?.number!!)
        }
        binding.callBtn.setOnClickListener {
            // The record's emergency flag is passed through with the number.
            ContactCallHelper.placeCall(
                this@CallHistory, callLog?.number!!, null, callLog!!.emergency
            )
        }

        viewModel.launchPhoneHistory(listOf(callLog!!.number), -1)
            .observe(this, CallHistoryObserver { p1 ->
                val entries = p1 as List<Any?>?
                if (!::adapter.isInitialized) {
                    // A null first emission leaves the adapter uninitialized, so the next emission
                    // tries to build it again.
                    if (entries != null) {
                        val newAdapter = CallHistoryAdapter(
                            ArrayList(entries.filterIsInstance<RecentCall>()),
                            this,
                            this,
                            callLog?.name!!,
                            callLog?.number!!,
                        )
                        adapter = newAdapter
                        binding.list.adapter = newAdapter
                    }
                } else {
                    val newEntries = ArrayList(entries!!.filterIsInstance<RecentCall>())
                    // The diff is calculated before recentCalls is replaced, because the callback
                    // reads the adapter's current list as the old side; dispatching afterwards
                    // animates only the changed rows.
                    val diffResult = DiffUtil.calculateDiff(CallHistoryDiffCallback(adapter, newEntries))
                    adapter.recentCalls = newEntries
                    diffResult.dispatchUpdatesTo(adapter)
                }
                if (::adapter.isInitialized) {
                    // Drop old decorations before attaching a fresh header decoration
                    while (binding.list.itemDecorationCount > 0) {
                        binding.list.removeItemDecorationAt(0)
                    }
                    val decoration = StickyHeaderDecoration(adapter)
                    binding.list.addItemDecoration(decoration)
                    adapter.registerAdapterDataObserver(DecorationObserver(decoration))
                }
                // The observer lambda yields Unit explicitly.
                Unit
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen before super handles the item.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
