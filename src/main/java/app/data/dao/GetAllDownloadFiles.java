package app.data.dao;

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
            int urlIndex = et.b_2.d(statement, "url");
            int pathIndex = et.b_2.d(statement, "path");
            int downloadAttemptIndex = et.b_2.d(statement, "downloadAttempt");
            int idIndex = et.b_2.d(statement, "id");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                int downloadAttempt = (int) statement.getLong(downloadAttemptIndex);
                int id = (int) statement.getLong(idIndex);
                DownloadFile downloadFile = new DownloadFile(downloadAttempt, id, url, path);
                arrayList.add(downloadFile);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
