/*
 * Logs each SQLite corruption report, with the database path, as an error. Nothing here deletes,
 * repairs or reopens the file, so the corrupt database stays where it is.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class CorruptionLogger implements DatabaseErrorHandler {
    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        Log.e("PtAudio", "Local audio: SQLite reports " + dbObj.getPath() + " as corrupt; the file is kept");
    }
}
