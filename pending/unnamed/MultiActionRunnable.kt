/*
 * Runs one of three actions chosen by type, casting arg1 and arg2 to the types that branch needs.
 */
package unnamed

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.room.s0_2

class MultiActionRunnable(
	private val type: Int,
	private val arg1: Any?,
	private val arg2: Any?
) : Runnable {
	override fun run() {
		when (type) {
			// A cast to the wrong type throws ClassCastException when the action runs.
			0 -> (arg1 as Function1<DialogInterface, Unit>)(arg2 as DialogInterface)
			1 -> {
				val activity = arg1 as ComponentActivity
				val dispatcher = arg2 as OnBackPressedDispatcher
				activity.a_5.a(androidx.activity.j_2(dispatcher, activity))
			}
			else -> {
				val runnable = arg1 as Runnable
				val executor = arg2 as s0_2
				try {
					runnable.run()
				} finally {
					// In the finally block, a() is called even if the runnable throws.
					executor.a()
				}
			}
		}
	}
}
