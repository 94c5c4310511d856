package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for Room's SharedSQLiteStatement, whose cached statement and lock are private: one
 * statement compiled once from the subclass's SQL and lent to one user at a time; a second user
 * while it is lent gets a fresh statement.
 */
public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final Database database;
    public volatile DbStatement cachedStatement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    /** The SQL of the statement; values are bound as parameters. */
    public abstract String createQuery();

    public DbStatement acquire() {
        // Room's acquire also asserts it is off the main thread.
        if (!lock.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (cachedStatement == null) {
            cachedStatement = database.compileStatement(createQuery());
        }
        return cachedStatement;
    }

    public void release(DbStatement statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
