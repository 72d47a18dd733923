package com.dalralix.login.ui.helper;

import com.dalralix.util.OperatingSystemType;

/**
 * The login dialog's name for the operating system flags.
 */
public interface PlatformSpecific extends OperatingSystemType {
}
