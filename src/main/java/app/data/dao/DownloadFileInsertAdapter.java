/*
 * Binds a DownloadFile's url, path, attempt count and id to an insert-or-ignore statement for the
 * DownloadFile table, once per entity as Room's insert adapter runs.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;
import app.download.DownloadFile;

public final class DownloadFileInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        DownloadFile downloadFile = (DownloadFile) entity;
        String url = downloadFile.url;
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, url);
        }
        String path = downloadFile.path;
        if (path == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, path);
        }
        // downloadAttempt and id are int fields widened to long, so there is no null case for
        // them.
        statement.bindLong(3, downloadFile.downloadAttempt);
        statement.bindLong(4, downloadFile.id);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE leaves an existing row untouched when a new one conflicts on a key, so
        // inserting a known file again keeps its stored values.
        return "INSERT OR IGNORE INTO `DownloadFile` (`url`,`path`,`downloadAttempt`,`id`) VALUES (?,?,?,?)";
    }

    public DownloadFileInsertAdapter(int i) {
    }
}
