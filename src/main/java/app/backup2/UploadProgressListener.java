/*
 * Forwards Google API media upload progress to a Function1 as a whole-number percentage, logging
 * each value.
 */
package app.backup2;

import kotlin.jvm.functions.Function1;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;

import java.io.IOException;

import utils.ViewUtils;

public final class UploadProgressListener implements MediaHttpUploaderProgressListener {
    public final Function1<Integer, ?> callback;

    public UploadProgressListener(Function1<Integer, ?> dialogLogsAction) {
        this.callback = dialogLogsAction;
    }

    public final void progressChanged(MediaHttpUploader mediaHttpUploader) throws IOException {
        MediaHttpUploader.UploadState uploadState = mediaHttpUploader.getUploadState();
        // Only the media-in-progress state is forwarded; not-started, initiation and complete
        // states produce no callback.
        if (uploadState == MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS) {
            ViewUtils.log("Upload Progress: " + ((int) (mediaHttpUploader.getProgress() * 100.0d)));
            // The fraction is scaled and truncated, so progress 0.999 becomes 99; 100 is reached
            // only when getProgress returns exactly 1.0.
            Integer valueOf = Integer.valueOf((int) (mediaHttpUploader.getProgress() * 100.0d));
            this.callback.invoke(valueOf);
        }
    }
}
