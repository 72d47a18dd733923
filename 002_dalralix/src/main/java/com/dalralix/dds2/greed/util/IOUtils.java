package com.dalralix.dds2.greed.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Opens the file for writing from its start, making its folders when they are missing.
     */
    public static FileOutputStream openOutputStream(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Cannot make the folder " + parent);
        }
        return new FileOutputStream(file);
    }
}
