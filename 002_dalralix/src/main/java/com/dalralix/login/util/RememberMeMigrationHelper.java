/*
 * Decides whether remember-me applies to a platform environment by mapping its name onto a fixed
 * enum of known environments, each carrying a flag. Both isRememberMeSupported overloads go
 * through fromValue, which compares the name case-insensitively with each constant's label, maps
 * the spelling "predemo" to PREDEMO, and throws IllegalArgumentException for any other name. Of
 * the constants, only SDK has the flag off.
 */
package com.dalralix.login.util;

import com.dalralix.login.controller.PlatformEnvironment;

public class RememberMeMigrationHelper {
    
    public enum RememberMeMigrationHelperEnum {
        TEST("TEST", true),
        PREDEMO("PRE-DEMO", true),
        DEMO("DEMO", true),
        DEMO_3("DEMO_3", true), 
        LIVE("LIVE", true),
        LIVE_3("LIVE_3", true),
        SDK("SDK", false);
        
        private boolean rememberMeActive = false;
        
        private String environment = null;
        
        
        RememberMeMigrationHelperEnum(String environment, boolean rememberMeActive) {
            this.environment = environment;
            this.rememberMeActive = rememberMeActive;
        }
        
        public boolean isRememberMeActive() {
            return rememberMeActive;
        }
        
        /**
         * For example, "pre-demo" matches PREDEMO through its label, "Predemo" matches through the
         * extra check, and "demo3" matches nothing and throws. A null argument also ends in the
         * exception, because equalsIgnoreCase(null) is false.
         */
        public static RememberMeMigrationHelperEnum fromValue(String environment) {
            for (RememberMeMigrationHelperEnum enumer : values()) {
                if (enumer.environment.equalsIgnoreCase(environment)) {
                    return enumer;
                }
            }
            if ("predemo".equalsIgnoreCase(environment)) {
                return PREDEMO;
            }
            throw new IllegalArgumentException("Unknown platform environment:" + environment);
        }   
        
        public static RememberMeMigrationHelperEnum fromValue(PlatformEnvironment platformEnvironment) {
            // This uses the same matching on getEnvironment's value, and a null
            // platformEnvironment throws NullPointerException before any matching.
            String env = platformEnvironment.getEnvironment();
            for (RememberMeMigrationHelperEnum enumer : values()) {
                if (enumer.environment.equalsIgnoreCase(env)) {
                    return enumer;
                }
            }
            if ("predemo".equalsIgnoreCase(env)) {
                return PREDEMO;
            }
            throw new IllegalArgumentException("Unknown platform environment:" + env);
        }    
    }
    
    /**
     * An unknown name makes this throw IllegalArgumentException rather than return false.
     */
    public static boolean isRememberMeSupported(String environment) {
        RememberMeMigrationHelperEnum rememberMeMigrationHelperEnum = RememberMeMigrationHelperEnum.fromValue(environment);
        return rememberMeMigrationHelperEnum.isRememberMeActive();
    }

    public static boolean isRememberMeSupported(PlatformEnvironment platformEnvironment) {
        RememberMeMigrationHelperEnum rememberMeMigrationHelperEnum = RememberMeMigrationHelperEnum.fromValue(platformEnvironment);
        return rememberMeMigrationHelperEnum.isRememberMeActive();
    }
}
