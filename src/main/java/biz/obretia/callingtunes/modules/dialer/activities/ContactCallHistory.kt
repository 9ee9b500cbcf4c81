/*
 * Shows the call history of one contact, passed in the intent extras under "SELECTED_CONTACT". If
 * that extra is absent, the screen shows a retry toast and closes. Otherwise it fills the header
 * with the contact's avatar and name, then asks the shared dialer view model for the calls that
 * match all of the contact's numbers. Each time that LiveData emits, a new list adapter is built
 * from the result. When TrialManager reports a locked trial, a banner ad is created once, loaded
 * and made visible below the list.
 */
package biz.obretia.callingtunes.modules.dialer.activities

import ads3.FullScreenAdManager
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.list.CallHistoryAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.calls.ui.AnalyticsLogger
import app.calls.ui.AdLoadFailureListener
import common.BaseCallActivity
import app.backup2.TrialManager
import app.ui.callbacks.ContactsHelper
import databinding.ContactCallHistoryBinding
import utils.ViewUtils
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.util.AdSizeProvider
import app.util.EdgeToEdge
import app.dialer.viewmodel.DialerViewModel
import models.RecentCall
import javax.inject.Inject

class ContactCallHistory : BaseCallActivity(), CallHistoryAdapter.ItemListener {

    /**
     * Filled by injection; as a lateinit it must be set before onCreate reaches the avatar load,
     * or that access throws.
     */
    @Inject
    lateinit var contactsHelper: ContactsHelper
    private var contact: Contact? = null
    private lateinit var binding: ContactCallHistoryBinding
    private var recentsHelper: CallHistoryAdapter? = null

    /**
     * The view model is scoped to this activity's store and is only created on the first read of
     * value in onCreate.
     */
    private val viewModelLazy = ViewModelLazy(
        DialerViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactCallHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root)

        // A missing intent or extra leaves contact null, which takes the toast-and-finish branch
        // below.
        contact = intent?.extras?.getParcelable("SELECTED_CONTACT")
        if (contact == null) {
            ViewUtils.showToast(this, getString(R.string.try_again))
            finish()
        } else {
            setupToolbar(binding.toolbar, "")
            val photoUri = contact!!.photoUri
            contactsHelper.loadAvatar(
                photoUri,
                binding.contactImage,
                contact!!.getDisplayName()
            )
            binding.contactName.text = contact!!.getDisplayName()
            binding.contactName.isSelected = true
            val linearLayoutManager = LinearLayoutManager(this)
            // With reverseLayout on, item 0 is drawn at the bottom and later items stack above it.
            linearLayoutManager.reverseLayout = true
            linearLayoutManager.stackFromEnd = false
            binding.callHistoryList.layoutManager = linearLayoutManager
            val viewModel = viewModelLazy.value

            // Every number the contact holds is sent in one query, so calls to and from any of
            // them share the list.
            val sourceLiveData = viewModel.launchPhoneHistory(contact!!.phoneNumbers.map { it.number }, -1)
            sourceLiveData.observe(this@ContactCallHistory) { callHistoryList ->
                // the list's adapter is made with the first calls (nothing else sets it)
                recentsHelper = CallHistoryAdapter(ArrayList(callHistoryList), this, this,
                    contact!!.getDisplayName(), contact!!.phoneNumbers.firstOrNull()?.number.orEmpty())
                binding.callHistoryList.adapter = recentsHelper
            }
            // This return only ends onCreate early, so the ad steps below run only while the trial
            // is locked.
            if (!TrialManager.isTrialLocked()) return
            // The null check keeps at most one AdView in the container, even if this code runs
            // again.
            if (adView == null) {
                adView = AdView(this)
                adView!!.adUnitId = JoltConfigValues.getString("uq_contact_call_history")
                adView!!.adListener = AdLoadFailureListener()
                binding.adViewContainer.addView(adView)

                val adSize: AdSize = AdSizeProvider.getAdSize(this)
                adView!!.setAdSize(adSize)
            }
            // A load failure is logged and not rethrown, so the container below is still shown.
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }

            ViewUtils.show(binding.adViewContainer)
        }
    }

    override fun onItemEvent(event: CallHistoryAdapter.ItemEvent) {
    }

    companion object {
        const val REQUEST_CODE = 0

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button closes the screen, and super still receives the item so its
        // result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
