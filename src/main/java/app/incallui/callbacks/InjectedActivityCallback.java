/*
 * Context-available listener that performs one-time member injection on its owning activity
 * through the generated component.
 */
package app.incallui.callbacks;

import android.content.Context;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injected activity callback — ComponentActivity registration
public final class InjectedActivityCallback implements OnContextAvailableListener {
  public final InjectedActivity owner;

  public InjectedActivityCallback(InjectedActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag guards against a second context-available callback injecting twice.
    if (!owner.injected) {
      owner.injected = true;
      ((MainCallActivityInjector) owner.generatedComponent())
          .injectMainCallActivity((MainCallActivity) owner);
    }
  }
}
