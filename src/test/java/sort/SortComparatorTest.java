/*
 * Tests check SortComparator, whose int constructor argument picks which kind of objects compare()
 * orders: files, maps, date strings, plain strings, messages, integers, recycler entries, sort
 * keys, activity data, location requests and Wi-Fi scans. Each case builds two small fixtures and
 * asserts the sign or exact value that compare() returns, which pins down the ordering for each
 * mode.
 */
package sort;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import bk.SortKeyHolder;
import com.huawei.hms.location.ActivityConversionInfo;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.nlp.network.request.wifi.WifiInfo;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SortComparatorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a recycler entry with the fields that mode 0 compares: view, pinned flag, priority
     * and position.
     */
    private static RecyclerEntry entry(Object view, boolean pinned, int priority, int position) {
        RecyclerEntry e = new RecyclerEntry();
        e.view = view;
        e.pinned = pinned;
        e.priority = priority;
        e.position = position;
        return e;
    }

    private static RequestLocationUpdatesRequest request(long interval) {
        LocationRequest r = new LocationRequest();
        r.interval = interval;
        return new RequestLocationUpdatesRequest(r);
    }

    @Test
    public void filesMapsStringsAndMessages() throws Exception {
        File newer = tmp.newFile("a");
        File older = tmp.newFile("b");
        newer.setLastModified(2000_000L);
        older.setLastModified(1000_000L);
        // Both modes 8 and 9 put the more recently modified file first.
        assertEquals(-1, new SortComparator(8).compare(newer, older));
        assertEquals(-1, new SortComparator(9, 0).compare(newer, older));
        Map<String, Long> five = Collections.singletonMap("creationDate", 5L);
        // Mode 10 orders maps by their "creationDate" value, ascending, so 5 comes before 7.
        assertEquals(-1, new SortComparator(10).compare(five, Collections.singletonMap("creationDate", 7L)));
        // Two date strings that differ only in the year compare equal, while the shorter "2020-05"
        // sorts before "2020-05-01".
        assertEquals(0, new SortComparator(11).compare("2020-05", "1999-05"));
        assertEquals(-1, new SortComparator(11).compare("2020-05", "2020-05-01"));
        assertEquals("abc".compareTo("abd"), new SortComparator(12).compare("abc", "abd"));
        Message early = new Message();
        early.when = 10;
        Message late = new Message();
        late.when = 20;
        // Messages are ordered by their when time, ascending. Mode 2 orders integers the same way.
        assertEquals(-1, new SortComparator(1).compare(early, late));
        assertEquals(-1, new SortComparator(2).compare(1, 2));
    }

    @Test
    public void recyclerEntriesAndSortKeys() {
        SortComparator c = new SortComparator(0);
        // An entry with a view sorts first even against a pinned one. Next, pinned beats unpinned.
        // Then higher priority comes first, returning the difference 1 - 5 = -4. Last, lower
        // position comes first, returning 1 - 3 = -2.
        assertEquals(-1, c.compare(entry(new Object(), false, 0, 9), entry(null, true, 9, 0)));
        assertEquals(-1, c.compare(entry(null, true, 0, 9), entry(null, false, 9, 0)));
        assertEquals(-4, c.compare(entry(null, false, 5, 9), entry(null, false, 1, 0)));
        assertEquals(-2, c.compare(entry(null, false, 1, 1), entry(null, false, 1, 3)));
        assertEquals(-1, new SortComparator(5).compare(new SortKeyHolder("a"), new SortKeyHolder("b")));
    }

    @Test
    public void locationTypes() {
        // The result is the second confidence minus the first, 60 - 80 = -20, so higher confidence
        // sorts first.
        assertEquals(-20, new SortComparator(4).compare(new DetectedActivity(1, 80), new DetectedActivity(2, 60)));
        SortComparator conversions = new SortComparator(3);
        // The first field decides when it differs, so 7 against 3 gives 1. With equal first
        // fields, the second field orders them, 0 before 1.
        assertEquals(1, conversions.compare(new ActivityConversionInfo(7, 0), new ActivityConversionInfo(3, 1)));
        assertEquals(-1, conversions.compare(new ActivityConversionInfo(3, 0), new ActivityConversionInfo(3, 1)));
        SortComparator intervals = new SortComparator(6);
        // The request with the longer interval sorts after the shorter one.
        assertEquals(1, intervals.compare(request(10000), request(5000)));
        assertEquals(-1, intervals.compare(request(5000), request(10000)));
        SortComparator wifi = new SortComparator(7);
        WifiInfo w = new WifiInfo(100, -50);
        // Null scans sort last, and two nulls compare equal.
        assertEquals(1, wifi.compare(null, w));
        assertEquals(-1, wifi.compare(w, null));
        assertEquals(0, wifi.compare(null, null));
        // A larger first value sorts first. When the first values tie, a larger second value sorts
        // first, so -40 beats -50 and -60 loses to it.
        assertEquals(-1, wifi.compare(new WifiInfo(200, -90), w));
        assertEquals(-1, wifi.compare(new WifiInfo(100, -40), w));
        assertEquals(0, wifi.compare(new WifiInfo(100, -50), w));
        assertEquals(1, wifi.compare(new WifiInfo(100, -60), w));
    }
}
