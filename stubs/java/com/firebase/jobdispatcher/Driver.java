// Stand-in for Firebase JobDispatcher's Driver.
package com.firebase.jobdispatcher;

/**
 * Runs scheduled jobs; schedule returns 0 on success.
 */
public interface Driver {

    int schedule(Job job);
}
