// Stand-in for Firebase Realtime Database's FirebaseDatabase.
package com.google.firebase.database;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Holds one JSON tree, read at its first use from the file named by the system property
 * {@code firebase.database} (and again when the property names another file); with no such file
 * the tree is empty.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private JSONObject root;
    private String rootFile;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    private static JSONObject readTree(String file) {
        if (file == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w("FirebaseDatabase", "Cannot read " + file + ", using an empty tree", e);
            return new JSONObject();
        }
    }

    /** The tree is read from its file at every start, so it is always available offline. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public synchronized DatabaseReference getReference(String path) {
        String file = System.getProperty("firebase.database");
        if (root == null || (file != null && !file.equals(rootFile))) {
            root = readTree(file);
            rootFile = file;
        }
        Object node = root;
        String key = null;
        for (String part : path.split("/")) {
            node = DataSnapshot.childOf(node, part);
            key = part;
        }
        return new DatabaseReference(new DataSnapshot(key, node));
    }
}
