/*
 * Coordinates interstitial ads through shared companion state: one cached interstitialAd, a
 * loading flag and a queue of boolean callbacks. AdLoadCallback fills the cache and drains the
 * queue through notifyAdLoadListeners. Showing goes through showInterstitialAd, which installs
 * FullScreenCallbackAdapter so that the cache is emptied by any show event. Loads that need the
 * ads SDK are deferred through AdsInitialization.whenReady. The helper also binds native ads into
 * a container and loads banners.
 */
package ads3

import android.content.Context
import android.telecom.InCallService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.zenvovo.phoneapp.databinding.NativeAdUserListBinding
import com.zenvovo.phoneapp.utils.advertisment.AdsInitialization
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import utils.ViewUtils
import app.backup2.TrialManager

class FullScreenAdManager {
    companion object {
        /**
         * Shared by all instances. It is set by ensureInterstitialReady and cleared by
         * AdLoadCallback.
         */
        var loading: Boolean = false
        var interstitialAd: InterstitialAd? = null
        /**
         * Callbacks waiting for the load that is in progress. Each one receives true or false
         * once, and then the list is emptied.
         */
        val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()


    }

    var currentAd: InterstitialAd? = null

    fun showOrLoadFullScreenAd(
        adUnitId: String,
        fullScreenType: String,
        activity: FragmentActivity,
        callback: FullScreenAdCallback,
        owner: LifecycleOwner?
    ) {
        // Returns without calling the callback when the owner is destroyed. A null owner counts as
        // active.
        if (!FullScreenAdHelper.isLifecycleActive(owner)) return

        // Unless TrialManager.isTrialLocked() is true, nothing happens and the callback is never
        // invoked.
        if (TrialManager.isTrialLocked()) {
            // Only the after-call type reuses a cached ad or waits behind a running load. Every
            // other type, and an after-call request with no ad and no load running, falls through
            // to a fresh request.
            if (fullScreenType.equals("FS_AD_AFTER_CALL")) {
                if (interstitialAd != null) {
                    callback.onLoadStarted()
                    FullScreenAdHelper.showInterstitialAd(activity, owner, callback)
                    return
                } else if (loading) {
                    callback.onLoadStarted()
                    // The pending show goes into the same boolean queue, so it runs with the
                    // result of the load already in progress.
                    pendingCallbacks.add(PendingFullScreenShow(activity, owner, callback))
                    return
                }
            }

            // the mapping is only looked up; the request uses adUnitId
            val mapping = when (fullScreenType) {
                "FS_AD_AFTER_CALL" -> AdUnitMapping.afterCall
                "FS_AD_CUSTOMIZATION_SCREEN" -> AdUnitMapping.customization
                "FS_AD_PERSONALIZE_SCREEN" -> AdUnitMapping.customization
                "FS_AD_RECENT_LIST_SETTINGS" -> AdUnitMapping.recentListSettings
                else -> AdUnitMapping.afterCall
            }

            // onLoadStarted always comes before the deferred load, so the caller can show progress
            // before the SDK is ready.
            callback.onLoadStarted()
            currentAd = null
            val adRequest = AdRequest.Builder().build()

            AdsInitialization.whenReady(
                owner, DeferredAdAction(callback),
                DeferredInterstitialShow(activity, adUnitId, adRequest, owner, callback, this)
            )
        }
    }

    /**
     * Events reported for one full-screen attempt. onLoadStarted is sent before any load or show
     * begins.
     */
    interface FullScreenAdCallback {
        fun onDismissed()
        fun onFailed(reason: String)
        fun onShown()
        fun onLoadStarted()
    }

    object FullScreenAdHelper {

         /**
          * Reports through onResult whether an interstitial is ready. It reports false at once
          * unless the trial is locked and isEnabled is true. If an ad is cached, it reports true.
          * If a load is running, the caller is queued. Otherwise it marks loading, queues the
          * caller and requests an ad.
          */
         fun ensureInterstitialReady(
                service: InCallService,
                isEnabled: Boolean,
                onResult: (Boolean) -> Unit
        ) {
            if (TrialManager.isTrialLocked() && isEnabled) {
                if (interstitialAd != null) {
                    onResult(true)
                    return
                }
                if (loading) {
                    pendingCallbacks.add { onResult(it) }
                    return
                }
                loading = true
                // Queued before the request starts, so the listener is already in the list when
                // AdLoadCallback calls notifyAdLoadListeners.
                pendingCallbacks.add(PendingCheckCallback(onResult, 0))
                // Checks the cache again. If an ad is present, the queue is resolved at once
                // instead of starting a load.
                if (interstitialAd != null) {
                    loading = false
                    notifyAdLoadListeners(true)
                } else {
                    // the after-call mapping is only looked up; the request does not use it
                    val mapping = AdUnitMapping.afterCall
                    val adRequest = AdRequest.Builder().build()

                    // The safe cast yields a null owner when the service is not a LifecycleOwner.
                    AdsInitialization.whenReady(service as? LifecycleOwner, AdsReadyNoOp(),
                        InterstitialRequestAction(service, adRequest))

                }
            } else {
                onResult(false)
            }
        }

         /**
          * Takes a snapshot and clears the queue before invoking anything. Callbacks that queue
          * themselves again land in a fresh list and do not run in this pass. The list is also not
          * modified while it is being iterated.
          */
         fun notifyAdLoadListeners(isAdLoaded: Boolean) {
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            callbacks.forEach { it.invoke(isAdLoaded) }
        }

        /**
         * Uses the view's context as the owner only when that context implements LifecycleOwner;
         * otherwise the owner is null.
         */
        fun loadBannerAdInContext(
                view: AdView?,
                request: AdRequest
        ) = loadBannerAd(view, request, (view?.context) as? LifecycleOwner)



        fun loadBannerAd(
                view: AdView?,
                request: AdRequest,
                owner: LifecycleOwner?
        ) {
            view ?: return
            AdsInitialization.whenReady(owner, BannerAdReadyCallback(), BannerAdLoader(view, request))
        }

        fun isLifecycleActive(owner: LifecycleOwner?): Boolean {
            // Only the DESTROYED state returns false. A null owner gives null, which is not equal
            // to DESTROYED, so it counts as active, as do the INITIALIZED and CREATED states.
            return (owner?.lifecycle?.run { this }?.currentState != Lifecycle.State.DESTROYED)
        }

        fun getBackgroundUpdatedKey(): String {
            return JoltHelpers.JoltConfigValues.getString("uq_background_updated")
        }

        fun getCallButtonOptionsKey(): String {
            return JoltHelpers.JoltConfigValues.getString("uq_call_button_options")
        }

        fun showInterstitialAd(
                activity: FragmentActivity, owner: LifecycleOwner?,
                callback: FullScreenAdCallback
        ) {
            // A destroyed owner makes this return silently, and no callback event is sent.
            if (!isLifecycleActive(owner)) return

            if (activity.isFinishing || activity.isDestroyed) {
                callback.onFailed("Invalid context. Cannot show ad.")

            } else if (interstitialAd == null) {
                callback.onFailed("")

            } else {
                // The adapter is attached before show, so the show and dismiss events clear the
                // cache and reach the caller.
                interstitialAd?.fullScreenContentCallback =
                    FullScreenCallbackAdapter(owner, callback)

                interstitialAd?.show(activity)

            }
        }

        fun inflateNativeAd(
                context: Context,
                adContainer: ViewGroup,
                adR: NativeAd
        ) {
            // Headline text is always set. Body, call-to-action and icon are hidden when their
            // asset is null. The icon drawable is set as the view background.
            val inflater = LayoutInflater.from(context)
            val binding = NativeAdUserListBinding.inflate(inflater)
            val adView = binding.root
            adView.headlineView = binding.adHeadline
            adView.bodyView = binding.adBody
            adView.callToActionView = binding.adCallToAction
            adView.iconView = binding.adAppIcon
            binding.adHeadline.text = adR.headline
            binding.adBody.run {
                if (adR.body == null) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    text = adR.body
                }
            }
            binding.adCallToAction.run {
                if (adR.callToAction == null) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    text = adR.callToAction
                }
            }
            binding.adAppIcon.run {
                if (adR.icon == null) visibility = View.GONE
                else {
                    background = adR.icon?.drawable
                    visibility = View.VISIBLE
                }
            }
            // Called after every asset view has been assigned to the ad view, so the SDK sees the
            // views it should track.
            adView.setNativeAd(adR)
            // Replaces whatever the container held, so it only ever shows one native ad view.
            adContainer.removeAllViews()
            adContainer.addView(adView)
            ViewUtils.showView(adContainer)
        }


    }


}
