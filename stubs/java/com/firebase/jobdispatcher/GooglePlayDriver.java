// Stand-in for Firebase JobDispatcher's GooglePlayDriver.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * Runs each job at once by starting its service with the job's tag.
 */
public class GooglePlayDriver implements Driver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public int schedule(Job job) {
        Intent intent = new Intent(JobService.ACTION_EXECUTE).setClass(context, job.getService())
                .putExtra(JobService.EXTRA_TAG, job.getTag());
        return context.startService(intent) != null ? 0 : 1;
    }
}
