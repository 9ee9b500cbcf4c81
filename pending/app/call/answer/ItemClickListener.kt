package app.call.answer

import android.view.View
import app.ui.adapter.VideoCategoryAdapter
import app.ui.binding.AnswerBinding

class ItemClickListener(
    val type: Int,
    val host: Any,
    val target: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when(type){
            0 -> {
                val me = host as AnswerFragment2
                val call = target as AnswerBinding
                me.listener?.remindMe(call.remindMe )

            }
            else -> {
                val adapter = host as VideoCategoryAdapter
                val holder = target as VideoCategoryAdapter.ViewHolder
                adapter.onAction.invoke("OPEN_PROFILE", adapter.items[holder.e()])
            }
        }
    }
}
