/*
 * Dialog button handler that opens a system content picker aimed at the activity's outputPath.
 */
package app.trimmer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer;

public final class OpenFileClickListener implements DialogInterface.OnClickListener {
    public final ActAudioTrimmer activity;
    public OpenFileClickListener(ActAudioTrimmer activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(activity.outputPath);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setDataAndType(uri, "*/*");
        activity.startActivity(intent);
    }
}
