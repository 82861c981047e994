/*
 * Declares stream access to read-only assets, to general files for reading or writing, and to
 * private files for reading or writing; each method may throw IOException.
 */
package com.pelrano.games.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;
    public InputStream readFile(String fileName) throws IOException;
    public OutputStream writeFile(String fileName) throws IOException;
    public OutputStream writePrivateFile(String fileName) throws IOException;
    public InputStream readPrivateFile(String fileName) throws IOException;

}
