// Stand-in for the remote database, which can't be had here: a path into the JSON tree of the file
// that the system property "firebase.database.file" names, read once for each listener.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {

    static final String FILE_PROPERTY = "firebase.database.file";

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /**
     * Keys are not checked here, while the SDK's child throws DatabaseException for paths
     * containing '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String key) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = key;
        return new DatabaseReference(childPath);
    }

    /** Reads the node now and answers later on the main looper, as the remote read does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        DataSnapshot node = null;
        String error = null;
        try {
            // Here a missing property or an unreadable or non-JSON file cancels the read, while
            // the SDK reads over the network.
            String file = System.getProperty(FILE_PROPERTY);
            if (file == null) {
                throw new IOException("No database: " + FILE_PROPERTY + " is not set");
            }
            node = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            for (String key : path) {
                node = node.child(key);
            }
        } catch (IOException | JSONException e) {
            error = e.toString();
        }
        final DataSnapshot snapshot = node;
        final String cancelled = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancelled == null) {
                    listener.onDataChange(snapshot);
                } else {
                    listener.onCancelled(new DatabaseError(cancelled));
                }
            }
        });
    }
}
