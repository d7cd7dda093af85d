/*
 * Runs a short demonstration on the plain JVM and prints each result. It validates a PKCE code
 * verifier and derives its challenge, then passes a JSON document keyed by service name to
 * EventReporter.getServiceNameUrls. It sorts three names with SortComparator(12), and turns a
 * WorkSpecInfo into a generational work id.
 */
package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.EventReporter;
import app.analytics.PkceHelper;
import app.analytics.SystemIdInfo;
import app.analytics.WorkGenerationalId;
import app.analytics.WorkSpecInfo;
import sort.SortComparator;

/** One short run of the library on the plain JVM: PKCE, GRS URL maps, a sort, work ids. */
public final class LibraryExample {
    public static void main(String[] args) {
        String verifier = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk";
        System.out.println("verifier valid: " + PkceHelper.isValidCodeVerifier(verifier));
        System.out.println("code challenge: " + PkceHelper.createCodeChallenge(verifier));

        String grs = "{\"com.example.analytics\":{\"ROOT\":\"https://collector.example\",\"BACKUP\":\"https://backup.example\"}}";
        System.out.println("service urls: " + EventReporter.getServiceNameUrls(grs, "com.example.analytics"));

        List<String> names = new ArrayList<>(Arrays.asList("pear", "apple", "fig"));
        names.sort(new SortComparator(12));
        System.out.println("sorted: " + names);

        WorkGenerationalId id = PkceHelper.toGenerationalId(new WorkSpecInfo("upload-work", 2));
        System.out.println("work id: " + id);
        // The SystemIdInfo reuses the generational id's work spec id and generation, with 7 as its
        // system id.
        System.out.println("system id: " + new SystemIdInfo(id.workSpecId, id.generation, 7));
    }
}
