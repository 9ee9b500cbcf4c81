package biz.obretia.callingtunes.modules.dialer.fragments

import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.dialer.actions.ContactsObserver
import app.dialer.actions.DialKeyRunnable
import app.dialer.actions.PopupMenuConfigurer
import app.dialer.list.ContactSearchAdapter
import app.dialer.support.SwipeActionDecorator
import app.dialer.viewmodel.DialerExtraCell
import app.dialer.viewmodel.DialerViewModel
import app.ui.base.InjectedFragment
import app.ui.binding.DialpadBinding
import app.ui.binding.ToolbarBinding
import app.ui.callbacks.ContactsHelper
import app.util.CallPreferences
import calls.ContactCallHelper
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.reflect.TypeToken
import com.l4digital.fastscroll.FastScrollRecyclerView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.SpeedDial
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.customviews.DigitsEditText
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import models.RecentCall
import utils.ViewUtils
import javax.inject.Inject

// The fragment's injector (Hilt's DialerFragment_GeneratedInjector); the fragment component implements it.
interface DialerFragmentInjector {
    fun injectDialerFragment(fragment: DialerFragment)
}

// The dial pad: digits with pauses (,) and waits (;), backspace (long press clears), the contacts and recent
// numbers matching what is typed, speed dial on a long press of 1..9 (voicemail on 1) and the call button.
// The main screen hosts it in `dialer_fragment_container`; OnlyDialerActivity hosts it for DIAL / tel: intents
// (argument "number").
class DialerFragment : InjectedFragment(R.layout.fragment_dialer), ContactSearchAdapter.ActionListener {
    lateinit var binding: DialpadBinding
    var adapter: ContactSearchAdapter? = null
    val dialerViewModel: DialerViewModel by activityViewModels()
    var speedDials: List<SpeedDial> = emptyList()
    private var toneGenerator: ToneGenerator? = null

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var settings: JoltPreference

    val dialedNumber: String
        get() = binding.digitsInput.text?.toString().orEmpty()

    override fun injectMembers(component: Any) {
        (component as DialerFragmentInjector).injectDialerFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bind(view)
        speedDials = loadSpeedDials()
        toneGenerator = try {
            ToneGenerator(AudioManager.STREAM_DTMF, 80)
        } catch (e: RuntimeException) {
            null
        }

        binding.contactsList.layoutManager = LinearLayoutManager(requireContext())
        binding.digitsInput.addTextChangedListener(DialpadTextWatcher(binding, this))
        ViewUtils.showIf(binding.dialButton, false)
        dialerViewModel.searchEvents.observe(viewLifecycleOwner, Observer<List<Any?>?> { results ->
            ContactsObserver(this, requireActivity()).onChanged(results.orEmpty().filterNotNull())
        })
        if (CallPreferences.isSwipeEnabled(requireContext())) {
            ItemTouchHelper(DialerSwipeCallback(SwipeActionDecorator(), this)).attachToRecyclerView(binding.contactsList)
        }

        for (key in keys(binding.keypad)) {
            val c = (key.tag as String)[0]
            key.setOnClickListener { appendDigit(c, it) }
            // a long press presses the key too (its click does not come): DialKeyRunnable replaces that digit
            if (c in '0'..'9') key.setOnLongClickListener {
                appendDigit(c, it)
                it.post(DialKeyRunnable(this, it, c))
                true
            }
        }
        binding.backspace.setOnClickListener { deleteLastDigit(it) }
        binding.backspace.setOnLongClickListener {
            binding.digitsInput.setText(null)
            true
        }
        // the pause / wait menu
        binding.dialButton.setOnClickListener {
            val recentColor = ContextCompat.getColor(requireContext(), R.color.recent_menu_color)
            val textPrimary = ContextCompat.getColor(requireContext(), R.color.colorTextPrimary)
            popupMenu(PopupMenuConfigurer(textPrimary, recentColor, this)).show(requireContext(), binding.dialButton)
        }
        binding.callButton.setOnClickListener { placeCall() }
        binding.fab.setOnClickListener { placeCall() }
        binding.cancelButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // the search button: closes the dial pad and opens the search screen
        binding.toolbar.toolbar.setNavigationOnClickListener {
            binding.digitsInput.setText(null)
            val activity = activity
            if (activity is DialerActivityv2) {
                val overlay = activity.supportFragmentManager.findFragmentByTag("dialer_overlay")
                if (overlay != null) {
                    activity.supportFragmentManager.beginTransaction().remove(overlay).commit()
                }
                ViewUtils.hideKeyboard(activity.binding.dialerFragmentContainer)
                activity.navController.navigate(R.id.searchFragment, null, null)
            }
        }

        arguments?.getString("number")?.let { number ->
            binding.digitsInput.setText(number)
            binding.digitsInput.setSelection(number.length)
        }
        view.post(DialerPanelRunnable(view, this))
    }

    private fun bind(view: View): DialpadBinding {
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_layout)!!
        return DialpadBinding(
            view as RelativeLayout,
            view.findViewById<LinearLayout>(R.id.container),
            view.findViewById<DigitsEditText>(R.id.digits_input),
            view.findViewById<View>(R.id.divider),
            view.findViewById<RelativeLayout>(R.id.bottom_bar),
            view.findViewById<ImageView>(R.id.backspace),
            ToolbarBinding.bind(toolbarView),
            view.findViewById<ImageView>(R.id.dialpad_option),
            view.findViewById<LinearLayout>(R.id.keypad),
            view.findViewById<FastScrollRecyclerView>(R.id.contacts_list),
            view.findViewById<FloatingActionButton>(R.id.fab),
            view.findViewById<MaterialCardView>(R.id.card),
            view.findViewById<MaterialButton>(R.id.call_button),
            view.findViewById<MaterialButton>(R.id.cancel_button)
        )
    }

    private fun keys(group: ViewGroup): List<View> {
        val found = ArrayList<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val tag = child.tag
            if (tag is String && tag.length == 1) found.add(child)
            else if (child is ViewGroup) found.addAll(keys(child))
        }
        return found
    }

    // The speed-dial numbers saved by the speed-dial screen (JSON under "speed_dial").
    private fun loadSpeedDials(): List<SpeedDial> = try {
        val json = settings.inner.getString("speed_dial", null)
        if (json == null) emptyList()
        else settings.gson.fromJson<List<SpeedDial>>(json, object : TypeToken<List<SpeedDial>>() {}.type)
    } catch (e: Exception) {
        emptyList()
    }

    fun showDialerPanel() {
        if (!isAdded) return
        binding.digitsInput.requestFocus()
        dialerViewModel.searchContact(dialedNumber, true)
    }

    fun appendDigit(c: Char, view: View) {
        val input = binding.digitsInput
        val start = input.selectionStart.coerceAtLeast(0)
        val end = input.selectionEnd.coerceAtLeast(0)
        input.text?.replace(minOf(start, end), maxOf(start, end), c.toString())
        playKeyTone(c)
        view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
        dialerViewModel.searchContact(dialedNumber, true)
    }

    fun deleteLastDigit(view: View) {
        val input = binding.digitsInput
        val text = input.text ?: return
        val start = input.selectionStart.coerceAtLeast(0)
        val end = input.selectionEnd.coerceAtLeast(0)
        if (start != end) text.delete(minOf(start, end), maxOf(start, end))
        else if (start > 0) text.delete(start - 1, start)
        dialerViewModel.searchContact(dialedNumber, true)
    }

    private fun playKeyTone(c: Char) {
        val tone = when (c) {
            in '0'..'9' -> ToneGenerator.TONE_DTMF_0 + (c - '0')
            '*' -> ToneGenerator.TONE_DTMF_S
            '#' -> ToneGenerator.TONE_DTMF_P
            else -> return
        }
        toneGenerator?.startTone(tone, 150)
    }

    fun stopKeyTone(c: Char) {
        toneGenerator?.stopTone()
    }

    fun dialVoicemail(account: PhoneAccountHandle) {
        ContactCallHelper.placeCall(requireActivity(), Uri.fromParts("voicemail", "", null), account)
    }

    // The call button: the typed number through Telecom (with the SIM choice), else the last dialled number.
    fun placeCall() {
        val number = dialedNumber
        if (number.isEmpty()) return
        ContactCallHelper.callNumber(requireActivity(), number)
    }

    // The phone's call settings (the dial pad's menu action).
    fun openCallSettings() {
        try {
            startActivity(Intent(TelecomManager.ACTION_SHOW_CALL_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAction(action: ContactSearchAdapter.Action) {
        val activity = activity ?: return
        when (action) {
            is ContactSearchAdapter.Action.ItemAction -> {
                val item = action.payload
                if (item is Contact) item.primaryNumber()?.let { ContactCallHelper.callNumber(activity, it.number) }
                else if (item is RecentCall) ContactCallHelper.callNumber(activity, item.number)
            }
            is ContactSearchAdapter.Action.ContactAction -> {
                val item = action.contact
                if (item is Contact) item.primaryNumber()?.let { ContactCallHelper.callNumber(activity, it.number) }
                else if (item is RecentCall) ContactCallHelper.callNumber(activity, item.number)
            }
            is ContactSearchAdapter.Action.ExtraAction -> onExtraAction(action.extraCell)
        }
    }

    private fun onExtraAction(cell: DialerExtraCell) {
        val activity = activity ?: return
        val number = dialedNumber
        when (cell.id) {
            "call_now" -> placeCall()
            "create_contact" -> startActivity(
                Intent(Intent.ACTION_INSERT, android.provider.ContactsContract.Contacts.CONTENT_URI)
                    .putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, number)
            )
            "add_to_contact" -> startActivity(
                Intent(Intent.ACTION_INSERT_OR_EDIT).setType(android.provider.ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                    .putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, number)
            )
            "send_wa_message" -> try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() })))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            "send_message" -> ContactCallHelper.sendMessage(activity, number)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toneGenerator?.release()
        toneGenerator = null
    }
}
