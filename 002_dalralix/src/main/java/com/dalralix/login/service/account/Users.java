/*
 * Holds the contents of the users file: a user list per environment plus single last-login, device
 * id and disclaimer beans. addUser keeps at most one entry per environment and user name by
 * removing a match before appending the new bean. getUser searches a list linearly by exact name.
 * getUsers hands out the live map. The disclaimer starts as a not-agreed bean, while last login
 * and device id stay null until set.
 */
package com.dalralix.login.service.account;

import com.dalralix.login.controller.PlatformEnvironment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Everything kept in the users file: the users of each environment, the last logins, the device
 * id and the remember-me disclaimer.
 */
public class Users {

    /**
     * A list for an environment is created by addUser the first time a user of that environment is
     * added.
     */
    private final Map<PlatformEnvironment, List<UserBean>> users = new EnumMap<PlatformEnvironment, List<UserBean>>(PlatformEnvironment.class);
    private LastLoginBean lastLoginBean;
    private DeviceIDBean deviceIDBean;
    private DisclaimerBean disclaimerBean = new DisclaimerBean();

    /**
     * A user already stored under the same environment and name is replaced.
     */
    public void addUser(UserBean userBean) {
        List<UserBean> userBeans = users.get(userBean.getPlatformEnvironment());
        if (userBeans == null) {
            userBeans = new ArrayList<UserBean>();
            users.put(userBean.getPlatformEnvironment(), userBeans);
        }
        // The lookup runs after the list is ensured; a replaced user moves to the end of the list,
        // since the new bean is appended rather than put in the old one's place.
        UserBean old = getUser(userBean.getPlatformEnvironment(), userBean.getUserName());
        if (old != null) {
            userBeans.remove(old);
        }
        userBeans.add(userBean);
    }

    public UserBean getUser(PlatformEnvironment platformEnvironment, String userName) {
        List<UserBean> userBeans = users.get(platformEnvironment);
        // A null name matches nothing, so equals is never called on a null receiver.
        if (userBeans == null || userName == null) {
            return null;
        }
        for (UserBean userBean : userBeans) {
            if (userName.equals(userBean.getUserName())) {
                return userBean;
            }
        }
        return null;
    }

    /**
     * The user's entries in the environment and in its beta pair: DEMO with DEMO_3, LIVE with
     * LIVE_3.
     */
    public List<UserBean> getUsersWithCompatibleEnvironments(PlatformEnvironment platformEnvironment, String userName) {
        // Any environment outside the two beta pairs is compatible only with itself. For example,
        // DEMO_3 gives {DEMO, DEMO_3}, so a user stored under both is returned twice, DEMO first.
        PlatformEnvironment[] compatibleEnvironments = {platformEnvironment};
        if (platformEnvironment == PlatformEnvironment.DEMO || platformEnvironment == PlatformEnvironment.DEMO_3) {
            compatibleEnvironments = new PlatformEnvironment[] {PlatformEnvironment.DEMO, PlatformEnvironment.DEMO_3};
        } else if (platformEnvironment == PlatformEnvironment.LIVE || platformEnvironment == PlatformEnvironment.LIVE_3) {
            compatibleEnvironments = new PlatformEnvironment[] {PlatformEnvironment.LIVE, PlatformEnvironment.LIVE_3};
        }
        List<UserBean> userBeans = new ArrayList<UserBean>();
        for (PlatformEnvironment compatibleEnvironment : compatibleEnvironments) {
            UserBean userBean = getUser(compatibleEnvironment, userName);
            if (userBean != null) {
                userBeans.add(userBean);
            }
        }
        return userBeans;
    }

    public Map<PlatformEnvironment, List<UserBean>> getUsers() {
        return users;
    }

    public LastLoginBean getLastLoginBean() {
        return lastLoginBean;
    }

    public void setLastLoginBean(LastLoginBean lastLoginBean) {
        this.lastLoginBean = lastLoginBean;
    }

    public DeviceIDBean getDeviceIDBean() {
        return deviceIDBean;
    }

    public void setDeviceIDBean(DeviceIDBean deviceIDBean) {
        this.deviceIDBean = deviceIDBean;
    }

    public boolean isDeviceIdExists() {
        // An id made only of blanks counts as missing.
        return deviceIDBean != null && !deviceIDBean.isEmpty();
    }

    public DisclaimerBean getDisclaimerBean() {
        return disclaimerBean;
    }

    public void setDisclaimerBean(DisclaimerBean disclaimerBean) {
        this.disclaimerBean = disclaimerBean;
    }
}
