// Replacement for the Firebase Realtime Database, a server that is not to be had here: only what
// this app calls. The database is a JSON tree read from the file that the system property
// firebase.database.file names, by default stubs/database.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the database and hands the listener the snapshot at this path, later on the main
     * looper, as the real database calls back, unless the listener was removed by then. A file
     * that can't be read ends in onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                Object value;
                try {
                    String file = System.getProperty("firebase.database.file", "stubs/database.json");
                    value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    Log.w("FirebaseDatabase", "can't read the database", e);
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                    }
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
