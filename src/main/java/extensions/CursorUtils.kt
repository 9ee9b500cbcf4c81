package extensions

import android.database.Cursor

// Reading a cursor's columns by name; a missing column or a null value gives 0 or "".
object CursorUtils {
    @JvmStatic
    fun getInt(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) 0 else cursor.getInt(index)
    }

    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) 0L else cursor.getLong(index)
    }

    @JvmStatic
    fun getString(cursor: Cursor, column: String): String {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) "" else cursor.getString(index) ?: ""
    }
}
