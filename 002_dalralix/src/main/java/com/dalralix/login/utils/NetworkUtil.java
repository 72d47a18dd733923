/*
 * Reads facts about the local machine (IP address, hardware address, host name, OS name) and
 * builds identifiers from them. getDeviceIDBean pairs the host and OS names with a random UUID,
 * while getNewId and getId turn a file's creation time into a 16-digit string, using either a
 * "timestamp" file in the default folder (created if absent) or the user home directory. Every
 * public method except isTimeStampFileExists catches its exceptions, logs them and returns null or
 * "n/a" instead of throwing.
 */
package com.dalralix.login.utils;

import com.dalralix.login.service.account.DeviceIDBean;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkUtil {
    private static Logger LOGGER = LoggerFactory.getLogger(NetworkUtil.class);

    /**
     * Returns the textual address of the resolved local host, or null when the lookup fails.
     */
    public static String getIPAddress() {
        String ipAddress = null;
        try {
            InetAddress ip = InetAddress.getLocalHost();
            ipAddress = ip.getHostAddress();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return ipAddress;
    }

    public static String getMacAddress() {
        String macAddress = null;
        try {
            InetAddress ip = InetAddress.getLocalHost();
            // If no interface holds that address, or it has no hardware address, a
            // NullPointerException follows, which the catch turns into a null result.
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);
            byte[] mac = network.getHardwareAddress();
            StringBuilder sb = new StringBuilder(64); 
            for (int i = 0; i < mac.length; i++) {
                // Each byte becomes two uppercase hex digits, with a dash between bytes but none
                // after the last, so six bytes give 17 characters such as "00-1A-2B-3C-4D-5E".
                sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
            }
            macAddress = sb.toString();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return macAddress;
    }

    public static String getHostName() {
        // "n/a" stays when the name is null or blank after trimming; spaces are then replaced with
        // underscores, so "my host" becomes "my_host".
        String hostName = "n/a";
        try {
            InetAddress localHost = InetAddress.getLocalHost();
            String tempHostName = localHost.getHostName();
            if (tempHostName != null) {
                tempHostName = tempHostName.trim();
            }
            if (tempHostName != null && !tempHostName.isEmpty()) {
                hostName = tempHostName;
            }
            // replace spaces
            hostName = hostName.replace(" ", "_");
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return hostName;
    }

    /**
     * Follows the same rule as getHostName, for example "Mac OS X" becomes "Mac_OS_X", and a
     * missing property gives "n/a".
     */
    public static String getOSName() {
        String osName = "n/a";
        try {
            String tempOsName = System.getProperty("os.name");
            if (tempOsName != null) {
                tempOsName = tempOsName.trim();
            }
            if (tempOsName != null && !tempOsName.isEmpty()) {
                osName = tempOsName;
            }
            // replace spaces
            osName = osName.replace(" ", "_");
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return osName;
    }

    public static DeviceIDBean getDeviceIDBean() {
        DeviceIDBean deviceIDBean = null;
        String deviceId = "n/a";
        // Host and OS names are read before the try block; both methods catch their own
        // exceptions, so they cannot fail here.
        String hostName = getHostName();
        String osName = getOSName();
        try {
            // A new random UUID is made on each call, so two calls yield beans with different
            // device ids.
            deviceId = UUID.randomUUID().toString();
            deviceIDBean = new DeviceIDBean(hostName, osName, deviceId);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }

        return deviceIDBean;
    }

    public static String getNewId() {
        String id = null;
        try {
            // Passing true creates the file if it is missing, so the id stays the same across
            // calls as long as that file is kept.
            File timestumpFile = getTimeStumpFile(true);
            if (timestumpFile != null) {
                Path path = timestumpFile.toPath();
                String idBasedOnFileCreationTime = getIdBasedOnCreationTime(path);
                id = idBasedOnFileCreationTime;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return id;
    }

    public static String getId() {
        String id = null;
        try {
            String userHome = System.getProperty("user.home");
            Path path = Paths.get(userHome);
            // Uses the creation time of the user home directory, so the id does not depend on any
            // file this class creates.
            String creationTime = getIdBasedOnCreationTime(path);
            id = creationTime;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return id;
    }

    private static String getIdBasedOnCreationTime(Path path) {
        String id = null;
        try {
            BasicFileAttributes basicFileAttributes = Files.readAttributes(path, BasicFileAttributes.class);
            long creationTime = basicFileAttributes.creationTime().toMillis();
            String creationTimeAsString = String.valueOf(creationTime);
            StringBuilder buf = new StringBuilder(32);
            // Repeats the digits of the creation time until exactly 16 characters are collected; a
            // 12-digit value 123456789012 gives a first pass of 12 digits and then "1234", giving
            // "1234567890121234".
            while (buf.length() < 16) {
                for (int i = 0; i < creationTimeAsString.length() && buf.length() < 16; i++) {
                    buf.append(creationTimeAsString.charAt(i));
                }
            }
            id = buf.toString();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return id;
    }

    /**
     * Returns existing timestamp file or null if cannot be created.
     * @param create is true then if not exists will be created.
     * @return  existing timestamp file or null if cannot be created.
     * @throws IOException
     */
    private static File getTimeStumpFile(boolean create) throws IOException {
        // Returns null when the default folder is not a directory after checkAndGetFolder, and
        // callers treat null as "no file".
        File timeStumpFile = null;
        IFilePathManager filePathManager = FilePathManager.getInstance();
        String defaultJForexFolderPath = filePathManager.getDefaultJForexFolderPath();
        File forexFolderPath = filePathManager.checkAndGetFolder(defaultJForexFolderPath);
        if (!forexFolderPath.isDirectory()) {
            LOGGER.error("Cannot create the JForex directory.");
            return null;
        }
        // The file path is the default folder path, passed through addPathSeparatorIfNeeded, with
        // "timestamp" appended.
        String timeStumpFilePath = filePathManager.addPathSeparatorIfNeeded(defaultJForexFolderPath);
        timeStumpFilePath += "timestamp";
        timeStumpFile = new File(timeStumpFilePath);
        // The file is created only when asked for and missing; an existing file is left as is,
        // which preserves its creation time.
        if (create && !timeStumpFile.exists()) {
            timeStumpFile.createNewFile();
        }

        return timeStumpFile;
    }

    /**
     * Checks if time stump file exists.
     * 
     * @return true if exists.
     * @throws IOException
     */
    public static boolean isTimeStampFileExists() throws IOException {
        // With false the file is never created, and getTimeStumpFile returns a File even when
        // absent, so exists() is checked here.
        File timeStumpFile = getTimeStumpFile(false);
        return timeStumpFile != null && timeStumpFile.exists();
    }
}
