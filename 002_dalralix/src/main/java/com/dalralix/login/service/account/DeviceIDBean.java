package com.dalralix.login.service.account;

/**
 * This installation's device id with the host name and operating system it was made on.
 */
public class DeviceIDBean {

    private final String deviceName;
    private final String deviceOS;
    private final String deviceId;

    public DeviceIDBean(String deviceName, String deviceOS, String deviceId) {
        this.deviceName = deviceName;
        this.deviceOS = deviceOS;
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * A bean without an id carries nothing worth storing.
     */
    public boolean isEmpty() {
        return deviceId == null || deviceId.trim().isEmpty();
    }
}
