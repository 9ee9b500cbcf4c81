/*
 * Feeds a RecyclerView with a mixed list of contacts, recent calls, string section headers and
 * extra action cells, choosing a holder by item type and, for contacts and calls, a full or
 * compact row by style. While binding, names and numbers go through the query highlighter, which
 * finds matches as direct text or as keypad digits and then bolds them. Recent-call avatars use a
 * name-keyed cache and a pending set, both guarded by one lock, and bindImage hands uncached names
 * to an async loader. The fast scroller reads section letters from getSectionText, and row clicks
 * go to listener objects built with the adapter and the holder.
 */
package app.dialer.list

import android.content.Context
import android.graphics.Typeface
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CompactItemBinding
import app.ui.binding.ContactItemBinding
import app.ui.callbacks.ContactsHelper
import models.RecentCall
import com.zenvovo.phoneapp.R as AppR
import com.karumi.dexter.R
import com.l4digital.fastscroll.FastScroller
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.dialer.viewmodel.DialerExtraCell
import header.HeaderBinding
import spans.buildHighlight
import utils.ViewUtils
import java.util.Locale

/**
 * items may hold Contact, RecentCall, String and DialerExtraCell values. textToHighlight and style
 * are read during binding and holder creation, so changing them has no effect on rows until those
 * rows are rebound or recreated.
 */
class ContactSearchAdapter(
    val contactsHelper: ContactsHelper,
    var textToHighlight: String,
    var items: ArrayList<Any>,
    val context: Context,
    val listener: ActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FastScroller.SectionIndexer {
    /**
     * Only this exact value gives the full contact row for view type 0; any other string gives the
     * compact row.
     */
    var style: String = "RECENT_STYLE_DEFAULT"

    /**
     * Contacts give their lookupName and calls their name. Any other item type, or an exception
     * such as an out-of-range index, gives null; the exception is printed first.
     */
    fun getNameAt(index: Int): String? {
        val result: Result<Unit> =
            try {
                when (val item = items[index]) {
                    is Contact -> return item.lookupName()
                    is RecentCall -> return item.name
                }
                Result.success(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(e)
            }
        result.exceptionOrNull()?.printStackTrace()
        return null
    }

    /**
     * Resolved once, while the adapter is constructed, so a theme change made afterwards does not
     * reach this colour.
     */
    val highlightColor = ViewUtils.resolveColor(R.attr.colorPrimary, context)

    /**
     * Tries a case-insensitive text match first. If that fails, it matches the query against the
     * name's keypad digits, so typing 266 on the dialer marks "Ann" in "Anna". Both paths return
     * bolded text.
     */
    fun highlightName(name: String): CharSequence {
        // No highlighting if there's no query to match
        if (textToHighlight.isEmpty()) return name
        val contains = name.contains(textToHighlight, true)
        if (contains) {
            return buildHighlight(
                true,
                highlightColor,
                name,
                textToHighlight,
                false,
            ).makeBold()
        }
        // Name doesn't match the query directly; match its keypad digits instead.
        val text = SpannableString(name)
        // The conversion keeps the string's length, one character per letter, so an index found
        // here also points at the same letters in name. For example, "Anna" becomes "2662".
        val normalized = PhoneNumberUtils.convertKeypadLettersToDigits(name)
        if (normalized.contains(textToHighlight, false)) {
            // For "2662" and the query "266", start is 0 and end is 3, which covers "Ann".
            val start = normalized.indexOf(textToHighlight, 0, true)
            // Clamping keeps end within the name. The catch below still covers a start that does
            // not fit.
            val end = (start + textToHighlight.length).coerceAtMost(name.length)

            try {
                text.setSpan(
                    ForegroundColorSpan(highlightColor),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            } catch (e: IndexOutOfBoundsException) {
                // Out-of-range span: leave the name unhighlighted
            }
        }
        // makeBold returns a copy even when no span was set, so the name always comes back as new
        // styled text.
        return text.makeBold()
    }

    /**
     * With kind "Mobile", the result reads "Mobile • " followed by the number, which is
     * highlighted when a query is active. An empty kind leaves only the number.
     */
    fun formatSubtitle(
        kind: String,
        number: String,
    ): CharSequence {
        val formattedNumber =
            if (textToHighlight.isNotEmpty()) {
                buildHighlight(
                    false,
                    highlightColor,
                    number,
                    textToHighlight,
                    true,
                ).makeBold()
            } else {
                number
            }

        return if (kind.isEmpty()) {
            formattedNumber
        } else {
            SpannableStringBuilder(kind.plus(" • ")).append(formattedNumber)
        }
    }

    /**
     * Guards resolvedNames and pendingNames, which the async loader started in bindImage also
     * reaches through the adapter reference.
     */
    val lock = Any()

    /**
     * Maps a call's name to the value passed to loadAvatar in place of the call's own photoUri. A
     * hit skips every other look-up.
     */
    val resolvedNames = LinkedHashMap<String, String>()

    /**
     * Holds each name that already has an async look-up queued. Insertion order is kept, and
     * duplicates are dropped.
     */
    val pendingNames = LinkedHashSet<String>()

    // A new query: forget the photo look-ups still queued for the old rows, so the new rows look theirs up again.
    fun loadPendingNames() {
        synchronized(lock) { pendingNames.clear() }
    }

    fun bindImage(
        call: RecentCall,
        photo: ImageView,
    ) {
        val name = call.name

        // The view carries the name of the call it currently shows. The same ImageView is handed
        // to the async runnable.
        photo.tag = name

        val cached = synchronized(lock) { resolvedNames[name] }
        if (cached != null) {
            contactsHelper.loadAvatar(cached, photo, call.number)
            return
        }

        // Show the call's stored photo first
        contactsHelper.loadAvatar(call.photoUri, photo, call.number)

        // add returns false when the name is already queued, so two rows for the same name start
        // only one look-up until the set is cleared.
        val shouldResolve = synchronized(lock) { pendingNames.add(name) }
        if (!shouldResolve) return

        ViewUtils.runAsync(
            ContactImageLoadRunnable(
                adapter = this,
                name = name,
                call = call,
                imageView = photo,
            ),
        )
    }

    /**
     * The fast scroller shows this text as the section label for each row.
     */
    override fun getSectionText(position: Int): String {
        try {
            val section =
                when (val item = items[position]) {
                    is Contact -> item.sortKey()
                    is RecentCall -> {
                        try {
                            // An empty number throws on index 0, and the fallback label "#" is
                            // used instead.
                            item.number[0].toString()
                        } catch (e: Exception) {
                            "#"
                        }
                    }
                    else -> ""
                }
            // Locale.ROOT keeps the uppercasing independent of the device language. The outer
            // catch returns "" for a bad position.
            return section.uppercase(Locale.ROOT)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    val extraViewType: Int = 1

    /**
     * Type 1 is an extra cell, type 3 a String header, and 0 anything else, which covers both
     * contacts and recent calls.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is DialerExtraCell) return extraViewType
        if (items[position] is String) return 3
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            if (style == "RECENT_STYLE_DEFAULT") {
                val binding = ContactItemBinding.inflate(LayoutInflater.from(parent.context))
                val holder = ContactHolder(binding)
                // Each click listener gets the adapter and this holder, so it can read the clicked
                // row when the click happens.
                binding.callNow.setOnClickListener(ContactCallClickListener(this, holder))
                binding.row.setOnClickListener(ContactRowClickListener(this, holder))
                return holder
            }
            val binding = CompactItemBinding.inflate(LayoutInflater.from(parent.context))
            val holder = RecentHolder(binding)
            binding.callButton.setOnClickListener(RecentCallClickListener(this, holder))
            binding.row.setOnClickListener(ContactClickListener(this, holder))
            return holder
        }
        if (viewType == 3) {
            return HeaderHolder(HeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
        // Every view type other than 0 and 3, which in practice is extraViewType, gets the
        // extra-cell row.
        val view =
            LayoutInflater.from(parent.context).inflate(
                AppR.layout.row_dialer_extra_cell,
                parent,
                false,
            )
        val holder = ExtraHolder(view)
        // The lateinit fields are filled here, before the holder is ever bound.
        holder.title = view.findViewById(R.id.title)
        holder.icon = view.findViewById(R.id.icon)
        view.setOnClickListener(ItemClickListener(this, holder, 0))
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ContactHolder) {
            val binding = holder.binding
            // Reads holder.adapterPosition rather than the position argument.
            when (val i = items[holder.adapterPosition]) {
                is Contact -> {
                    binding.name.text = highlightName(i.name())
                    // Update subtext
                    val number = i.primaryNumber()
                    val resource =
                        if (number == null) {
                            "~ no number"
                        } else {
                            formatSubtitle(
                                ContactsContract.CommonDataKinds.Phone
                                    .getTypeLabel(
                                        context.resources,
                                        number.type,
                                        number.label,
                                    ).toString()
                                    .trim(),
                                number.number,
                            )
                        }

                    binding.number.text = resource
                    // A recycled holder may come from a RecentCall row, where this view was
                    // hidden, so Contact rows set it visible again.
                    binding.number.visibility = View.VISIBLE
                    contactsHelper.loadAvatar(i.photoUri, binding.photo, i.name())
                    return
                }
                is RecentCall -> {
                    ViewUtils.hide(binding.number)
                    val kind =
                        ContactsContract.CommonDataKinds.Phone
                            .getTypeLabel(
                                context.resources,
                                i.type,
                                "",
                            ) as String
                    // In call rows the number is the highlighted headline, and the subtitle joins
                    // the phone type label with the caller's name.
                    binding.name.text = highlightName(i.number)
                    binding.number.text = formatSubtitle(kind, i.name)
                    bindImage(i, binding.photo)
                }
            }
            return
        }
        if (holder !is RecentHolder) {
            when (holder) {
                is HeaderHolder -> {
                    val item = items[holder.adapterPosition] as String
                    (holder.binding.title as TextView).text = item
                }
                else -> {
                    // Any holder that is neither a header nor a recent holder is treated here as
                    // an extra cell.
                    val item = items[holder.adapterPosition] as DialerExtraCell
                    val item2 = holder as ExtraHolder
                    val icon = item2.icon
                    item2.title.text = item.title
                    icon.apply {
                        val res = item.icon
                        if (res != null) {
                            setImageResource(
                                res,
                            )
                        } else {
                            // Clearing the drawable stops a recycled row from keeping the previous
                            // cell's icon.
                            setImageDrawable(null)
                        }
                    }
                }
            }
            return
        }
        // Compact rows bind only the name line and the photo.
        val binding = holder.binding
        when (val i = items[holder.adapterPosition]) {
            is Contact -> {
                binding.name.text = highlightName(i.name())
                contactsHelper.loadAvatar(i.photoUri, binding.photo, i.name())
            }
            is RecentCall -> {
                binding.name.text = highlightName(i.number)
                bindImage(i, binding.photo)
            }
        }
    }

    interface ActionListener {
        fun onAction(action: Action)
    }

    /**
     * The private constructor means only the nested subclasses can extend Action.
     */
    abstract class Action private constructor() {
        class ExtraAction(
            val extraCell: DialerExtraCell,
        ) : Action()

        class ItemAction(val payload: Any) : Action()

        class ContactAction(val contact: Any) : Action()
    }

    /**
     * binding.root must be a TextView, or the cast throws when the holder is created.
     */
    class HeaderHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root as TextView)

    class ContactHolder(val binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root)

    class RecentHolder(val binding: CompactItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ExtraHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var title: TextView
        lateinit var icon: ImageView
    }

    companion object {
        /**
         * The colour spans are kept. A bold span is added alongside each one, with the same start,
         * end and flags.
         */
        fun SpannableString.makeBold(): CharSequence {
            // Scan through highlight spans and set relevant text to bold instead of color
            val string = SpannableStringBuilder(this)
            val spans =
                string.getSpans(
                    0,
                    string.length,
                    ForegroundColorSpan::class.java,
                )
            for (span in spans) {
                string.setSpan(
                    StyleSpan(Typeface.BOLD),
                    string.getSpanStart(span),
                    string.getSpanEnd(span),
                    string.getSpanFlags(span),
                )
            }
            return string
        }
    }
}
