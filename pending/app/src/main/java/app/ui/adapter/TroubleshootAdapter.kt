/*
 * Renders troubleshooting entries as cards, picking the icon, colours, status label and action
 * button from each entry's status and type strings. onCreateViewHolder inflates the card once per
 * holder, sets the status label's typeface and wires the action button to a
 * LinkOrTroubleshootClickListener that receives this adapter and the holder. onBindViewHolder
 * reads items[position] and maps the status to a StatusStyle bundle of resource ids, which then
 * drives the icon tint, label colour, card surface and stroke. The items list is a public var, and
 * nothing in this class calls a notify method, so whoever replaces it must refresh the view.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialer.list.ViewInflater
import app.handlers.ActionHandler
import app.dialer.listeners.LinkOrTroubleshootClickListener
import app.ui.binding.TroubleshootItemBinding
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import extensions.applyAppMediumTypeface
import extensions.setVisible

class TroubleshootAdapter(
    private val activity: TroubleshootActivity,
    var items: List<TroubleshootActivity.TroubleshootData>,
    val listener: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Wraps the binding so bind can reach the views; the card view is the item root.
     */
    class TroubleshootViewHolder(
        val binding: TroubleshootItemBinding
    ) : RecyclerView.ViewHolder(binding.card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TroubleshootItemBinding =
            TroubleshootItemBinding.bind(ViewInflater.inflate(parent, R.layout.item_troubleshoot, parent, false))

        /**
         * Setup inside apply runs once per created holder, so onBindViewHolder never re-attaches
         * listeners when holders are recycled.
         */
        return TroubleshootViewHolder(binding).apply {
            val b = this.binding
            b.statusLabel.applyAppMediumTypeface()
            b.actionBtn.setOnClickListener(
                LinkOrTroubleshootClickListener(
                    this@TroubleshootAdapter,
                    this
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TroubleshootViewHolder.
        val vh = (holder as TroubleshootViewHolder)
        val data = items[position]

        val binding = vh.binding

        val title = binding.title
        val desc = binding.message
        val status = binding.statusLabel
        val card = binding.card
        val statusIcon = binding.statusIcon
        val action = binding.actionBtn

        title.text = data.title
        desc.text = data.message

        // The button shows only for non-email entries whose status needs attention or is neutral;
        // an entry of type TS_EMAIL with status TS_NEEDS_AT stays hidden.
        action.setVisible(
            data.type != "TS_EMAIL" && (
                    data.status == "TS_NEEDS_AT" ||
                            data.status == "TS_NEUTRAL"
                    )
        )

        // Only needs-attention gets the fixed localized "fix now" text; neutral and every other
        // status fall back to extraText, even when the button is hidden.
        action.text =
            when (data.status) {
                "TS_NEEDS_AT" -> activity.getString(R.string.fix_now)
                "TS_NEUTRAL" -> data.extraText
                else -> data.extraText
            }

        // Style depends on status alone: TS_NEUTRAL and any unknown status share the info icon and
        // optional colours.
        val styleData =
            when (data.status) {
                "TS_NEEDS_AT" ->
                    StatusStyle(
                        icon = R.drawable.warning_24dp,
                        foreground = R.color.troubleshoot_attention,
                        surface = R.color.troubleshoot_attention_surface,
                        border = R.color.troubleshoot_attention_border,
                        actionText = R.color.troubleshoot_attention_on
                    )

                "TS_FIXED" -> StatusStyle(
                    icon = R.drawable.check_circle_fill,
                    foreground = R.color.troubleshoot_ready,
                    surface = R.color.troubleshoot_ready_surface,
                    border = R.color.troubleshoot_ready_border,
                    actionText = R.color.troubleshoot_ready
                )

                else -> StatusStyle(
                    icon = R.drawable.info_fill,
                    foreground = R.color.troubleshoot_optional,
                    surface = R.color.troubleshoot_optional_surface,
                    border = R.color.troubleshoot_optional_border,
                    actionText = R.color.colorTextPrimary
                )
            }

        statusIcon.setImageResource(styleData.icon)
        statusIcon.setColorFilter(ContextCompat.getColor(activity, styleData.foreground))

        // Type is tested first, so an email entry reads as support even when its status is
        // TS_FIXED, while its colours still follow the status style.
        status.text =
            when {
                data.type == "TS_EMAIL" -> activity.getString(R.string.troubleshoot_status_support)
                data.status == "TS_NEEDS_AT" -> activity.getString(R.string.troubleshoot_status_attention)
                data.status == "TS_FIXED" -> activity.getString(R.string.troubleshoot_status_ready)
                else -> activity.getString(R.string.troubleshoot_status_optional)
            }

        status.setTextColor(ContextCompat.getColor(activity, styleData.foreground))
        card.setCardBackgroundColor(ContextCompat.getColor(activity, styleData.surface))
        card.strokeColor = ContextCompat.getColor(activity, styleData.border)
        // The button tint is not taken from StatusStyle: a TS_FIXED entry gets the optional button
        // tint but the ready colour for its text.
        action.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity,
                    if (data.status == "TS_NEEDS_AT") {
                        R.color.troubleshoot_attention
                    } else {
                        R.color.troubleshoot_optional_button
                    }
                )
            )
        action.setTextColor(ContextCompat.getColor(activity, styleData.actionText))
    }

    /**
     * Groups the resource ids for one status; the annotations let lint check that drawable and
     * colour ids are passed in the right slots.
     */
    data class StatusStyle(
        @param:DrawableRes val icon: Int,
        @param:ColorRes val foreground: Int,
        @param:ColorRes val surface: Int,
        @param:ColorRes val border: Int,
        @param:ColorRes val actionText: Int
    )
}
