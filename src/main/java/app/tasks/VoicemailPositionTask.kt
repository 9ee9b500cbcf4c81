package app.tasks

import app.aftercall2.VoicemailFragment

// Keeps the unanswered-call screen clear of the navigation bar: its bottom inset as the content's bottom padding
// (kind 2 of the first commit's task group, the one the unanswered-call screen posts).
class VoicemailPositionTask(private val kind: Int, private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as VoicemailFragment
                if (!fragment.isAdded || fragment.view == null) return
                val root = fragment.binding.sectionRoot
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, value)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
