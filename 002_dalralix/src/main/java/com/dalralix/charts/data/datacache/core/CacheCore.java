/*
 * Grants locked access to cache files within this JVM. Each absolute path maps to one read-write
 * lock, created on first use and never removed. Read connections take the shared lock and write
 * connections the exclusive one, waiting up to a minute, or not at all when onlyIfFree is set. A
 * connection opens its RandomAccessFile only at the first read or write and tracks the position
 * itself, so seek works before the file is open. Close releases the lock, so every connection must
 * be closed, and by the thread that got it, because a ReentrantReadWriteLock is unlocked only by
 * its owner.
 */
package com.dalralix.charts.data.datacache.core;

import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Connections to the cache files of this program: a read-write lock per file, waited for at most
 * a minute, and a random access file while the connection is open.
 */
public class CacheCore implements ICacheCore {

    /**
     * Longest wait for a lock; after it, getting the connection fails with TimeoutException.
     */
    private static final long LOCK_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private static final CacheCore INSTANCE = new CacheCore();

    private final Map<File, ReentrantReadWriteLock> locks = new ConcurrentHashMap<>();
    /**
     * Files the shutdown hook deletes unless a write connection on them is closed first.
     */
    private final Set<File> deleteOnExit = ConcurrentHashMap.newKeySet();

    private CacheCore() {
        // Runs at JVM exit and deletes whatever is still registered, meaning files whose
        // connection never reached close.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (File file : deleteOnExit) {
                file.delete();
            }
        }, "CacheCore cleanup"));
    }

    public static CacheCore getInstance() {
        return INSTANCE;
    }

    private ReentrantReadWriteLock getLock(File file) {
        // Keyed by absolute path, so a relative and an absolute name for the same file share one
        // lock.
        return locks.computeIfAbsent(file.getAbsoluteFile(), k -> new ReentrantReadWriteLock());
    }

    private static void lock(Lock lock, File file, long timeout) throws TimeoutException {
        try {
            // A timeout of 0 makes tryLock return at once when the lock is held, which is how
            // onlyIfFree fails without waiting.
            if (!lock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
                throw new TimeoutException("Cache file " + file + " is in use");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it, then reports the wait as a
            // timeout.
            Thread.currentThread().interrupt();
            throw new TimeoutException("Interrupted while waiting for cache file " + file);
        }
    }

    @Override
    public ICacheReadConnection getCacheReadConnection(File file) throws IOException, TimeoutException {
        Lock lock = getLock(file).readLock();
        lock(lock, file, LOCK_TIMEOUT_MILLIS);
        // The lock stays held from here until close(). The file itself is not opened yet.
        return new Connection(file, lock, false);
    }

    @Override
    public ICacheWriteConnection getCacheWriteConnection(File file) throws IOException, TimeoutException {
        return getCacheWriteConnection(file, false);
    }

    @Override
    public ICacheWriteConnection getCacheWriteConnection(File file, boolean onlyIfFree) throws IOException, TimeoutException {
        Lock lock = getLock(file).writeLock();
        lock(lock, file, onlyIfFree ? 0 : LOCK_TIMEOUT_MILLIS);
        return new Connection(file, lock, true);
    }

    private class Connection implements ICacheWriteConnection {
        private final File file;
        private final Lock lock;
        private final boolean writable;
        private RandomAccessFile randomAccessFile;
        /**
         * Kept so that a seek made before the file is opened, or after closeFile, is applied when
         * it opens again.
         */
        private long position;
        private boolean scheduledToDelete;

        private Connection(File file, Lock lock, boolean writable) {
            this.file = file;
            this.lock = lock;
            this.writable = writable;
        }

        private RandomAccessFile open(boolean forWrite) throws IOException {
            if (randomAccessFile == null) {
                if (forWrite) {
                    File parent = file.getAbsoluteFile().getParentFile();
                    // Only writes create missing parent directories; reads never do.
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Cannot create cache directory " + parent);
                    }
                }
                // The mode follows the lock taken: read connections open with "r", so they never
                // create the file.
                randomAccessFile = new RandomAccessFile(file, writable ? "rw" : "r");
                randomAccessFile.seek(position);
            }
            return randomAccessFile;
        }

        private void checkWritable() throws IOException {
            if (!writable) {
                throw new IOException("Connection to " + file + " is read only");
            }
        }

        @Override
        public File getFilePath() {
            return file;
        }

        @Override
        public boolean isFileExists() {
            return file.isFile();
        }

        @Override
        public long length() throws IOException {
            // Before the file is opened, the length comes from File.length, which gives 0 for a
            // missing file.
            return randomAccessFile != null ? randomAccessFile.length() : file.length();
        }

        @Override
        public void seek(long position) throws IOException {
            this.position = position;
            if (randomAccessFile != null) {
                randomAccessFile.seek(position);
            }
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            return read(buffer, 0, buffer.length);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (!isFileExists()) {
                // A missing file reads as end of file instead of making "r" mode throw.
                return -1;
            }
            int read = open(false).read(buffer, offset, length);
            // The position is saved after each read so that it survives closing and reopening.
            position = randomAccessFile.getFilePointer();
            return read;
        }

        @Override
        public void write(byte[] buffer) throws IOException {
            write(buffer, 0, buffer.length);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            checkWritable();
            open(true).write(buffer, offset, length);
            position = randomAccessFile.getFilePointer();
        }

        @Override
        public void setLength(long length) throws IOException {
            checkWritable();
            open(true).setLength(length);
        }

        @Override
        public void deleteFile() throws IOException {
            checkWritable();
            closeFile();
            // The handle is closed before the delete so the file is not held open. A file that is
            // already missing is not an error.
            if (file.exists() && !file.delete()) {
                throw new IOException("Cannot delete " + file);
            }
        }

        @Override
        public void scheduleToDeleteFileOnExit() {
            scheduledToDelete = true;
            // Stored as an absolute path so that it matches the entry close removes.
            deleteOnExit.add(file.getAbsoluteFile());
        }

        private void closeFile() throws IOException {
            if (randomAccessFile != null) {
                randomAccessFile.close();
                randomAccessFile = null;
            }
        }

        @Override
        public void close() throws IOException {
            try {
                closeFile();
                if (scheduledToDelete) {
                    // Any close unregisters the file, so the shutdown hook no longer deletes it.
                    deleteOnExit.remove(file.getAbsoluteFile());
                }
            } finally {
                // Unlocking in finally frees the lock even when closing the file throws.
                lock.unlock();
            }
        }
    }
}
