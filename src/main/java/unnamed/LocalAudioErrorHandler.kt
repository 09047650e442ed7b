package unnamed

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.util.Log

/**
 * Error handler for the imported audio database. Unlike the default handler it never deletes the
 * file: the user imported it, so a corrupt file is only reported.
 */
class LocalAudioErrorHandler : DatabaseErrorHandler {
    override fun onCorruption(dbObj: SQLiteDatabase) {
        Log.w("PtAudio", "Local audio: database reported corrupt: ${dbObj.path}")
    }
}
