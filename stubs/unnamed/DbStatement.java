package unnamed;

import android.database.sqlite.SQLiteStatement;

/** Stands in for androidx.sqlite's FrameworkSQLiteStatement, whose `delegate` is private. */
public class DbStatement {
    public final SQLiteStatement delegate;

    public DbStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
