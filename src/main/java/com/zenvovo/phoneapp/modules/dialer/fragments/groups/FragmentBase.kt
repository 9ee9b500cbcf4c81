package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Base of the group detail screen: a fragment showing [layoutId], its view binding and list spacing helpers.
abstract class FragmentBase(layoutId: Int, val flag: Boolean) : Fragment(layoutId) {

    // The binding of the fragment's current view, made by [bind] once per view
    fun <T> viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = thisRef.requireView()
            if (view !== current || binding == null) {
                view = current
                binding = bind(current)
            }
            @Suppress("UNCHECKED_CAST")
            return binding as T
        }
    }

    // Keeps the list's last items clear of the navigation bar, plus [extra] pixels
    fun setupBottomSpace(list: View, extra: Int) {
        val base = list.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(list) { v, insets ->
            v.updatePadding(bottom = base + extra + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        ViewCompat.requestApplyInsets(list)
    }

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    // Whether the device has Material You dynamic colours (Android 12+)
    fun Context?.hasMaterialYou(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

// Above this many members "select all" is refused
const val SELECT_ALL_THRESHOLD = 500

// Argument keys of the groups screens
object DataKeys {
    // The group a detail screen shows (GroupsFragment.openGroupDetail writes it)
    const val GROUP = "group"
    // The contact the contact-info screen shows
    const val SORTABLE_CONTACT = "sortable_contact"
}

// The group members list's native-ad listener: the list shows no ads
class TestNativeAdListener
