package com.dalralix.login.controller;

/**
 * The servers a user can log in to. DEMO_3 and LIVE_3 are the beta versions of DEMO and LIVE,
 * chosen with the version radio buttons rather than listed on their own. Each environment keeps
 * the version of its platform and the outcome of that platform's update.
 */
public enum PlatformEnvironment {
    DEMO,
    DEMO_3,
    LIVE,
    LIVE_3,
    PREDEMO;

    private volatile String platformVersion;
    private volatile boolean platformExists = true;
    private volatile boolean platformUpdateFailed;
    private volatile boolean platformVersionVerifyFailed;

    /**
     * The environment by its stored name, ignoring case.
     */
    public static PlatformEnvironment fromValue(String environment) {
        for (PlatformEnvironment platformEnvironment : values()) {
            if (platformEnvironment.getEnvironment().equalsIgnoreCase(environment)) {
                return platformEnvironment;
            }
        }
        throw new IllegalArgumentException("Unknown platform environment: " + environment);
    }

    /**
     * The name under which the environment is stored and reported.
     */
    public String getEnvironment() {
        return name();
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public boolean isPlatformExists() {
        return platformExists;
    }

    public void setPlatformExists(boolean platformExists) {
        this.platformExists = platformExists;
    }

    public boolean isPlatformUpdateFailed() {
        return platformUpdateFailed;
    }

    public void setPlatformUpdateFailed(boolean platformUpdateFailed) {
        this.platformUpdateFailed = platformUpdateFailed;
    }

    public boolean isPlatformVersionVerifyFailed() {
        return platformVersionVerifyFailed;
    }

    public void setPlatformVersionVerifyFailed(boolean platformVersionVerifyFailed) {
        this.platformVersionVerifyFailed = platformVersionVerifyFailed;
    }

    /**
     * The environment's platform cannot start as it is: it is missing, or its update or its
     * version check failed.
     */
    public boolean platformMustBeUpdated() {
        return !platformExists || platformUpdateFailed || platformVersionVerifyFailed;
    }
}
