package com.dalralix.util;

/**
 * The operating system this JVM runs on, read once from the os.name system property.
 */
public interface OperatingSystemType {
    String OS_NAME = System.getProperty("os.name", "").toLowerCase();
    boolean MACOSX = OS_NAME.startsWith("mac");
    boolean LINUX = OS_NAME.contains("linux") || OS_NAME.contains("nix");
    boolean WINDOWS = OS_NAME.startsWith("windows");
}
