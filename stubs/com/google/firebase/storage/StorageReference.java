// Stand-in for Firebase Storage: the exit screen only takes this chain of references and stores
// nothing.
package com.google.firebase.storage;

public class StorageReference {
    private final FirebaseStorage storage;

    StorageReference(FirebaseStorage storage) {
        this.storage = storage;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }
}
