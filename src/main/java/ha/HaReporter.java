/*
 * Writes analytics reports as one JSON object per line, appended to a queue file named after the
 * service. The constructor fixes the file path. When settings.oobeCheck is on, report first checks
 * device setup. It then builds the line from the service, the option's tag and type, and the
 * report's event and fields.
 */
package ha;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import errors.ReporterException;
import log.LogUtil;
import options.ReporterOption;
import report.Report;

/** Appends reports as JSON lines to a per-service queue file in the app's files directory. */
public class HaReporter {
    public final String serviceName;
    public final ReporterOption option;
    public final ReporterSettings settings = new ReporterSettings();
    public final File queueFile;

    public HaReporter(Context context, String serviceName, ReporterOption option) throws ReporterException {
        if (context == null) {
            throw new ReporterException("context is null");
        }
        if (serviceName == null || serviceName.isEmpty()) {
            throw new ReporterException("service name is empty");
        }
        this.serviceName = serviceName;
        this.option = option;
        // For service "pay" the path is filesDir/ha-reports/pay.jsonl.
        this.queueFile = new File(new File(context.getFilesDir(), "ha-reports"), serviceName + ".jsonl");
    }

    /** Returns false when the OOBE check holds the report back or it cannot be written. */
    public boolean report(Context context, Report report) {
        // A missing user_setup_complete setting reads as 0, so it counts as setup not complete.
        if (settings.oobeCheck && Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete", 0) != 1) {
            LogUtil.info("HaReporter", "OOBE not complete, report skipped.");
            return false;
        }
        try {
            JSONObject line = new JSONObject();
            line.put("service", serviceName);
            line.put("tag", option.tag);
            line.put("type", option.type);
            line.put("event", report.eventId);
            line.put("fields", new JSONObject(report.fields));
            // FileWriter does not create directories, so the folder is made first; if it cannot be
            // made, opening the writer throws IOException, which is logged and makes report return
            // false.
            queueFile.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(queueFile, true)) {
                writer.write(line.toString());
                writer.write('\n');
            }
            return true;
        } catch (IOException | org.json.JSONException e) {
            LogUtil.error("HaReporter", "report failed: {0}", e.getMessage());
            return false;
        }
    }
}
