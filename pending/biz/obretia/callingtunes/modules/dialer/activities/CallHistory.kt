package biz.obretia.callingtunes.modules.dialer.activities

import app.settings.ActionClickListener
import ads3.FullScreenAdManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.list.CallHistoryAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.ui.callbacks.ContactsHelper
import databinding.ActivityCallHistoryBinding
import dialogs.AlertDialogBuilder
import app.handlers.CallButtonListener
import app.handlers.TaggedClickListener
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
import views.show
import views.showIf
import views.showToast

class CallHistory : HistoryBaseActivity(), CallHistoryAdapter.ItemListener {
    lateinit var binding: ActivityCallHistoryBinding

    var callLog: RecentCall? = null
    lateinit var adapter: CallHistoryAdapter

    @Inject
    lateinit var contactsHelper: ContactsHelper

    val viewModel by viewModels<DialerViewModel>()

    var adView: AdView? = null

    override fun onItemEvent(event: CallHistoryAdapter.ItemEvent) {
        when (event) {
            is CallHistoryAdapter.ItemEvent.RemoveEvent -> {
                AlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).apply {
                    setCancelable(false)
                    setMessage(getString(R.string.call_history_remove))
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
        callLog = intent?.extras?.getParcelable("call")

        if (callLog == null) {
            showToast(getString(R.string.try_again))
            finish()
            return
        }

        applyToolbarStyle(binding.toolbar, "")

        if (TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this).apply {
                    adUnitId = JoltHelpers.getString("uq_call_history")
                    adListener = AdLoadFailureListener()
                }

                binding.adViewContainer.addView(adView)
                val adSize: AdSize = AdSizeProvider.getAdSize(this)
                adView?.setAdSize(adSize)
            }

            try {
                val adRequest: AdRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }

            binding.adViewContainer.show()
        }

        contactsHelper.setContactLogo(callLog!!.photoUri, binding.itemRecentsImage, callLog!!.name)
        binding.name.text = callLog?.name
        binding.name.isSelected = true
        binding.number.text = callLog?.number
        binding.number.showIf(callLog?.name != callLog?.number)
        binding.list.layoutManager = LinearLayoutManager(this).apply {
            reverseLayout = true
            stackFromEnd = false
        }
        binding.addToContact.apply {
            callLog?.let {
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
            setOnClickListener(ActionClickListener(this@CallHistory, 1))
        }
        binding.message.setOnClickListener(
            CallButtonListener(this@CallHistory, 1)
        )
        binding.callBtn.setOnClickListener(TaggedClickListener(this@CallHistory, 1))

        viewModel.launchPhoneHistory(listOf(callLog!!.number), -1)
            .observe(this, CallHistoryObserver(RepoDispatchFunction(this, 4)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
