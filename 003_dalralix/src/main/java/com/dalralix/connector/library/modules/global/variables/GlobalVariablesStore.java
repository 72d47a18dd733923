package com.dalralix.connector.library.modules.global.variables;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key-value store kept in one text file as "key=value" lines ending in CRLF. Each operation takes
 * an exclusive file lock, reads the whole file, and rewrites it whole if anything changed, so
 * several processes can share it. Nothing is cached between calls.
 */
public class GlobalVariablesStore {
    private String lockFileName = null;
    private FileLock lock = null;

    public GlobalVariablesStore(String lockFileName) {
        this.lockFileName = lockFileName;
    }

    /**
     * Opens the file, takes the lock, and returns the whole content, leaving the lock in the lock
     * field for unlock to release. Tries are 100 ms apart, so giving up takes roughly 10 seconds;
     * it then returns null, as it does when reading fails.
     */
    private String lock() {
        try {
            File file = new File(lockFileName);

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            FileChannel fc = raf.getChannel();

            int i = 0;
            // retry until the lock is acquired; gives up after about 100 unsuccessful attempts
            while (true) {
                try {
                    i++;
                    lock = fc.tryLock();
                    if (lock != null) {
                        break;
                    }
                } catch (Exception exc) {
                }
                Thread.sleep(100);
                if (i > 100) {
                    System.out.println("Error Unabel to lock file " + lockFileName);
                    return null;
                }
            }

            ByteBuffer buf = ByteBuffer.allocate((int) file.length());
            fc.read(buf);
            return new String(buf.array());
        } catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }

    }

    /**
     * Must follow lock(). A null newContent leaves the file untouched. Otherwise the file is
     * truncated to the new length first, so shorter content leaves no old tail behind. The channel
     * is closed and the field cleared so the next lock() starts fresh.
     */
    private void unlock(String newContent) {
        try {
            FileChannel fc = lock.channel();
            if (newContent != null) {
                fc.position(0);
                ByteBuffer buf = ByteBuffer.wrap(newContent.getBytes());
                fc.truncate(buf.limit());
                fc.write(buf);
            }
            lock.release();
            fc.close();
            lock = null;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * lock() for a change of the content: when the file can't be locked or read, any lock taken is
     * released and the change is refused.
     */
    private String lockForUpdate() {
        String string = lock();
        if (string == null) {
            if (lock != null) {
                unlock(null);
            }
            throw new IllegalStateException("Unable to lock file " + lockFileName);
        }
        return string;
    }

    public int clear() {
        // The count is taken under its own lock before emptying. The empty string, not null, makes
        // unlock cut the file to zero length.
        int size = size();

        lock();
        if (lock == null) {
            throw new IllegalStateException("Unable to lock file " + lockFileName);
        }
        unlock("");
        return size;
    }

    /**
     * Returns the value to which the specified key is mapped. If the specified key does not exist returns null.
     * 
     * @param key
     * @return the value of the given key.
     */
    public String get(String key) {
        String string = lock();
        unlock(null); // Unlock. I don't change the original string
        Map<String, String> map = new LinkedHashMap<String, String>();
        populateMap(map, string);

        String result = map.get(key);

        // Stored values are returned trimmed.
        return result != null ? result.trim() : null;
    }

    public String getKey(int index) {
        String string = lock();
        unlock(null); // Unlock. I don't change the original string
        Map<String, String> map = new LinkedHashMap<String, String>();
        populateMap(map, string);

        String key = null;

        Object[] keyArray = map.keySet().toArray();
        // Sorting gives index lookups an order that does not depend on the order of lines in the
        // file.
        Arrays.sort(keyArray);

        if (keyArray.length > index) {
            key = (String) keyArray[index];
        }

        return key;
    }

    /**
     * Put the value under the key specified. If the key already exists, its value is replaced.
     * 
     * @param key
     * @param value
     */
    public void put(String key, String value) {
        // A null value is rejected before the lock is taken.
        if (value == null) {
            throw new NullPointerException();
        }

        String string = lockForUpdate();
        Map<String, String> map = new LinkedHashMap<String, String>();
        populateMap(map, string);

        map.put(key, value);
        String newContent = mapToString(map);
        unlock(newContent);
    }

    /**
     * Remove the key
     * 
     * @param key
     * @return true if the key exists and was removed, otherwise false
     */
    public boolean remove(String key) {
        String string = lockForUpdate();

        Map<String, String> map = new LinkedHashMap<String, String>();
        populateMap(map, string);

        String result = map.remove(key);

        String newContent = mapToString(map);

        unlock(newContent);

        return (result != null) ? true : false;
    }

    public int removeByPrefix(String prefix) {
        Iterator<Map.Entry<String, String>> it;
        int count = 0;

        // A null prefix removes every key, the same as clear.
        if (prefix == null) {
            return clear();
        }
        String string = lockForUpdate();
        Map<String, String> map = new LinkedHashMap<String, String>();
        populateMap(map, string);

        it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey().startsWith(prefix)) {
                it.remove();
                count++;
            }
        }
        String newContent = mapToString(map);

        unlock(newContent);

        return count;
    }

    /**
     * Return the size of this store
     * 
     * @return the number of keys in this store.
     */
    public int size() {
        String string = lock();
        unlock(null); // Unlock. I don't change the original string
        Map<String, String> map = new LinkedHashMap<String, String>();
        populateMap(map, string);

        return map.size();
    }

    private String mapToString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        return sb.toString();
    }

    /**
     * Empty or null content yields an empty map. Lines starting with # are skipped. Every other
     * line is split on each =, and only the first two parts are kept, so a value holding = loses
     * everything from its first = onward.
     */
    private void populateMap(Map<String, String> map, String string) {
        if (string == null || string.equals("")) {
            return;
        }
        String[] strings = string.split("\r\n");
        for (String s : strings) {
            if (s.startsWith("#")) {
                continue;
            }
            String[] pair = s.split("=", -1);
            if (pair.length < 2) {
                continue;
            }
            map.put(pair[0], pair[1]);
        }

    }

}
