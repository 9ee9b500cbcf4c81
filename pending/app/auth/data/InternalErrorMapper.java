/*
 * Continuation that maps a finished task to a new task: success becomes a completed null result,
 * and failure becomes a failed task carrying an auth exception.
 */
package app.auth.data;

import com.google.android.gms.internal.auth.ErrorMessages;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthException;

/**
 * Turns a failed task into a FirebaseAuthException with the INTERNAL_ERROR code.
 */
public final class InternalErrorMapper implements Continuation {
    @Override
    public final Object then(Task task) throws Exception {
        if (task.isSuccessful()) {
            return Tasks.forResult(null);
        } else {
            String message;
            // A failure without an exception object contributes an empty message; otherwise the
            // exception's message goes through ErrorMessages.fromServerMessage before it is
            // wrapped.
            Exception exception = task.getException();
            if (exception != null) {
                message = exception.getMessage();
            } else {
                message = "";
            }
            return Tasks.forException(
                    new FirebaseAuthException("INTERNAL_ERROR", ErrorMessages.fromServerMessage(message)));
        }
    }
}
