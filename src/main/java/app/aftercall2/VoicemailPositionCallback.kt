/*
 * Takes a position and posts a VoicemailPositionTask for it, built with the constant 2 and the
 * fragment, onto the section root view's message queue.
 */
package app.aftercall2

import app.tasks.VoicemailPositionTask

internal class VoicemailPositionCallback(
    private val fragment: VoicemailFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.sectionRoot.post(VoicemailPositionTask(2, fragment, position))
    }
}
