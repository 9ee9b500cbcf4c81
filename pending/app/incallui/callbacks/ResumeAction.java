/*
 * Listener-registry event that hands a value read from the stored player to each listener it is
 * invoked on.
 */
package app.incallui.callbacks;

import events.ListenerRegistry;
import player.PlayerEvents;

public final class ResumeAction implements ListenerRegistry.Event {

  public final Object player;

  public ResumeAction(Object player) {

    this.player = player;
  }

  @Override
  public void invoke(Object listener) {
    // Both casts throw ClassCastException if the player or the listener is of another type.
    androidx.media3.exoplayer.d_2 player = (androidx.media3.exoplayer.d_2) this.player;
    ((PlayerEvents.Listener) listener).onValueChanged(player.q0);
  }
}
