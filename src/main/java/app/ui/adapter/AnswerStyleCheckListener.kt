/*
 * Turns user taps on an answer style's radio button into onStyleSelected calls, passing the style
 * and its position.
 */
package app.ui.adapter

import android.widget.CompoundButton

class AnswerStyleCheckListener(
    private val adapter: AnswerStyleAdapter,
    private val holder: AnswerStyleAdapter.AnswerStyleViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            // getOrNull drops positions outside styles, such as NO_POSITION.
            holder.bindingAdapterPosition.let { position ->
                adapter.styles.getOrNull(position)?.let { adapter.onStyleSelected(it, position) }
            }
        }
    }
}
