/*
 * Reads file-mode bit flags, where 0x1 is read, 0x2 write, 0x4 binary and 0x8 CSV.
 */
package com.dalralix.connector.library.modules.file;

public class FileUtils {

    private FileUtils() {

    }

    public static String getAccessMode(int mode) {
        // Write wins over read, so mode 3 gives "rw", and a mode with neither bit set gives null.
        if (isWrite(mode)) {
            return "rw";
        } else if (isRead(mode)) {
            return "r";
        }

        return null;
    }

    public static boolean isRead(int mode) {
        return (mode & 0x1) == 0x1;
    }

    public static boolean isWrite(int mode) {
        return (mode & 0x2) == 0x2;
    }

    public static boolean isCsv(int mode) {
        return (mode & 0x8) == 0x8;
    }

    public static boolean isBin(int mode) {
        return (mode & 0x4) == 0x4;
    }
}
