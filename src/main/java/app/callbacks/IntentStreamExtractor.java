/*
 * Returns the intent's EXTRA_STREAM Uri, or null if absent; this typed overload needs API 33.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

public final class IntentStreamExtractor {
    public static Object getStreamUri(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }
}
