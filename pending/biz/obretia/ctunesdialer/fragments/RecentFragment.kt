/*
 * Shows the recent-calls list in a RecyclerView and mixes native ads into it. Recents flow from
 * the activity-scoped view model's LiveData into updateRecents, which maps them into typed rows,
 * builds the adapter on the first update and resubmits the list on later ones. When ads apply, an
 * AdLoader fetches native ads; once it stops loading, refreshNativeAds fills empty AppAd rows and
 * calls updateRecents again with the list left unmapped. Row clicks come back through
 * onItemClicked, which hands the number to m.c, opens CallHistory or shows a popup menu. binding
 * is set in onViewCreated and must be set before any other method touches the views.
 */
package biz.obretia.ctunesdialer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import calls.recent.list.adapter.RecentsAdapter
import com.bumptech.glide.Glide
import com.github.florent37.application.provider.ApplicationProvider
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AppAd
import d.k.b.d.a
import d.v.a.c
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import phone.dialer.app.databinding.FragmentRecentBinding
import phone.dialer.app.presentation.main.viewmodel.RecentsViewModel
import phone.dialer.app.ui.base.BaseAdFragment
import phone.dialer.app.utils.AdsHelper
import phone.dialer.app.utils.Analytics
import phone.dialer.app.utils.TrialManager
import phone.dialer.app.utils.mappers.CallMapper
import q.u.m

class RecentFragment : BaseAdFragment(R.layout.fragment_recent), RecentsAdapter.OnItemClickListener {

    /**
     * Scoped to the host activity, so the same RecentsViewModel instance is shared with anything
     * else in that activity that asks for it.
     */
    private val viewModel by activityViewModels<RecentsViewModel>()

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentRecentBinding

    /**
     * Stays null until the first updateRecents call, which decides between creating the adapter
     * and resubmitting to it.
     */
    private var recentsAdapter: RecentsAdapter? = null

    /**
     * Holds the placeholder ad job so onDestroyView can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Dispatches on the Click subtype from the adapter; a branch that needs the activity does
     * nothing when the fragment is detached.
     */
    override fun onItemClicked(clicked: RecentsAdapter.Click) {
        when (clicked) {
            is RecentsAdapter.Click.Call -> {
                val mappedCall = clicked.call

                Analytics.logEvent("CALL_FRM_RECENTS")

                activity?.let {
                    m.c(it, mappedCall.number)
                }
            }

            is RecentsAdapter.Click.History -> {
                // The whole call object travels as the "call" extra, so its type must be storable
                // in an Intent.
                startActivity(
                    Intent(activity, CallHistory::class.java)
                        .putExtra("call", clicked.call)
                )
            }

            is RecentsAdapter.Click.Contact -> {
                activity?.let {
                    m.D(it, clicked.call.contactKey)
                }
            }

            is RecentsAdapter.Click.Menu -> {
                // Both colors are resolved each time the menu opens, from the activity's current
                // theme and resources.
                activity?.let { act ->
                    val color = ContextCompat.getColor(act, R.color.colorTextPrimary)
                    val menuColor = ContextCompat.getColor(act, R.color.recent_menu_color)

                    // Two items: one reuses the Call branch's m.c call and the other repeats the
                    // History branch's launch, so all three paths should change together.
                    val popup = popupMenu {
                        section {
                            item {
                                label = "Call"
                                labelColor = color
                                iconColor = menuColor
                                callback = {
                                    m.c(act, clicked.call.number)
                                }
                            }
                            item {
                                label = "Call history"
                                labelColor = color
                                iconColor = menuColor
                                callback = {
                                    startActivity(
                                        Intent(act, CallHistory::class.java)
                                            .putExtra("call", clicked.call)
                                    )
                                }
                            }
                        }
                    }
                    // Anchored to the row view that the adapter passed in the click.
                    popup.show(act, clicked.view)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recentBinding = FragmentRecentBinding.bind(view)
        binding = recentBinding

        /* setup placeholder text and image */
        binding.placeholder.plTitle.text = getString(R.string.no_recents)
        binding.placeholder.plMessage.text = getString(R.string.recent_desc)
        Glide.with(this).load(
            R.drawable.ic_undraw_empty_xct9
        ).into(binding.placeholder.plImage)

            // Observing with viewLifecycleOwner stops updates when the view is destroyed; the
            // activity check covers delivery while detached.
            viewModel.recents.observe(
                viewLifecycleOwner,
                { recents ->
                    if (activity != null) {
                        updateRecents(recents)
                    }
                }
            )
            // lifecycleScope follows the fragment rather than its view, so this job is cancelled
            // explicitly in onDestroyView to avoid writing into a dead binding.
            loadJob = lifecycleScope.launch {
                try {
                    nativeAd = AdsHelper.loadNativeAd(
                        context,
                        binding.placeholder.nativeAdContainer,
                        "YOUR_PLACEHOLDER_NATIVE_AD_UNIT_ID",
                        logTag
                    )
                } catch (e: Exception) {}
            }

    }

    override fun onActivityResult(requestcode: Int, resultcode: Int, data: Intent?) {
        super.onActivityResult(requestcode, resultcode, data)
        // Only request code 101 is handled; other codes fall through after the super call.
        when (requestcode) {
            // speech recognition result
            101 -> {
                if (resultcode == Activity.RESULT_OK && data != null) {
                    val result = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    )
                    if (result != null) {
                        // Takes the first entry of the recognizer results.
                        val spokenText = result[0]
                    }
                }
            }
        }
    }

    // Map call to type

    fun updateRecents(newList: List<Any>, isAdLoadingEnd: Boolean = true) {
        // Returns early when detached, because the adapter needs the activity.
        val act = activity ?: return
        // items is rebuilt from scratch; with isAdLoadingEnd false the list is already typed (it
        // came from refreshNativeAds), so remapping is skipped.
        items.apply {
            clear()
            if (isAdLoadingEnd) {
                addAll(CallMapper.mapToType(newList))
            } else addAll(newList)
        }
        // A snapshot is handed to the adapter so later clears of items do not change what it
        // shows.
        val adapterList = items.toList()
        if (recentsAdapter == null) {
            binding.list.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            // Create new Adapter and set it
            recentsAdapter = RecentsAdapter(
                adapterList,
                act,
                this
            )
            binding.list.adapter = recentsAdapter
        } else {
            recentsAdapter!!.submitRecents(adapterList)
        }
        // Ad fetching starts only on a mapped update with at least one row; cached ads are reused
        // instead of fetching again.
        if (isAdLoadingEnd) {
            if (newList.isNotEmpty()) {
                if (nativeAds.isNotEmpty()) refreshNativeAds()
                else {
                    val purchased = ApplicationProvider.application?.let {
                        a.G0(it).getString("is_user_purchased", "")
                    } ?: ""
                    // ads are shown only to users who did not purchase and whose trial has ended
                    val shouldShowAds = purchased.isEmpty() &&
                            TrialManager.trialInfo.endsOn <= System.currentTimeMillis()
                    val adContext = context
                    // isAdLoading stops a second loader from starting while one is in flight.
                    if (shouldShowAds && !isAdLoading && adContext != null) {
                        a.H0("$logTag multiple ad loading started")
                        adLoader = AdLoader.Builder(adContext, "YOUR_RECENTS_NATIVE_AD_UNIT_ID")
                            .forNativeAd { ad ->
                                nativeAds.add(ad)
                                // Each ad is cached, but rows refresh only once the loader has
                                // finished, so a batch causes one refresh rather than one per ad.
                                if (!adLoader.isLoading) refreshNativeAds()
                            }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    // A failure also refreshes when loading is over, which clears
                                    // isAdLoading even if no ad arrived.
                                    if (!adLoader.isLoading) refreshNativeAds()
                                }
                            })
                            .build()
                        isAdLoading = true
                        // Requests up to 4 native ads in one batch.
                        adLoader.loadAds(AdRequest.Builder().build(), 4)
                    }
                }
            }
        }
        setupItemDecoration()
        // The second argument is true when the adapter is null or has no items.
        a.g(binding.placeholder.root, (recentsAdapter?.itemCount ?: 0) <= 0)
    }

    fun setupItemDecoration() {
        // Removing at index 0 until none remain leaves exactly one decoration, since this runs on
        // every list update.
        while (binding.list.itemDecorationCount > 0) {
            binding.list.removeItemDecorationAt(0)
        }
        val recentsDecoration = c(recentsAdapter!!)
        binding.list.addItemDecoration(recentsDecoration)

        // The observer calls g() on the decoration whenever the adapter reports onChanged.
        recentsAdapter!!.registerAdapterDataObserver(AdapterChangeObserver(recentsDecoration))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun refreshNativeAds() {
        // Cleared first so a later mapped update may start a new loader even when nothing was
        // cached.
        isAdLoading = false
        if (nativeAds.isEmpty()) return

        items.apply {
            // A copy is needed because updateRecents clears items before adding this list; passing
            // items itself would leave it empty.
            val newList = toList().toMutableList()
            for (item in newList) {
                if (item is AppAd && item.nativeAd == null) {
                    // Only ad rows without an ad get one, picked at random from the cache, so a
                    // single ad can fill several rows.
                    item.nativeAd = nativeAds.random()
                }
            }
            // Passing false keeps the list unmapped and skips the ad-loading branch, so this call
            // cannot start another loader.
            updateRecents(newList, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
    }

    private class AdapterChangeObserver(private val itemDecoration: c) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            itemDecoration.g()
        }
    }
}
