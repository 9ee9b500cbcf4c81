/*
 * Backs a RecyclerView that pages full screen through a mixed list of ad entries and media URL
 * strings. getItemViewType sorts each entry by its guessed content type, and onCreateViewHolder
 * inflates the matching layout and wires its attribution and assign buttons to listener objects
 * built with the adapter and the holder. onBindViewHolder then shows an ad, plays video or audio
 * through a player from PlayerCache, or loads an image with Glide. It also fills credit text from
 * the Unsplash or Pexels detail caches. Bottom bars are padded by the supplied window insets, and
 * a holder's player is released by position when the row is recycled.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AppAd

import app.callbacks.AvatarSelectionHandler
import app.callbacks.PexelsLinkOpener
import app.callbacks.ProfileLinkOpener
import app.callbacks.VideosLinkOpener
import app.dialer.list.ViewInflater
import app.ui.binding.GoogleFullscreenNativeadBinding
import app.ui.binding.ItemImageBinding
import app.ui.binding.ItemListContainerFullscreenBinding
import app.ui.binding.ItemVideoFullscreenWoInfoBinding
import utils.logMessage
import app.backup.MultiClickListener
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.helpers.CacheProxy
import app.helpers.PlayerCache
import utils.ViewUtils.hideView
import utils.isPexelsPhotoUrl
import utils.isPexelsVideoUrl
import utils.isUnsplashUrl
import utils.ViewUtils.isVideo
import utils.logDebug
import utils.toImageId
import utils.ViewUtils.showView

import java.net.URLConnection

/**
 * Each entry of items is expected to be an AppAd or a String; any other object gets view type 0,
 * which lands on the ad holder, whose bind casts the entry to AppAd.
 */
class FullscreenImageAdapter(private val cacheProxy: CacheProxy,
                             private val categoryName: String,
                             private val insets: Insets,
                             private val context: Context,
                             var items: ArrayList<Any>,
                             private val zoomDisabled: Boolean,
                             val primaryOptions: ProfileLinkOpener,
                             val secondaryOptions: PexelsLinkOpener,
                             val tertiaryOptions: VideosLinkOpener,
                             val quaternaryOptions: AvatarSelectionHandler,
                             val unsplashDetails: CategoryPhotoCache,
                             val pexelsPhotoDetails: PexelsPhotoCache,
                             val pexelsDetails: PexelsVideoCache
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Each holder keeps its view binding so onBindViewHolder can reach the row's views without
     * looking them up again.
     */
    class NativeAdViewHolder(val binding: ItemListContainerFullscreenBinding) : ViewHolder(binding.root)

    class ImageViewHolder(val binding: ItemImageBinding) : ViewHolder(binding.root)

    class VideoViewHolder(val binding: ItemVideoFullscreenWoInfoBinding) : ViewHolder(binding.root)

    companion object {
        /**
         * Inflates a fresh ad layout on every call, fills it, and then swaps it into adContainer.
         * With a null nativeAd it shows the invite layout instead, with a
         * MultiClickListener(context, 2) on the invite view. It sits in the companion object so it
         * can be called without an adapter instance.
         */
        fun bindNativeAd(context: Context, adContainer: ViewGroup, nativeAd: NativeAd?) {
            val inflater = LayoutInflater.from(context)
            // Inflated with no parent and not attached; the view only joins the container at the
            // end, after every field is filled.
            val binding = GoogleFullscreenNativeadBinding.inflate(inflater, null, false)

            val nativeAdView = binding.nativeAdLayout
            val advertiserView = binding.adAdvertiser
            val appIconView = binding.adAppIcon
            val adBodyView = binding.adBody
            val adCallToActionView = binding.adCallToAction
            val adHeadlineView = binding.adHeadline
            val mediaView = binding.adMedia
            val starRatingView = binding.adStars
            val adRatingBar = binding.invite
            val llNativeAdView = binding.inviteLayout
            val llMainNativeAdView = binding.llMain

            // The null case hides both the ad body and the media view, leaving only the invite
            // layout visible.
            if (nativeAd == null) {
                showView(llNativeAdView)
                adRatingBar.setOnClickListener(MultiClickListener(context, 2))
                hideView(llMainNativeAdView)
                hideView(mediaView)
            } else {
                hideView(llNativeAdView)
                showView(llMainNativeAdView)
                showView(mediaView)
                // The asset views are registered with the NativeAdView before setNativeAd is
                // called at the end, so the SDK knows which view shows which asset.
                nativeAdView.headlineView = adHeadlineView
                nativeAdView.bodyView = adBodyView
                nativeAdView.callToActionView = adCallToActionView
                nativeAdView.iconView = appIconView
                nativeAdView.starRatingView = starRatingView
                nativeAdView.advertiserView = advertiserView
                nativeAdView.mediaView = mediaView

                // The media view stays visible even when the ad has no media content; it is only
                // filled when content exists.
                val mediaContent = nativeAd.mediaContent
                if (mediaContent != null) {
                    val mv: MediaView? = nativeAdView.mediaView
                    mv?.setMediaContent(mediaContent)
                }
                adHeadlineView.text = nativeAd.headline
                // Every optional asset follows one pattern: GONE when the ad lacks it, so it takes
                // no space, otherwise filled and made VISIBLE.
                if (nativeAd.body == null) {
                    adBodyView.visibility = View.GONE
                } else {
                    adBodyView.visibility = View.VISIBLE
                    adBodyView.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    adCallToActionView.visibility = View.GONE
                } else {
                    adCallToActionView.visibility = View.VISIBLE
                    adCallToActionView.text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    appIconView.visibility = View.GONE
                } else {
                    appIconView.setImageDrawable(nativeAd.icon?.drawable)
                    appIconView.visibility = View.VISIBLE
                }
                if (nativeAd.starRating == null) {
                    starRatingView.visibility = View.GONE
                } else {
                    // starRating is a Double and is converted because the rating view takes a
                    // Float.
                    starRatingView.rating = nativeAd.starRating!!.toFloat()
                    starRatingView.visibility = View.VISIBLE
                }
                if (nativeAd.advertiser == null) {
                    advertiserView.visibility = View.GONE
                } else {
                    advertiserView.text = nativeAd.advertiser
                    advertiserView.visibility = View.VISIBLE
                }
                nativeAdView.setNativeAd(nativeAd)
            }

            // If anything above throws, the container is still untouched, so the null fallback in
            // onBindViewHolder leaves only the invite layout in it; removeAllViews keeps just one
            // ad layout in the container across repeated binds.
            adContainer.removeAllViews()
            adContainer.addView(binding.root)
            showView(adContainer)
        }
    }


    // 96: image, 1/2/4: video or audio player, anything else: ad container
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Listeners are created once per holder here, not on every bind; each gets the adapter and
        // the holder it serves. View type 78 (AppAd) and 0 (any other object) both fall to the ad
        // branch.
        return when (viewType) {

            96 -> {
                val image = ItemImageBinding.bind(ViewInflater.inflate(parent, R.layout.item_image, parent, false))
                val holder = ImageViewHolder(image)
                image.attributeUnsplashlink.setOnClickListener(UnsplashAuthorClickListener(this, holder))
                // The same listener class serves the Unsplash link and the attribution text; only
                // the attribution text passes true as the extra argument.
                image.attribute.setOnClickListener(UnsplashAuthorClickListener(this, holder, true))
                image.assignToContact.setOnClickListener(SearchClickListener(this, holder))
                return holder
            }

            1, 2, 4 -> {
                val video = ItemVideoFullscreenWoInfoBinding.bind(ViewInflater.inflate(parent, R.layout.item_video_fullscreen_wo_info, parent, false))
                val holder = VideoViewHolder(video)
                video.attributePexelslink.setOnClickListener(PexelsClickListener(this, holder))
                video.attribute.setOnClickListener(ProfileClickListener(this, holder))
                video.assignToContact.setOnClickListener(SearchClickListener(this, holder))
                return holder
            }

            else -> {
                NativeAdViewHolder(ItemListContainerFullscreenBinding.bind(ViewInflater.inflate(parent, R.layout.item_list_container_fullscreen, parent, false)))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ad and video rows read their entry through absoluteAdapterPosition, while image rows use the
     * i argument.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        when (holder) {
            is NativeAdViewHolder -> {
                val binding = holder.binding
                val ad = items[holder.absoluteAdapterPosition] as AppAd
                // When binding the real ad throws, the message is logged and the row is bound
                // again with no ad, which shows the invite layout.
                try {
                    bindNativeAd(context, binding.adContainer, ad.nativeAd)
                } catch (e: Exception) {
                    logMessage("UserAdapter - ${e.localizedMessage}")
                    bindNativeAd(context, binding.adContainer, null)
                }
            }

            is VideoViewHolder -> {
                val video = holder.binding
                // setPadding takes pixels: with a bottom inset of 48 the bar gets 48 + 50 = 98 px
                // of bottom padding, so it clears the navigation bar. The left, top and right
                // padding keep their values.
                video.bottomLayout.setPadding(
                    video.bottomLayout.paddingLeft,
                    video.bottomLayout.paddingTop,
                    video.bottomLayout.paddingRight,
                    insets.bottom + 50
                )
                val videoView = video.videoView
                val unsplashLayout = video.unsplashLayout
                val progressBar = video.progress
                val textView = video.attribute
                val pexelsLink = video.attributePexelslink
                // The progress bar is shown at once and is passed to PlayerCache.getPlayer along
                // with the row position.
                showView(progressBar)
                // The trimmed, converted link feeds both the proxy lookup and the Pexels check
                // below.
                val link = (items[holder.absoluteAdapterPosition] as String).trim().toImageId()
                // null when no category name is set
                val url = cacheProxy.getProxyUrl(link, categoryName)
                // With no proxy URL no player is set up, but the attribution row below is still
                // handled.
                if (url != null) {
                    val uri = Uri.parse(url)
                    val player = PlayerCache.getPlayer(videoView, uri, holder.absoluteAdapterPosition, progressBar)
                    videoView.player = player
                    // Audio is recognised here by "mp3" anywhere in the last path segment. For
                    // example, a URL ending in song.mp3 gets the default album art as the view's
                    // artwork, since audio has no frames to show.
                    if (uri.lastPathSegment!!.contains("mp3")) {
                        videoView.defaultArtwork = ContextCompat.getDrawable(videoView.context, R.drawable.def_album_art)
                    }
                }

                // Only Pexels video links get the attribution row. With cached details, the user's
                // name goes into the by_unsplash_name string, falling back to an empty name when
                // the user or the name is null. Without details, the name text is hidden and the
                // by_pexels link text is shown instead.
                if (link.isPexelsVideoUrl()) {
                    val videoData = pexelsDetails.getVideoDetails(link)
                    logDebug("FullscreenImageAdapter -> $videoData")
                    if (videoData != null) {
                        showView(textView)
                        val mimic = videoData.user?.name ?: ""
                        textView.text = Html.fromHtml(context.getString(R.string.by_unsplash_name, mimic))
                        showView(unsplashLayout)
                    } else {
                        hideView(textView)
                        pexelsLink.text = Html.fromHtml(context.getString(R.string.by_pexels))
                        showView(pexelsLink)
                        showView(unsplashLayout)
                    }
                } else {
                    hideView(unsplashLayout)
                }
            }

            is ImageViewHolder -> {
                val image = holder.binding
                val o = items[i]
                val imageUrl = (o as String).trim().toImageId()

                val link = image.image
                val unsplashlayout = image.unsplashLayout
                val usProfilePic = image.usProfilePic
                val bottomLayout = image.bottomLayout
                bottomLayout.setPadding(
                    bottomLayout.paddingLeft,
                    bottomLayout.paddingTop,
                    bottomLayout.paddingRight,
                    insets.bottom + 50
                )
                // Three outcomes are possible. Unsplash details give a name, the on_unsplash link
                // and a circular profile picture; Pexels details give the photographer's name with
                // no picture; any other link, or missing details, hides the credit row.
                if (imageUrl.isUnsplashUrl()) {
                    //Unsplash
                    val data = unsplashDetails.getPhotoDetails(imageUrl)
                    logDebug("FullscreenImageAdapter -> $data")
                    if (data != null) {
                        val mimic = data.user.name
                        image.attribute.text = Html.fromHtml(context.getString(R.string.by_unsplash_name, mimic))
                        image.attributeUnsplashlink.text = context.getString(R.string.on_unsplash)

                        Glide.with(context).load(data.user.profile_image.large).circleCrop().into(usProfilePic)
                        showView(usProfilePic)

                        showView(unsplashlayout)
                    } else {
                        hideView(unsplashlayout)
                    }
                } else if (imageUrl.isPexelsPhotoUrl()) {
                    //Pexels
                    val pexelsData = pexelsPhotoDetails.getPhotoDetails(imageUrl)
                    if (pexelsData != null) {
                        val photographer: String = pexelsData.photographer ?: ""
                        image.attribute.text = Html.fromHtml(context.getString(R.string.by_pexels_name, photographer))
                        image.attributeUnsplashlink.text = context.getString(R.string.on_pexels)
                        // The profile picture is hidden explicitly because the holder may have
                        // shown it for an Unsplash photo bound earlier.
                        hideView(usProfilePic)
                        showView(unsplashlayout)
                    } else {
                        hideView(unsplashlayout)
                    }
                } else {
                    hideView(unsplashlayout)
                }

                // Both branches copy the current image matrix into a new Matrix, reapply it after
                // setting isZoomable, show the progress bar and start a Glide load. The
                // zoom-disabled branch adds a center crop and ThumbnailLoadListener; the zoomable
                // branch loads the image as is with PhotoLoadListener.
                if (zoomDisabled) {
                    val matrix = Matrix()
                    matrix.set(link.imageMatrix)
                    link.isZoomable = false
                    link.setDisplayMatrix(matrix)
                    image.loading.progressBar.visibility = View.VISIBLE
                    // shared request options, created on first use
                    Glide.with(context).load(imageUrl.trim().toImageId()).apply(RequestOptions.centerCropTransform()).addListener(ThumbnailLoadListener(holder)).into(link)
                } else {
                    val matrix = Matrix()
                    matrix.set(link.imageMatrix)
                    link.isZoomable = true
                    link.setDisplayMatrix(matrix)
                    image.loading.progressBar.visibility = View.VISIBLE
                    Glide.with(context).load(imageUrl.trim().toImageId()).addListener(PhotoLoadListener(holder)).into(link)
                }
            }
        }
    }


    /**
     * Strings are classified by the extension-based guess from URLConnection. An image type gives
     * 96, a name accepted by isVideo gives 2, and an audio type gives 1. Anything unrecognised
     * also gives 96, so it is shown as an image; for example, photo.jpg guesses image/jpeg and
     * gets 96. Because isVideo is checked first, a name it accepts never becomes type 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is AppAd) {
            return 78
        }
        val item = items[position]
        return when {
            item is String -> {
                val guess = URLConnection.guessContentTypeFromName(item)
                when {
                    guess?.startsWith("image") == true -> {
                        96
                    }

                    isVideo(item) -> {
                        2
                    }

                    URLConnection.guessContentTypeFromName(item)?.startsWith("audio") == true -> {
                        1
                    }

                    else -> {
                        96
                    }
                }
            }

            else -> {
                // Entries that are neither AppAd nor String get 0, which onCreateViewHolder routes
                // to the ad holder.
                0
            }
        }
    }

    /**
     * Players are looked up at the holder's bindingAdapterPosition, the position a video row
     * passes to getPlayer when it binds. This runs for every holder type, and the safe call skips
     * a null entry.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val position = holder.bindingAdapterPosition
        (PlayerCache.players[position])?.release()
    }
}
