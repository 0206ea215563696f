// Stand-in for Firebase Realtime Database's DatabaseReference.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A location in the tree; listeners hear its data once, later on the main thread, unless they are
 * removed before that.
 */
public class DatabaseReference {

    private static final Set<ValueEventListener> pending =
            Collections.newSetFromMap(new ConcurrentHashMap<ValueEventListener, Boolean>());
    private final DataSnapshot data;

    DatabaseReference(DataSnapshot data) {
        this.data = data;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        pending.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pending.remove(listener)) {
                listener.onDataChange(data);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        pending.remove(listener);
    }
}
