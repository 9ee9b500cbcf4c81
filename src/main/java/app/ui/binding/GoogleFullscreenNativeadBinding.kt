package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenvovo.phoneapp.R

// View binding of R.layout.google_fullscreen_nativead (a native ad, or the invite shown when none is loaded)
class GoogleFullscreenNativeadBinding(
    private val root: NativeAdView, val nativeAdLayout: NativeAdView, val llMain: LinearLayout, val adHeadline: TextView,
    val adBody: TextView, val adAdvertiser: TextView, val adAppIcon: ImageView, val adStars: RatingBar, val adMedia: MediaView,
    val adCallToAction: Button, val inviteLayout: LinearLayout, val invite: Button
) : ViewBinding {
    override fun getRoot(): NativeAdView = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoogleFullscreenNativeadBinding {
            val root = inflater.inflate(R.layout.google_fullscreen_nativead, parent, false) as NativeAdView
            if (attachToParent) parent?.addView(root)
            return GoogleFullscreenNativeadBinding(root, root, root.findViewById(R.id.llMain), root.findViewById(R.id.adHeadline),
                root.findViewById(R.id.adBody), root.findViewById(R.id.adAdvertiser), root.findViewById(R.id.adAppIcon),
                root.findViewById(R.id.adStars), root.findViewById(R.id.adMedia), root.findViewById(R.id.adCallToAction),
                root.findViewById(R.id.inviteLayout), root.findViewById(R.id.invite))
        }
    }
}
