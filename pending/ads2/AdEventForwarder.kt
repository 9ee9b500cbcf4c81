/*
 * Routes two unrelated callback streams through one object whose three untyped fields are cast
 * again for each event. Built from ad adapters, it forwards interstitial events to the
 * MediationInterstitialListener held in listener. Built from the photo search view model, it
 * handles network results and errors by updating the view model's paginator load state and handing
 * pages to the result handler. Which constructor was used decides which methods may be called,
 * because calling a method from the other stream fails with a ClassCastException.
 */
package ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.unsplash.pickerandroid.photopicker.data.SearchResponse
import disposables.Subscription
import pagination.PhotoSearch
import photos.LoadState
import photos.PhotoSearchViewModel
import reactive.ResultCallback
import retrofit2.Response

/**
 * Unified event receiver
 */
class AdEventForwarder private constructor(
    @JvmField val source: Any,
    @JvmField val target: Any,
    @JvmField val listener: Any
) : CustomEventInterstitialListener, ResultCallback {

    /**
     * In the ad form, source and target are both adapters and listener receives the forwarded
     * events.
     */
    constructor(
        source: CustomEventAdapter,
        target: CustomEventAdapter,
        listener: MediationInterstitialListener
    ) : this(source as Any, target as Any, listener as Any)

    /**
     * Arguments are stored in a different order than given: params becomes source and viewModel
     * becomes target, which onResponse and onError rely on.
     */
    constructor(
        viewModel: PhotoSearchViewModel,
        params: PhotoSearch.PhotoSearchSource,
        callback: PhotoSearch.PhotoResultHandler
    ) : this(params as Any, viewModel as Any, callback as Any)

    /**
     * Start and subscription signals leave the load state untouched.
     */
    override fun onStart() {}

    override fun onSubscribe(subscription: Subscription?) {}

    override fun onResponse(response: Any?) {
        // Unchecked cast: a response of any other type throws ClassCastException instead of
        // posting an error state.
        response as Response<*>?
        source as PhotoSearch.PhotoSearchSource
        target as PhotoSearchViewModel
        val paginator = target.paginator
        if (response != null) {
            if (response.isSuccessful) {
                // Example: key 3 with starting page 1 gives next 4, while key 1 gives null.
                val next = if (source.key == target.unsplashStartingPage) null else source.key + 1
                listener as PhotoSearch.PhotoResultHandler
                // A null body or null results makes the !! throw, so no load state is posted.
                listener.onResult(next, (response.body() as SearchResponse?)?.results!!)
                paginator.postValue(LoadState.LOADED)
                // Returning here skips the error post below.
                return
            }
        }
        // Reached for a null response or a non-success status, and a null response posts a null
        // message.
        paginator.postValue(LoadState.error(response?.message()))
    }

    override fun onAdLoaded() {
        zzo.zzd("Custom event adapter called onReceivedAd.")
        (listener as MediationInterstitialListener).onAdLoaded(source as CustomEventAdapter)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        zzo.zzd("Custom event adapter called onFailedToReceiveAd.")
        (listener as MediationInterstitialListener)
            .onAdFailedToLoad(target as CustomEventAdapter, errorCode)
    }

    /**
     * Same forwarding as the Int overload, but it passes the structured AdError.
     */
    override fun onAdFailedToLoad(adError: AdError) {
        zzo.zzd("Custom event adapter called onFailedToReceiveAd.")
        (listener as MediationInterstitialListener)
            .onAdFailedToLoad(target as CustomEventAdapter, adError)
    }

    override fun onAdOpened() {
        zzo.zzd("Custom event adapter called onAdOpened.")
        (listener as MediationInterstitialListener).onAdOpened(target as CustomEventAdapter)
    }

    override fun onAdClicked() {
        zzo.zzd("Custom event adapter called onAdClicked.")
        (listener as MediationInterstitialListener).onAdClicked(target as CustomEventAdapter)
    }

    override fun onAdClosed() {
        zzo.zzd("Custom event adapter called onAdClosed.")
        (listener as MediationInterstitialListener).onAdClosed(target as CustomEventAdapter)
    }

    override fun onAdLeftApplication() {
        zzo.zzd("Custom event adapter called onAdLeftApplication.")
        (listener as MediationInterstitialListener).onAdLeftApplication(target as CustomEventAdapter)
    }

    /**
     * Failures with no response also post an error state, with a null message when the throwable
     * is null.
     */
    override fun onError(e: Throwable?) {
        val paginator = (target as PhotoSearchViewModel).paginator
        paginator.postValue(LoadState.error(e?.message))
    }
}
