/*
 * Serves one of two roles. It can be a view binding around a RelativeLayout, or a success listener
 * that completes a TaskCompletionSource with an AuthResult and then calls ContextHelper.update
 * with the stored context.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.auth.data.AuthResult;
import authinternal.ContextHelper;
import androidx.viewbinding.ViewBinding;

public final class TaskSuccessHandler implements ViewBinding, OnSuccessListener {
  // Holds the root layout when used as a binding, the task source when used as a listener.
  public final Object taskSource;

  public final Object context;

  public TaskSuccessHandler(Object taskSource, Object context) {
    this.taskSource = taskSource;
    this.context = context;
  }

  @Override
  public View getRoot() {
    // Valid only when taskSource holds a RelativeLayout. Otherwise the cast throws
    // ClassCastException.
    return (RelativeLayout) taskSource;
  }

  @Override
  public void onSuccess(Object data) {
    // The success value must be an AuthResult. setResult throws if the task has already completed,
    // and in that case update is not reached.
    final AuthResult result = (AuthResult) data;
    ((TaskCompletionSource) taskSource).setResult(result);
    ContextHelper.update((Context) context);
  }
}
