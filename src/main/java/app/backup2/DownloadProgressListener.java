/*
 * Forwards Google API media download progress to a RestoreCallback as a whole-number percentage.
 */
package app.backup2;

import app.backup3.RestoreCallback;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import utils.ViewUtils;

public final class DownloadProgressListener implements MediaHttpDownloaderProgressListener {
    public final RestoreCallback callback;

    public DownloadProgressListener(RestoreCallback callbackAdapter) {
        this.callback = callbackAdapter;
    }

    public final void progressChanged(MediaHttpDownloader mediaHttpDownloader) {
        MediaHttpDownloader.DownloadState downloadState = mediaHttpDownloader.getDownloadState();
        // Only the in-progress state is reported, so not-started and complete events produce no
        // callback.
        if (downloadState == MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS) {
            ViewUtils.log("Download Progress: " + ((int) (mediaHttpDownloader.getProgress() * 100.0d)));
            // getProgress is a fraction from 0.0 to 1.0, so 0.437 is multiplied to 43.7 and
            // truncated to 43.
            Integer valueOf = Integer.valueOf((int) (mediaHttpDownloader.getProgress() * 100.0d));
            this.callback.invoke(valueOf);
        }
    }
}
