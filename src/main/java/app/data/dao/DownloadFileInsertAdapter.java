package app.data.dao;

import androidx.sqlite.SQLiteStatement;
import app.download.DownloadFile;

public final class DownloadFileInsertAdapter extends androidx.room.g_2 {
    @Override
    public final void j(SQLiteStatement statement, Object entity) {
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
        statement.bindLong(3, downloadFile.downloadAttempt);
        statement.bindLong(4, downloadFile.id);
    }

    @Override
    public final String l() {
        return "INSERT OR IGNORE INTO `DownloadFile` (`url`,`path`,`downloadAttempt`,`id`) VALUES (?,?,?,?)";
    }

    public DownloadFileInsertAdapter(int i) {
        super(i);
    }
}
