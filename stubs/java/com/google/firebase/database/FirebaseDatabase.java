// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// a real in-memory tree for the process. Values are plain Java objects (String, Long, Double,
// Boolean, Map); listeners hear every change under their path. Nothing is sent anywhere. The tree
// starts with the project's server data from stubs/resources/firebase/database.json.
package com.google.firebase.database;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    /** The root of the tree: nested LinkedHashMaps, with leaves as plain values. */
    final Map<String, Object> root = new java.util.LinkedHashMap<>();
    final Map<String, java.util.List<ValueEventListener>> listeners = new HashMap<>();
    private boolean online = true;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.write("", load("/firebase/database.json"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    public void goOnline() {
        online = true;
    }

    /**
     * Only the flag read by isOnline changes. Reads, writes and listeners go on exactly as before,
     * whereas Firebase drops its connection and queues writes locally until goOnline.
     */
    public void goOffline() {
        online = false;
    }

    public boolean isOnline() {
        return online;
    }

    /** Value at path: a Map for inner nodes, a plain value for leaves, null when absent. */
    synchronized Object read(String path) {
        Object node = root;
        if (path.isEmpty()) {
            return root.isEmpty() ? null : copy(root);
        }
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
            if (node == null) {
                return null;
            }
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        // Values go into the tree as given, except for the number widening in normalizeValue.
        // Firebase instead turns custom objects into maps through their getters and rejects
        // unsupported types.
        Object stored = value instanceof Map ? copy(value) : normalizeValue(value);
        if (path.isEmpty()) {
            root.clear();
            if (stored instanceof Map) {
                root.putAll((Map<String, Object>) stored);
            }
        } else {
            String[] keys = path.split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new java.util.LinkedHashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (stored == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], stored);
            }
        }
        notifyListeners(path);
    }

    /**
     * This runs synchronously inside write, under its lock, and fires on every write at, above or
     * below a listened path, even when the value read is unchanged. Firebase delivers events later
     * on the main thread, and only when the data at the listened location changes.
     */
    private void notifyListeners(String changed) {
        for (Map.Entry<String, java.util.List<ValueEventListener>> entry : new HashMap<>(listeners).entrySet()) {
            String path = entry.getKey();
            // A listener hears changes at, above or below its own path.
            if (path.isEmpty() || changed.isEmpty() || changed.equals(path) || changed.startsWith(path + "/") || path.startsWith(changed + "/")) {
                DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, path), read(path));
                for (ValueEventListener listener : new java.util.ArrayList<>(entry.getValue())) {
                    listener.onDataChange(snapshot);
                }
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.computeIfAbsent(path, k -> new java.util.ArrayList<>()).add(listener);
    }

    synchronized void removeListener(ValueEventListener listener) {
        for (java.util.List<ValueEventListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** The JSON tree of a classpath resource (whole numbers as Long), or null when it is absent. */
    private static Object load(String resource) {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream(resource)) {
            return in == null ? null : new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static Object normalizeValue(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = copy(e.getValue());
                if (v != null) {
                    out.put(e.getKey(), v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        return normalizeValue(value);
    }
}
