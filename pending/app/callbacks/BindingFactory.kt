/*
 * Builds one of two screen objects on demand and returns it from invoke as Any?, picked by the
 * integer type given at construction. Type 0 treats the activity as Backgrounds and wraps its
 * contacts helper, the activity and a JoltPurchaseHelper in a CategoryAdapterFactory. Any other
 * type treats it as SIMRingtonesActivity and inflates and binds its ringtones layout.
 */
package app.callbacks

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity
import app.ui.binding.ActivitySimringtonesBinding
import app.ui.binding.ToolbarBinding
import app.ui.adapter.CategoryAdapterFactory
import ui.base.BaseActivity

class BindingFactory(
    private val target: BaseActivity,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // The cast throws ClassCastException when the type and the activity kind disagree.
                // It also smart-casts target so its own members can be read below.
                target as Backgrounds
                val contactsHelper = target.contactsHelper
                val lifecycleOwner = JoltPurchaseHelper(target)
                CategoryAdapterFactory(
                    contactsHelper,
                    target,
                    lifecycleOwner
                )
            }
            else -> {
                target as SIMRingtonesActivity
                val defaultCode = SIMRingtonesActivity.defaultCode
                // Inflated with no parent and not attached, so the caller decides where the root
                // goes; the root must be a RelativeLayout for the cast below.
                val inflate = target.layoutInflater.inflate(R.layout.activity_simringtones, null, false)
                // Tracks the id being looked up so the error names the missing view
                var i = R.id.issue_stub
                val stub = ViewBindings.findChildViewById<ViewStub>(inflate, i)
                if (stub != null) {
                    i = R.id.simsLayout
                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(inflate, i)
                    if (linearLayout != null) {
                        i = R.id.tl
                        val tl = ViewBindings.findChildViewById<View>(inflate, i)
                        if (tl != null) {
                            val toolbarBinding = ToolbarBinding.bind(tl)
                            return ActivitySimringtonesBinding(
                                inflate as RelativeLayout,
                                stub,
                                linearLayout,
                                toolbarBinding
                            )
                        }
                    }
                }
                // Reached only when a lookup failed. Because i is updated before each lookup, a
                // missing tl gives a message naming the tl id.
                throw NullPointerException("Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        i
                    )
                ))
            }
        }
    }
}
