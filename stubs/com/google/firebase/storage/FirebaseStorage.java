// Stand-in for com.google.firebase:firebase-storage (not served): objects are files on this machine,
// under the directory named by system property "groot.storage.dir" (default: <java.io.tmpdir>/
// firebase-storage). Download URLs are "groot.storage.url" + the URL-encoded object path +
// "?alt=media" when that property names a base URL, else the file's own file: URI.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File root() {
        String dir = System.getProperty("groot.storage.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    }
}
