/*
 * Media scan completion callback that only logs the scanned path and the resulting content Uri.
 */
package app.trimmer;

import android.media.MediaScannerConnection;
import android.net.Uri;

import utils.ViewUtils;

public final class ExternalStorageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ViewUtils.log("ExternalStorage Scanned " + path);
        // If the scan failed, uri is null, and the concatenation logs the text null.
        ViewUtils.log("ExternalStorage " + uri);
    }
}
