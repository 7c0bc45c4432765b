/*
 * Extension members on a nullable SupportSQLiteDatabase receiver that do no database work: execSql
 * ignores its arguments and inTransaction is a fixed value.
 */
package sqlite

import android.annotation.SuppressLint

import androidx.sqlite.db.SupportSQLiteDatabase

/** Not supported: always throws [UnsupportedOperationException]. */
fun SupportSQLiteDatabase?.execSql(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
    throw UnsupportedOperationException()
}

/** Always `false`. */
val SupportSQLiteDatabase?.inTransaction: Boolean
    get() = false
