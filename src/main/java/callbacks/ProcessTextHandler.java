package callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.analytics.EventReporter;

import java.util.HashMap;
import java.util.List;

/** 7: the process-text channel's calls, answered from the reporter's PackageManager. */
public class ProcessTextHandler {
    public EventReporter reporter;
    public int kind;

    public ProcessTextHandler(EventReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    /**
     * "ProcessText.queryTextActions" gives activity class name to label for every activity that
     * handles ACTION_PROCESS_TEXT on plain text. Other methods throw IllegalArgumentException.
     */
    public Object onMethodCall(String method, Object arguments) {
        if (!"ProcessText.queryTextActions".equals(method)) {
            throw new IllegalArgumentException("Method not implemented: " + method);
        }
        PackageManager packageManager = (PackageManager) reporter.context;
        List<ResolveInfo> infos = packageManager.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0);
        HashMap<String, String> actions = new HashMap<>();
        for (ResolveInfo info : infos) {
            actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
        }
        return actions;
    }
}
