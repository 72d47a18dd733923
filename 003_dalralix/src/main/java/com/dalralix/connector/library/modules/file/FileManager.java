/*
 * Holds the state of each open file per handle: its RandomAccessFile, File, mode flags and
 * delimiter, kept in four maps keyed by handle minus one, so handle 1 sits under key 0. A caller
 * takes a free handle from getNewHandle, registers the opened file with addFile, reads it back
 * through the getters with the same handle and ends with removeFile.
 */
package com.dalralix.connector.library.modules.file;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class FileManager {

    private Map<Integer, Character> fileDelimiters;
    private Map<Integer, RandomAccessFile> randomFiles;
    private Map<Integer, Integer> modeMap;
    private Map<Integer, File> files;

    public FileManager() {
        this.fileDelimiters = new HashMap<Integer, Character>();
        this.randomFiles = new HashMap<Integer, RandomAccessFile>();
        this.modeMap = new HashMap<Integer, Integer>();
        this.files = new HashMap<Integer, File>();
    }

    public int getNewHandle() {
        // Allows at most 32 open files. Only randomFiles is counted, so a handle becomes free once
        // removeFile drops it there.
        if (randomFiles.size() >= 32) {
            return -1;
        }

        // Returns the lowest free handle: with handles 1 and 3 registered (keys 0 and 2), it
        // returns 2.
        for (int i = 1; i <= 32; i++) {
            // files are stored under handle - 1
            if (!randomFiles.keySet().contains(i - 1)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isHandlerForBinFile(int handle) {
        int indexKey = handle - 1;
        Integer mode = modeMap.get(indexKey);
        return mode != null && FileUtils.isBin(mode);
    }

    public RandomAccessFile getAccessFile(int handle) {
        int indexKey = handle - 1;
        return randomFiles.get(indexKey);
    }

    public Character getDelim(int handle) {
        int indexKey = handle - 1;
        return fileDelimiters.get(indexKey);
    }

    public void addFile(RandomAccessFile randomFile, File file, int handle, int mode, char delimiter) {
        int indexKey = handle - 1;
        randomFiles.put(indexKey, randomFile);
        files.put(indexKey, file);
        modeMap.put(indexKey, mode);
        fileDelimiters.put(indexKey, delimiter);
    }

    public File getFile(int handle) {
        int indexKey = handle - 1;
        File file = files.get(indexKey);
        return file;
    }

    /**
     * The RandomAccessFile is not closed here, so closing it stays with the caller.
     */
    public void removeFile(int handle) {
        int indexKey = handle - 1;
        randomFiles.remove(indexKey);
        modeMap.remove(indexKey);
        fileDelimiters.remove(indexKey);
    }

    public Integer getFileMode(int handle) {
        return modeMap.get(handle - 1);
    }

    /**
     * The handle must be registered; otherwise files.get gives null and lastModified throws
     * NullPointerException.
     */
    public long getLastModified(int handle) {
        File file = files.get(handle - 1);
        return file.lastModified();
    }
}
