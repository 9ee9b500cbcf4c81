/*
 * Several callback interfaces share one object, and each method casts `target` to the type it
 * expects, so any method called with the wrong target type throws ClassCastException. `kind` is
 * read only by onActivityResult, and all its branches do nothing.
 */
package app.listeners2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.zenvovo.phoneapp.R
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.app.helpers.logEvent
import com.zenvovo.phoneapp.app.ui.listeners.CompletionDispatcher
import app.util.Hasher
import com.zenvovo.phoneapp.app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import com.karumi.dexter.Dexter

class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : OnFailureListener,
    ui.j_2<ui.b_2, ni.r_2>,
    ActivityResultCallback<Any?>,
    SuccessContinuation<tj.p0_2, Void>,
    Continuation<Any?, Any?> {

    override fun onActivityResult(message: Any?) {
        when (kind) {
            // 2: ViewAllAssignedContacts' contact-picker result now lives in results/ContactPickerResultCallback.kt.
            // else: CallStatusIntro's verification result now lives in ui/activities/callstatus/VerificationResultCallback.kt.
            else -> {}
        }
    }

    override fun apply(queue: ui.b_2): ni.r_2 {
        val firestore = target as FirebaseFirestore
        // The monitor of firestore.h is held while every field is read and the result is built, so
        // other code that locks the same object cannot run between these reads.
        return synchronized(firestore.h) {
            val settings = firestore.g
            val info = ni.h(firestore.c, firestore.d)
            ni.r_2(
                firestore.b,
                info,
                firestore.e,
                firestore.f,
                queue,
                firestore.i,
                firestore.a.apply(settings) as ni.f_2,
            )
        }
    }

    override fun onFailure(error: Exception) {
        // The error goes to b before a is called, and this order is kept.
        val emitter = target as tt.c_2.a_2
        emitter.b(error)
        emitter.a()
    }

    override fun then(subscriber: tj.p0_2): Task<Void> {
        val topic = target as String
        // The task from d is returned as soon as f has been called, without waiting for it to
        // finish.
        val task = subscriber.d(tj.m0_2("U", topic))
        subscriber.f()
        return task
    }

    /**
     * The incoming task is ignored, and call() runs on every invocation.
     */
    override fun then(task: Task<Any?>): Any? = (target as th.p_2).call() as Task<*>
}
