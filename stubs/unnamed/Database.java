package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for Room's RoomDatabase: compiles statements on an Android SQLite database. */
public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public DbStatement compileStatement(String sql) {
        return new DbStatement(db.compileStatement(sql));
    }
}
