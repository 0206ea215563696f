// Stand-in for Firebase Realtime Database's DataSnapshot.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data at one location: a JSONObject, a JSONArray, a leaf value, or null where there is none.
 */
public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    static Object childOf(Object node, String name) {
        if (node instanceof JSONObject) {
            return ((JSONObject) node).opt(name);
        }
        if (node instanceof JSONArray && name.matches("\\d+")) {
            return ((JSONArray) node).opt(Integer.parseInt(name));
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(name, childOf(node, name));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) node).keys();
            while (keys.hasNext()) {
                children.add(child(keys.next()));
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                children.add(child(String.valueOf(i)));
            }
        }
        return children;
    }

    /** A String for a leaf, a Map or List for an inner node, null where there is no data. */
    public Object getValue() {
        return valueOf(node);
    }

    private static Object valueOf(Object node) {
        if (node instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = ((JSONObject) node).keys();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, valueOf(((JSONObject) node).opt(name)));
            }
            return map;
        }
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                list.add(valueOf(((JSONArray) node).opt(i)));
            }
            return list;
        }
        return node == null || node == JSONObject.NULL ? null : node.toString();
    }
}
