/*
 * Job started by the dispatcher when a data message arrives. It only logs: false from onStartJob
 * marks the work finished at once, and false from onStopJob asks for no retry.
 */
package demo.bass.booster.equalizer.firebase;

import android.support.annotation.RequiresApi;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

@RequiresApi(api = 21)
public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
