/*
 * Supplies UI helpers through static companion functions: a null-safe equality check, a random
 * launch image picker and a factory that inflates the call-info preview view for a layout style
 * key. The instance side implements ValueSupplier, whose get only returns the result of
 * zzng.zzg(). The companion functions need no instance and hold no state, so callers can use them
 * in any order.
 */
package app.analytics

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.AppleLayoutCiPreviewBinding
import app.ui.binding.BlueberryLayoutCiPreviewBinding
import app.ui.binding.CompactLayoutCiPreviewBinding
import app.ui.binding.HorizonLayoutCiPreviewBinding
import app.ui.binding.HuaweiLayoutCiPreviewBinding
import app.ui.binding.Material3CiPreviewBinding
import app.ui.binding.MinimalLayoutCiPreviewBinding
import app.ui.binding.PrimaryCallInfoBinding
import app.util.FontUtils
import com.google.android.gms.internal.measurement.zzng
import com.zenvovo.phoneapp.R

class AnswerStyleImages : ValueSupplier {
    companion object {
        @JvmStatic
        fun areEqual(a: Any?, b: Any?): Boolean {
            // Uses Kotlin's ==, which calls equals only when a is non-null, so two nulls give true
            // and a single null gives false.
            return a == b
        }

        /**
         * Pick random image from an array of images
         *
         * @return Resource ID of image from drawable
         */
        @JvmStatic
        fun pickRandomLaunchImage(): Int {
            // Ten fixed drawable IDs; the list is never empty, so random() below cannot throw.
            val launchImages = listOf(
                R.drawable.launch_1,
                R.drawable.launch_2,
                R.drawable.launch_3,
                R.drawable.launch_4,
                R.drawable.launch_5,
                R.drawable.launch_6,
                R.drawable.launch_7,
                R.drawable.launch_8,
                R.drawable.launch_9,
                R.drawable.launch_10
            )
            // random() draws uniformly with Kotlin's default Random, so each of the ten images has
            // a one in ten chance per call.
            return launchImages.random()
        }

        /**
         * Inflates the call info preview for the given layout style.
         * @param current layout style key
         *
         * @return root view of the preview
         */
        @JvmStatic
        fun inflatePreview(inflater: LayoutInflater, current: String): LinearLayout {
            // Keys are matched exactly and case-sensitively; any unknown key, such as a lowercase
            // "layout_compact", falls through to else and yields the same light-font default
            // preview as LAYOUT_DEFAULT.
            return when (current) {
                "LAYOUT_BLUE_BERRY" -> BlueberryLayoutCiPreviewBinding.inflate(inflater).root

                "LAYOUT_COMPACT" -> CompactLayoutCiPreviewBinding.bind(
                    inflater.inflate(R.layout.compact_layout_ci_preview, null, false)
                ).root

                "LAYOUT_MINIMAL" -> MinimalLayoutCiPreviewBinding.inflate(inflater).root

                "LAYOUT_HORIZON" -> HorizonLayoutCiPreviewBinding.inflate(inflater).root

                "LAYOUT_DEFAULT" -> {
                    val callInfoPreviewBinding = PrimaryCallInfoBinding.inflate(inflater)
                    // The default preview shows the name in a light font
                    FontUtils.setFont(
                        callInfoPreviewBinding.name, "sans-serif-light", Typeface.NORMAL
                    )
                    callInfoPreviewBinding.root
                }

                "LAYOUT_MATERIAL_3" -> Material3CiPreviewBinding.inflate(inflater).root

                "LAYOUT_HUAWEI" -> HuaweiLayoutCiPreviewBinding.inflate(inflater).root

                "LAYOUT_IPHONE" -> AppleLayoutCiPreviewBinding.inflate(inflater).root

                else -> {
                    // Mirrors the LAYOUT_DEFAULT branch, so a change to the default preview has to
                    // be made in both places.
                    val callInfoPreviewBinding = PrimaryCallInfoBinding.inflate(inflater)
                    // The default preview shows the name in a light font
                    FontUtils.setFont(
                        callInfoPreviewBinding.name, "sans-serif-light", Typeface.NORMAL
                    )
                    callInfoPreviewBinding.root
                }
            }
        }
    }

    /**
     * Delegates straight to zzng.zzg() and returns its value unchanged.
     */
    override fun get(): Any {
        return zzng.zzg()
    }
}
