/*
 * Holds, for each platform environment, the name of the user who last logged in there. An EnumMap
 * keeps at most one name per environment. Adding replaces the old name and deleting removes the
 * environment's entry. getEnvironments hands out the live map, so changes made through it alter
 * this bean.
 */
package com.dalralix.login.service.account;

import com.dalralix.login.controller.PlatformEnvironment;

import java.util.EnumMap;
import java.util.Map;

/**
 * The user who last logged in, one per environment.
 */
public class LastLoginBean {

    private final Map<PlatformEnvironment, String> environments = new EnumMap<PlatformEnvironment, String>(PlatformEnvironment.class);

    public LastLoginBean() {
    }

    public LastLoginBean(PlatformEnvironment platformEnvironment, String userName) {
        add(platformEnvironment, userName);
    }

    /**
     * Replaces the environment's previous last user.
     */
    public void add(PlatformEnvironment platformEnvironment, String userName) {
        environments.put(platformEnvironment, userName);
    }

    public void deleteAuthorizedUser(PlatformEnvironment platformEnvironment) {
        environments.remove(platformEnvironment);
    }

    public String getUserName(PlatformEnvironment platformEnvironment) {
        // Null when no login is recorded for the environment.
        return environments.get(platformEnvironment);
    }

    public Map<PlatformEnvironment, String> getEnvironments() {
        return environments;
    }

    @Override
    public String toString() {
        return "LastLoginBean" + environments;
    }
}
