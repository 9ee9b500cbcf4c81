/*
 * Defers a dialog callback so it can run later with that dialog.
 */
package unnamed

import android.content.DialogInterface

class DialogCallbackRunnable(
	private val callback: Function1<DialogInterface, Unit>,
	private val dialog: DialogInterface
) : Runnable {
	override fun run() = callback(dialog)
}
