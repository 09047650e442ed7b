package unnamed

import android.database.sqlite.SQLiteDatabase

/** A cache kept in a database: off unless enabled; an entry is looked up by its key in the opened database. */
interface EntryCache {
    val isEnabled: Boolean

    fun openDatabase(): SQLiteDatabase?

    fun lookup(database: SQLiteDatabase, key: String): Any?
}

/** Runs the work for one id. */
interface IdTaskHost {
    suspend fun process(id: Long)
}

/** Handles one id. */
interface IdHandler {
    suspend fun handle(id: Long)
}
