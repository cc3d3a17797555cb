package data.sqlite

import android.database.sqlite.SQLiteStatement

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Forwards each SupportSQLiteStatement call unchanged to the wrapped SQLiteStatement, the same object that
 * is handed to BaseStatementWrapper.
 */
class StatementWrapper(delegate: SQLiteStatement) : BaseStatementWrapper(delegate), SupportSQLiteStatement {

    private val statement: SQLiteStatement = delegate

    override fun execute() {
        statement.execute()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun simpleQueryForLong(): Long {
        return statement.simpleQueryForLong()
    }

    override fun simpleQueryForString(): String? {
        return statement.simpleQueryForString()
    }
}
