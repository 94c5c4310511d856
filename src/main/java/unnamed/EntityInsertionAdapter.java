package unnamed;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {

    public EntityInsertionAdapter(Database database) {
        super(database);
    }

    public abstract void bind(DbStatement statement, T entity);

    /**
     * Inserts the entity in the database.
     *
     * @param entity The entity to insert in the database.
     */
    public final void insert(T entity) {
        final DbStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.delegate.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // After a successful insert the shared statement is free for reuse.
        if (stmt == cachedStatement) {
            lock.set(false);
        }
    }
}
