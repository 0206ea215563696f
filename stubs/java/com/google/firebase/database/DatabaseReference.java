// Stand-in for Firebase Realtime Database's DatabaseReference.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

/**
 * A location in the tree; listeners hear its data once, later on the main thread.
 */
public class DatabaseReference {

    private final DataSnapshot data;

    DatabaseReference(DataSnapshot data) {
        this.data = data;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(data));
        return listener;
    }
}
