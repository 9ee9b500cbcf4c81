/*
 * Task failure listener that discards the exception.
 */
package app.signature

import com.google.android.gms.tasks.OnFailureListener

class SmsVerificationFailureListener : OnFailureListener {
	// Failures are ignored
	override fun onFailure(exception: Exception) {
	}
}
