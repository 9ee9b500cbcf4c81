/*
 * Acts as a Play services failure listener that fails the TaskCompletionSource held in task with
 * the received exception, then reports through ErrorReporter using context; both fields are Object
 * and are cast on use.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import util.ErrorReporter;

public final class TaskFailureHandler implements ViewBinding, OnFailureListener {
  @NonNull
  public final Object task;

  @NonNull
  public final Object context;

  public TaskFailureHandler(@NonNull Object task, @NonNull Object context) {
    this.task = task;
    this.context = context;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (LinearLayout) task;
  }

  @Override
  public void onFailure(@NonNull Exception exception) {
    TaskCompletionSource completionSource = (TaskCompletionSource) task;
    // The task is failed first, so its waiters see the exception even if reporting then throws; an
    // already completed source throws here and nothing is reported.
    completionSource.setException(exception);
    ErrorReporter.report((Context) context);
  }
}
