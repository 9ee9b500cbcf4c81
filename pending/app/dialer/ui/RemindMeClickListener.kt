package app.dialer.ui

import android.view.View

class RemindMeClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val fragment = target as AnsweringFragment
                fragment.listener?.remindMe(fragment.binding!!.remindMe)
            }
            else -> { (target as () -> Unit).invoke() }
        }
    }
}
