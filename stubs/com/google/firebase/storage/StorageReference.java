// Stand-in for com.google.firebase:firebase-storage (not served): see FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    /** pathString may hold several segments ("a/b/c.jpg"). */
    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    private File file() {
        return new File(FirebaseStorage.root(), path);
    }

    /**
     * Unlike Firebase, which uploads to Cloud Storage in the background, this stub writes the
     * local file at once and returns an already finished task whose failure holds the IOException
     * rather than a StorageException.
     */
    public UploadTask putBytes(byte[] bytes) {
        File file = file();
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(bytes.length)));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public UploadTask putStream(InputStream stream) {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return putBytes(out.toByteArray());
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** file: URIs are read directly, others through the default FirebaseApp's content resolver. */
    public UploadTask putFile(Uri uri) {
        try {
            InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new FileNotFoundException(uri.toString());
            return putStream(in);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        String base = System.getProperty("groot.storage.url");
        return Tasks.forResult(base != null ? Uri.parse(base + Uri.encode(path) + "?alt=media") : Uri.fromFile(file));
    }

    /**
     * A missing object fails here with FileNotFoundException, where Firebase fails the task with a
     * StorageException for an object that is not found.
     */
    public Task<Void> delete() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        if (!file.delete()) return Tasks.forException(new IOException("Could not delete " + path));
        return Tasks.forResult(null);
    }
}
