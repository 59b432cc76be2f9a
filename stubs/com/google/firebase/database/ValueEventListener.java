// Replacement for the Firebase Realtime Database, a server that is not to be had here: only what
// this app calls. The database is a JSON tree read from the file that the system property
// firebase.database.file names, by default stubs/database.json.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
