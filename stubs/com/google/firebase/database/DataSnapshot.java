// Replacement for the Firebase Realtime Database, a server that is not to be had here: only what
// this app calls. The database is a JSON tree read from the file that the system property
// firebase.database.file names, by default stubs/database.json.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The data at one path: a JSON object, a plain value, or null where there is none.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The children in the order of their keys, as the database sorts them; none for a plain value.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(((JSONObject) value).opt(key)));
            }
        }
        return children;
    }

    /**
     * Maps this child's keys onto the fields of the same names in a new instance of the class,
     * made with its empty constructor; null where there is no data.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                if (object.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(result, object.opt(field.getName()));
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't map onto " + valueType.getName(), e);
        }
    }
}
