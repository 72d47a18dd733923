/*
 * Walks a cache directory tree and deletes its contents. Lock files are deleted directly, other
 * files through a write connection from CacheCore, and each directory left empty after its
 * children is removed too. The constructor flag decides which subtree survives: without it, every
 * directory named pragcache is skipped and kept; with it, directories directly under an instrument
 * directory are skipped unless they are named pragcache. The instrument depth that this needs is
 * taken from the first visited path that contains an instrument name.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.core.CacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheFileVisitor extends SimpleFileVisitor<Path> {

    private final static Logger LOGGER = LoggerFactory.getLogger(CacheFileVisitor.class);
    private boolean isPaCache;
    /**
     * Index of the instrument element in visited paths. It stays -1 until found, so each directory
     * is retried until one contains an instrument name.
     */
    private int instrumentDirLevel = -1;

    public CacheFileVisitor(boolean isPaCache) {
        this.isPaCache = isPaCache;
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        if (instrumentDirLevel == -1) {
            instrumentDirLevel = getInstrumentDirLevel(dir);
        }
        if (CacheFileVisitor.isInstrumentDir(dir.toFile())) {
            return FileVisitResult.CONTINUE;
        } else if ("pragcache".equals(dir.getFileName().toFile().getName()) && !isPaCache) {
            return FileVisitResult.SKIP_SUBTREE;
        } else if (isPaCache && instrumentDirLevel >= 0) {
            int numOfElements = dir.getNameCount();
            // With root elements cache(0)/EURUSD(1) the level is 1, so a child of the instrument
            // directory has 3 name elements. cache/EURUSD/pragcache is walked, while a sibling
            // such as cache/EURUSD/other is skipped.
            if (numOfElements == instrumentDirLevel + 2) {
            	if("pragcache".equals(dir.getFileName().toFile().getName())==false) {
            		return FileVisitResult.SKIP_SUBTREE;
            	}
            }
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attr) {
        // Version marker files are left in place, so the directories holding them are not empty
        // and postVisitDirectory keeps them.
        if ("version.txt".equalsIgnoreCase(file.getFileName().toString()) || "pr_version.txt".equalsIgnoreCase(file.getFileName().toString())) {
            return FileVisitResult.CONTINUE;
        }
        try {
            if (CacheManager.isLockFile(file.toFile())) {
                Files.deleteIfExists(file);
            } else {
                // Try-with-resources closes the connection whether or not a delete happens. Any
                // failure is logged and the walk goes on.
                try (ICacheWriteConnection connection = CacheCore.getInstance().getCacheWriteConnection(file.toFile(), true)) {
                    if(connection.isFileExists()){
                        connection.deleteFile();
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) {
        // Runs after the directory's children, so directories emptied by visitFile are removed
        // bottom-up. A null listing also counts as empty.
        if(Files.isDirectory(dir) && Files.exists(dir) && (dir.toFile().list() == null || dir.toFile().list().length == 0)){
            try {
                Files.deleteIfExists(dir);
            } catch (IOException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFileFailed(Path file, IOException e){
        LOGGER.error(e.getMessage(), e);
        return FileVisitResult.CONTINUE;
    }

    private static boolean isInstrumentDir(File f) {
        if (f.exists() && f.isDirectory()) {
            String name = f.getName();
            return isInstrumentDir(name);
        }
        return false;
    }

    private static boolean isInstrumentDir(String dirName) {
        for (Instrument instrument : Instrument.values()) {
            if (instrument.name().equalsIgnoreCase(dirName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first path element whose name equals an Instrument constant name,
     * ignoring case, or -1 if no element does.
     */
    private int getInstrumentDirLevel(Path dir) {
        int numOfElements = dir.getNameCount();
        for (int i = 0; i < numOfElements; ++i) {
            Path n = dir.getName(i);
            if (CacheFileVisitor.isInstrumentDir(n.toFile().getName())) {
                return i;
            }
        }
        return -1;
    }
}
