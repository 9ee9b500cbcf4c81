/*
 * Reads every row of the downloadfile table into a list of DownloadFile objects. Column indexes
 * are looked up by name once, and then rows are stepped through until step returns false.
 * DownloadFileDao.getAll runs it through DBUtil.performBlocking.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.download.DownloadFile;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class GetAllDownloadFiles implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM downloadfile");
        try {
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            int downloadAttemptIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadAttempt");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                // Both integer columns are read as long and narrowed to int, so stored values
                // beyond int range would wrap.
                int downloadAttempt = (int) statement.getLong(downloadAttemptIndex);
                int id = (int) statement.getLong(idIndex);
                // The constructor takes the two ints first and then url and path, which differs
                // from the column order in the query.
                DownloadFile downloadFile = new DownloadFile(downloadAttempt, id, url, path);
                arrayList.add(downloadFile);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
