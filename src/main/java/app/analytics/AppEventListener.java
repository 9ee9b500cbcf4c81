/*
 * Callback receiving an event name, an info string and a Bundle of extras.
 */
package app.analytics;

import android.os.Bundle;

public interface AppEventListener {
    public void onEvent(String name, String info, Bundle extras);
}
