/*
 * Declares the account store the login dialog uses: loading and saving the whole Users object,
 * plus lookups, saves and deletions for single users. Most per-user operations come in two
 * overloads, one taking the environment as a string and one as a PlatformEnvironment value. getId
 * supplies the key with which the XML reader decodes stored names and tokens.
 */
package com.dalralix.login.service.account.storage.api;

import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.DeviceIDBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;

/**
 * The locally stored accounts: the users per environment, their remember-me tokens, the last
 * login per environment, the device id and the remember-me disclaimer.
 */
public interface IAccountService {

    /**
     * Declared to throw, unlike loadUsers, so a failed write reaches the caller.
     */
    void saveUsers(Users users) throws Exception;

    Users loadUsers();

    UserBean getLastLoggedInUserAsRememberMe(PlatformEnvironment platformEnvironmentParameter);

    boolean isRememberMeAuthorizationPossible(String loginName, String platformEnvironmentAsString);

    boolean isRememberMeAuthorizationPossible(String userName, PlatformEnvironment platformEnvironmentParameter);

    UserBean getUserBean(String loginName, String platformEnvironmentAsString);

    UserBean getUserBean(String loginName, PlatformEnvironment platformEnvironmentParameter);

    boolean saveAuthorizedUser(String platformEnvironmentAsString, String userName, boolean rememberMe, String rememberMeToken, int passwordLength);

    boolean saveAuthorizedUser(PlatformEnvironment platformEnvironmentParameter, String userName, boolean rememberMe, String rememberMeToken, int passwordLength);

    boolean deleteUser(String platformEnvironmentAsString, String userName);

    boolean deleteUser(PlatformEnvironment platformEnvironmentParameter, String userName);

    boolean deleteRememberMeToken(String platformEnvironmentAsString, String userName);

    boolean deleteRememberMeToken(PlatformEnvironment platformEnvironmentParameter, String userName);

    DeviceIDBean getDeviceIDBean();

    /**
     * The reader decodes encoded user names and remember-me tokens with this value.
     */
    String getId();

    boolean isRememberMeSupported();

    boolean encodeUserNames();
}
