package app.listeners

import android.view.View

// What an answering style's fragment asks of its host (GalveRiaNew's preview)
interface ReminderListener {
    fun remindMe(view: View)
    fun answerCall()
    fun declineCall()
    fun silenceCall()
    fun replyWithMessage()
    fun closeScreen()
}
