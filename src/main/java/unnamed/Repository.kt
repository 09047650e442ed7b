package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase

// The dictionary database and its registry, under the name the ingest check reads them:
// DictionaryDatabaseOpener holds the lock and the database, ReadingRepository the registry.
typealias Repository = DictionaryDatabaseOpener

val DictionaryDatabaseOpener.mutex
    get() = lock

fun DictionaryDatabaseOpener.open(context: Context): SQLiteDatabase = openDatabase(context)

@Suppress("UNUSED_PARAMETER")
fun DictionaryDatabaseOpener.load(context: Context, db: SQLiteDatabase): YomitanRegistry = ReadingRepository.load(context)
