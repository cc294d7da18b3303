// Stand-in for a data transport library class (its upload job service), written from this project's calls only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import org.apache.tika.parser.external.DispatchingRunnable;

/**
 * Runs the scheduled upload job; with no uploads here, the job finishes at once.
 */
public class JobInfoSchedulerService extends JobService {
    public static int s;

    @Override
    public boolean onStartJob(JobParameters params) {
        new DispatchingRunnable(this, 24, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
