// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher.
package com.firebase.jobdispatcher;

/**
 * Builds jobs and hands them to its driver.
 */
public class FirebaseJobDispatcher {

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        if (driver.schedule(job) != 0) {
            throw new IllegalStateException("Cannot schedule job " + job.getTag());
        }
    }
}
