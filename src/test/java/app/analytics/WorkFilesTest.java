package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;

import app.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkFilesTest {
    @Test
    public void valueSemantics() {
        WorkGenerationalId id = new WorkGenerationalId("abc", 3);
        assertEquals(2986977, id.hashCode());
        assertEquals("WorkGenerationalId(workSpecId=abc, generation=3)", id.toString());
        assertEquals(id, new WorkGenerationalId("abc", 3));
        assertNotEquals(id, new WorkGenerationalId("abc", 4));
        SystemIdInfo info = new SystemIdInfo("abc", 1, 2);
        assertEquals(92596227, info.hashCode());
        assertEquals("SystemIdInfo(workSpecId=abc, generation=1, systemId=2)", info.toString());
        assertEquals(info, new SystemIdInfo("abc", 1, 2));
        assertNotEquals(info, new SystemIdInfo("abc", 1, 3));
        try {
            new WorkGenerationalId(null, 1);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void deleteQueries() throws Exception {
        Database db = Database.open(RuntimeEnvironment.getApplication(), null);
        assertEquals("DELETE FROM WorkProgress", new WorkProgressDeleteQuery(db, 1).createQuery());
        db.db.execSQL("INSERT INTO WorkProgress VALUES ('a', x'01'), ('b', x'02'), ('c', x'03')");
        int[] changed = new int[2];
        Thread worker = new Thread(() -> {
            changed[0] = new WorkProgressDeleteQuery(db, 0).execute("a");
            changed[1] = new WorkProgressDeleteQuery(db, 1).execute();
        });
        worker.start();
        worker.join();
        assertEquals(1, changed[0]);
        assertEquals(2, changed[1]);
        Cursor left = db.query("SELECT COUNT(*) FROM WorkProgress", null);
        left.moveToFirst();
        assertEquals(0, left.getInt(0));
        left.close();
        db.db.close();
    }
}
