/*
 * Lists call button styles with a radio button per row and checks the row whose name equals the
 * style stored in JoltPreference. Taps on the row and changes to the radio go to separate listener
 * objects, created once per holder. The radio listener reports the chosen style and its position
 * to onStyleSelected. styles is a mutable public list that those listeners and
 * CallButtonStyleDiffCallback read directly.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnswerStyleItemBinding
import utils.setVisible
import utils.show
import com.zenvovo.phoneapp.data.model.CallButtonStyle
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.settings.StyleSelectionHandler

class CallButtonStyleAdapter(
	private val preference: JoltPreference,
	var styles: ArrayList<CallButtonStyle>,
	option: CallButtonsOption,
	val onStyleSelected: StyleSelectionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	class CallButtonStyleViewHolder(val binding: AnswerStyleItemBinding) :
		RecyclerView.ViewHolder(binding.root)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = styles[position]
		val binding = (holder as CallButtonStyleViewHolder).binding

		with(binding) {
			contentLayout.show()
			descriptionText.text = item.name
			titleText.also {
				it.text = item.info
				it.setVisible(item.info.isNotEmpty())
			}
			// The preference is read on every bind, so a row changes its check state only when the
			// adapter rebinds it. Setting isChecked here also fires the checked listener, which
			// ignores the change because the radio is not pressed.
			selectRadio.isChecked = item.name == preference.getCallButtonStyle()
		}
	}

	override fun getItemCount(): Int {
		return styles.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return CallButtonStyleViewHolder(AnswerStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent)).also { holder ->
			holder.itemView.setOnClickListener(CallButtonStyleClick(this@CallButtonStyleAdapter, holder))
			holder.binding.selectRadio.setOnCheckedChangeListener(
				CallButtonStyleCheckedListener(
					this@CallButtonStyleAdapter,
					holder
				)
			)
		}
	}
}
