package app.incallui.callbacks;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class CallPresenter {

  /**
   * Shared by all uses: a queue of at most 20 requests (kind 1), an identity set of registered
   * requests (kind 2), or the view set through {@link #setListener(CallView)}.
   */
  public Object state;

  public CallPresenter(int kind) {
    switch (kind) {
      case 1:
        {
          state = new ArrayDeque<>(20);
          return;
        }
      case 2:
        state = Collections.newSetFromMap(new IdentityHashMap<>());
        return;
      default:
        return;
    }
  }

  public void onRestore(Bundle bundle) {}

  public abstract void onQueueReady();

  public abstract void onQueueEmpty();

  /** Queues the request unless 20 requests are already waiting. */
  public void enqueue(Object request) {
    ArrayDeque queue = (ArrayDeque) this.state;
    if (queue.size() < 20) {
      queue.offer(request);
    }
  }

  /**
   * Adds or removes the request. {@link #onQueueReady()} is called when the first request is added,
   * {@link #onQueueEmpty()} when the last one is removed.
   */
  public void updateRegistration(Object request, boolean needsTheatre) {
    Set requests = (Set) this.state;
    int statusBefore = requests.size();
    if (needsTheatre) {
      requests.add(request);
      if (statusBefore == 0) {
        onQueueReady();
      }
    } else if (requests.remove(request) && statusBefore == 1) {
      onQueueEmpty();
    }
  }

  public void onSave(Bundle outBundle) {}

  public void clearListener(CallView theatre) {}

  public void setListener(CallView theatre) {
    state = theatre;
  }
}
