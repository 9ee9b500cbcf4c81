/*
 * Lists avatar style names as radio rows. The row equal to the style saved in CallPreferences is
 * checked, and titleText shows only for names found in avatarTypes. Row taps and radio changes go
 * to ListItemClickListener and ListItemCheckedListener, which receive the holder and this adapter.
 * StringDiffCallback never matches two strings, so each submitted list replaces every row instead
 * of updating rows in place.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AvatarStyleSelectionHandler
import app.ui.binding.AnswerStyleItemBinding
import app.ui.callbacks.ContactsHelper
import app.util.CallPreferences
import utils.setVisible
import utils.show

class ContactStyleAdapter(
	private val context: Context,
	val onContactClick: AvatarStyleSelectionHandler,
	private val contactsHelper: ContactsHelper,
	private val avatarTypes: Set<String>
) :
	ListAdapter<String, RecyclerView.ViewHolder>(StringDiffCallback()) {

	class ContactViewHolder(val binding: AnswerStyleItemBinding) :
		RecyclerView.ViewHolder(binding.root)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ContactViewHolder -> {
				val style = getItem(position)
				with(holder.binding) {
					contentLayout.show()
					// The saved style is read for each row on bind, so the checked row follows the
					// preference only after rows are rebound.
					selectRadio.isChecked = style == CallPreferences.getAvatarStyle(context)
					descriptionText.text = style
					titleText.setVisible(avatarTypes.contains(style))
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return ContactViewHolder(AnswerStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent)).also {

			it.itemView.setOnClickListener(ListItemClickListener(it, this))
			it.binding.selectRadio.setOnCheckedChangeListener(ListItemCheckedListener(it, this))
		}
	}
}
