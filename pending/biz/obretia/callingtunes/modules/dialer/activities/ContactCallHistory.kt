package biz.obretia.callingtunes.modules.dialer.activities

import app.adapters.RecentCallsAdapter
import ads3.FullScreenAdManager
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.list.CallHistoryAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.calls.ui.AnalyticsLogger
import app.calls.ui.BannerAdLoadFailureListener
import common.BaseCallActivity
import app.backup2.TrialManager
import app.ui.callbacks.ContactsHelper
import databinding.ContactCallHistoryBinding
import utils.ViewUtils
import kotlin.coroutines.EmptyCoroutineContext
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.util.AdSizeProvider
import app.util.EdgeToEdge
import app.dialer.viewmodel.DialerViewModel
import app.dialer.viewmodel.LoadHistoryBlock

class ContactCallHistory : BaseCallActivity(), CallHistoryAdapter.ItemListener {

    private lateinit var contactsHelper: ContactsHelper
    private var contact: Contact? = null
    private lateinit var binding: ContactCallHistoryBinding
    private var recentsHelper: RecentCallsAdapter? = null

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
        EdgeToEdge.enable(binding.root, true, 53)

        contact = intent?.extras?.getParcelable("SELECTED_CONTACT")
        if (contact == null) {
            ViewUtils.showToast(this, getString(R.string.try_again))
            finish()
        } else {
            setupToolbar(binding.toolbar, "")
            val photoUri = contact!!.photoUri
            contactsHelper.loadPhoto(
                photoUri,
                binding.contactImage,
                contact!!.displayName
            )
            binding.contactName.text = contact!!.displayName
            binding.contactName.isSelected = true
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.p1(true)
            linearLayoutManager.o1(false)
            binding.callHistoryList.layoutManager = linearLayoutManager
            val viewModel = viewModelLazy.value

            val sourceLiveData = liveData(
                EmptyCoroutineContext,
                block = LoadHistoryBlock(
                    viewModel,
                    contact!!.phoneNumbers,
                    -1,
                    null
                )
            )
            sourceLiveData.observe(this@ContactCallHistory) { callHistoryList ->
                recentsHelper?.setItem(callHistoryList)
            }
            if (!TrialManager.isTrialLocked) return
            if (adView == null) {
                adView = AdView(this)
                adView!!.setAdUnitId(JoltConfigValues.getString("uq_contact_call_history"))
                adView!!.setAdListener(BannerAdLoadFailureListener())
                binding.adViewContainer.addView(adView)

                val adSize: AdSize = AdSizeProvider.getAdSize(this)
                adView!!.setAdSize(adSize)
            }
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                AnalyticsLogger.logEvent("BannerLoadingError", e)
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
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
