// Stand-in for the Transistorsoft background-fetch JobService: finishes the job it was started for.
package com.transistorsoft.tsbackgroundfetch;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class FetchJobService extends JobService {

    public interface CompletionHandler {
        void finish();
    }

    /** Tells the system the fetch job is done, without reschedule. */
    public static void a(FetchJobService service, JobParameters params) {
        service.jobFinished(params, false);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
