/*
 * Returns the picked ringtone Uri from the Intent's standard extra, or null when the extra is
 * absent.
 */
package app.ringtone;

import android.content.Intent;
import android.net.Uri;

public final class RingtonePickerUtils {
    public static Object getPickedRingtoneUri(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI", Uri.class);
    }
}
