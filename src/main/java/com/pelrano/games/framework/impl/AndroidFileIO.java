/*
 * Opens streams through the Context; each method throws IOException when the file cannot be opened
 * and leaves closing the stream to the caller.
 */
package com.pelrano.games.framework.impl;

import android.content.Context;

import com.pelrano.games.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets from the apk; plain files in the app's external files folder; private files in its
 * internal storage.
 */
public class AndroidFileIO implements FileIO {
    final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return new FileInputStream(new File(context.getExternalFilesDir(null), fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // FileOutputStream truncates an existing file rather than appending to it.
        return new FileOutputStream(new File(context.getExternalFilesDir(null), fileName));
    }

    @Override
    public OutputStream writePrivateFile(String fileName) throws IOException {
        // MODE_PRIVATE replaces an existing file and keeps it readable only by this app.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public InputStream readPrivateFile(String fileName) throws IOException {
        // Reads what writePrivateFile wrote under the same name.
        return context.openFileInput(fileName);
    }
}
