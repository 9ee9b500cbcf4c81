package com.zenvovo.phoneapp.incall

import android.Manifest
import app.backup2.PlaceholderBitmaps
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.Call
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.incall.CallActionsFragment
import app.incall.CallButtonsFragment
import app.incall.CallControlsFragment
import app.incall.CompactCallButtonsFragment
import app.incall.InCallActionBar
import app.incall.InCallControlsFragment
import app.incall.ui.CallCardFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class CallScreenStylesTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A call in [state] with [key] = [value] saved: the call screen as the service opens it
    private fun callScreen(key: String, value: String, state: Int): MainCallActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit()
        bindCallService(app).receive(telecom.call("+15550100", state))
        val activity = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    private fun MainCallActivity.callCard() =
        supportFragmentManager.fragments.first { it is CallCardFragment } as CallCardFragment

    private fun View.byId(id: Int): View = findViewById(id)

    @Test
    fun savedButtonStyleShowsItsButtonsWhoseHoldAndEndReachTheCall() {
        // style -> its fragment, and how its hold and end buttons are found in its view
        val styles: List<Triple<Int, Class<out Fragment>, (View) -> Pair<View, View>>> = listOf(
            Triple(R.string.call_button_material, CallActionsFragment::class.java) { v ->
                (v as InCallActionBar).let { it.actions.getValue(InCallActionBar.ON_HOLD) to it.end } },
            Triple(R.string.call_button_compact, CompactCallButtonsFragment::class.java) { v -> v.byId(R.id.realHoldButton) to v.byId(R.id.realEndButton) },
            Triple(R.string.call_button_classic, CallControlsFragment::class.java) { v -> v.byId(R.id.realHoldButton) to v.byId(R.id.realEndButton) },
            Triple(R.string.call_button_sleek, InCallControlsFragment::class.java) { v -> v.byId(R.id.realHoldButton) to v.byId(R.id.realEndButton) },
            Triple(R.string.call_button_huawei, CallButtonsFragment::class.java) { v -> v.byId(R.id.holdButton) to v.byId(R.id.endButton) },
        )
        for ((style, fragment, buttons) in styles) {
            val name = app.getString(style)
            val activity = callScreen("call_button_style", name, Call.STATE_ACTIVE)
            val shown = activity.callCard().childFragmentManager.findFragmentByTag("call_buttons")!!
            assertEquals(name, fragment, shown.javaClass)
            val (hold, end) = buttons(shown.requireView())
            hold.performClick()
            assertTrue("$name ${telecom.requests}", "holdCall" in telecom.requests)
            end.performClick()
            assertTrue("$name ${telecom.requests}", "disconnectCall" in telecom.requests)
            telecom.requests.clear()
            activity.finish()
            forgetAppSingletons(app)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedCallerCardLayoutShowsTheCallersName() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        FakeProvider.contacts().addContact(1, "Alice Moreau", "+15550100")
        val layouts = mapOf("LAYOUT_MINIMAL" to "minimal_layout_ci", "LAYOUT_IPHONE" to "apple_layout",
            "LAYOUT_BLUE_BERRY" to "blueberry_layout_ci", "LAYOUT_COMPACT" to "compact_layout_ci",
            "LAYOUT_HORIZON" to "horizon_layout_ci", "LAYOUT_HUAWEI" to "huawei_call_info", "LAYOUT_MATERIAL_3" to "material_3_layout")
        for ((layout, resource) in layouts) {
            val activity = callScreen("layout_answering", layout, Call.STATE_RINGING)
            // the card's layout root carries its layout's name
            val card = activity.callCard().requireView().findViewWithTag<View>(resource)
            assertTrue(layout, card != null)
            awaitTrue { card.findViewById<TextView>(R.id.name).text.toString() == "Alice Moreau" }
            // a saved contact without a photo: its letter avatar is drawn from its name, not from the number
            val avatar = (card.findViewById<ImageView>(R.id.photoSmall).drawable as BitmapDrawable).bitmap
            assertTrue(layout, avatar.sameAs(PlaceholderBitmaps.renderPlaceholder(app, "Alice Moreau", 128)))
            // the minimal and Huawei cards show the call's state in their timer's place while it rings
            if (layout == "LAYOUT_MINIMAL" || layout == "LAYOUT_HUAWEI") {
                val state = card.findViewById<TextView>(R.id.elapsedTime)
                assertEquals(layout, app.getString(R.string.card_title_incoming_call), state.text.toString())
                assertTrue(layout, state.isShown)
            }
            activity.finish()
            forgetAppSingletons(app)
        }
    }
}
