/*
 * Tests an insertion adapter over an in-memory SQLite database. The subclass supplies the INSERT
 * text and binds an item's id and name, recording each statement it is given. A duplicate primary
 * key must throw without changing the table, and the next insert must still succeed on the same
 * statement object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityInsertionAdapterTest {
    /**
     * A null path gives an in-memory database that is discarded on close.
     */
    final SQLiteDatabase db = SQLiteDatabase.create(null);
    final List<DbStatement> bound = new ArrayList<>();
    final EntityInsertionAdapter<String[]> adapter = new EntityInsertionAdapter<String[]>(new Database(db)) {
        @Override public String createQuery() { return "INSERT INTO item (id, name) VALUES (?, ?)"; }
        @Override public void bind(DbStatement statement, String[] item) {
            bound.add(statement);
            // SQLite parameters are 1-based: id first, then name.
            statement.delegate.bindLong(1, Long.parseLong(item[0]));
            statement.delegate.bindString(2, item[1]);
        }
    };

    @Test
    public void insertsRowsAndAFailedInsertFreesTheSharedStatement() {
        db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT)");
        // The quote is bound as a parameter, so it is stored exactly as given.
        adapter.insert(new String[] {"1", "a'b"});
        try {
            // Reusing id 1 violates the primary key.
            adapter.insert(new String[] {"1", "dup"});
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        adapter.insert(new String[] {"2", "c"});

        StringBuilder rows = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT id, name FROM item ORDER BY id", null)) {
            while (c.moveToNext()) rows.append(c.getLong(0)).append('=').append(c.getString(1)).append(';');
        }
        db.close();
        assertEquals("1=a'b;2=c;", rows.toString());
        // Three binds, the failed one included, all on one reused statement.
        assertEquals(3, bound.size());
        assertSame(bound.get(0), bound.get(1));
        assertSame(bound.get(0), bound.get(2));
    }
}
