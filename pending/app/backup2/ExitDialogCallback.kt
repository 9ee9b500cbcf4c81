/*
 * Acts as one function object whose behaviour is chosen by kind. Kind 0 passes a string to
 * BackupManager.process and returns its result. Any other kind fills a MaterialAlertDialogBuilder
 * with the recorder's exit confirmation and returns Unit. The handler and argument are cast to the
 * types each branch expects, so a wrong pairing throws ClassCastException.
 */
package app.backup2

import MainThreadAltClickListener
import createDialogButton
import setListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder

internal class ExitDialogCallback(
    private val handler: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = handler as BackupManager
                val text = p1 as String
                return manager.process(text)
            }
            else -> {
                val recorder = handler as AudioRecorder
                val of = p1 as MaterialAlertDialogBuilder
                of.setTitle(R.string.exit)
                of.setMessage(recorder.getString(R.string.record_going_exit_sure))
                // The negative button runs MultiActionCallback with kind 3, which falls into that
                // class's else branch and cancels the recording.
                of.setNegativeButton(
                    recorder.getString(R.string.stop_exit),
                    MainThreadAltClickListener(
                        MultiActionCallback(
                            recorder,
                            3
                        )
                    )
                )
                val exitString = recorder.getString(R.string.exit)
                // The exit label is attached to the builder through createDialogButton and
                // setListener.
                createDialogButton(exitString, "getString(...)").setListener(of, exitString)
                return Unit
            }
        }
    }
}
