/*
 * When the dialog is dismissed, returns the trimmed file's path to the calling activity with
 * RESULT_OK and closes the trimmer.
 */
package app.trimmer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer;

public final class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final ActAudioTrimmer activity;
    public ResultDismissListener(ActAudioTrimmer activity){
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent();
        // The caller must read the path under the key "trimmed_video_path".
        intent.putExtra("trimmed_video_path", activity.outputPath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
