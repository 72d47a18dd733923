/*
 * Keeps a locally stored Users object, which is read and written through the injected reader and
 * writer, and answers remember-me and saved-login questions against it for each platform
 * environment. init is meant to run first because it sets the id and deviceIDBean fields that
 * isRememberMeSupported checks. Each environment-taking overload that works on stored users first
 * passes the environment through correctAndGetPlatformEnvironment, which may swap DEMO or LIVE for
 * the _3 variant currently chosen in the login dialog. Every change loads the whole Users object,
 * edits it in memory and writes it back whole, and failures inside the try blocks are logged and
 * turned into false or null.
 */
package com.dalralix.login.service.account;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.storage.api.IAccountReader;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.service.account.storage.api.IAccountWriter;
import com.dalralix.login.service.account.storage.impl.UsersStorageUtils;
import com.dalralix.login.utils.NetworkUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountService implements IAccountService {

    private static Logger LOGGER = LoggerFactory.getLogger(AccountService.class);


    public static final String TIMESTUMP_FILE_NAME = "timestamp";
    public static final String USERS_FILE_NAME = "users.xml";

    private final IAccountReader accountReader;
    private final IAccountWriter accountWriter;
    /**
     * Read on every environment correction, so results depend on the dialog's environment at the
     * time of each call, not at construction.
     */
    private final ILoginDialogController loginDialogController;

    /**
     * Null until init sets it, either from the stored users or, when none is stored, from
     * NetworkUtil, in which case it is also persisted.
     */
    private DeviceIDBean deviceIDBean;
    /**
     * Set by init; it stays null if the first phase of init fails before any assignment.
     */
    private String id;


    public AccountService(
            IAccountReader accountReader,
            IAccountWriter accountWriter,
            ILoginDialogController loginDialogController) {

        this.accountReader = accountReader;
        this.accountWriter = accountWriter;
        this.loginDialogController = loginDialogController;
    }


    /**
     * Two separate try blocks let the device id phase run even when the id phase fails.
     */
    public void init() {
        boolean recreateEncodedData = false;
        try {
            // The stored data is written again only when a users file exists but the timestamp
            // file does not; otherwise only a new id is taken.
            if (UsersStorageUtils.isUsersFileExists() && !NetworkUtil.isTimeStampFileExists()) {
                recreateEncodedData = true;
            }

            if (recreateEncodedData) {
                // id holds the getId value while the users are read and is replaced by getNewId
                // before the same object is saved back.
                id = NetworkUtil.getId();
                Users users = loadUsers();
                id = NetworkUtil.getNewId();
                saveUsers(users);
            } else {
                id = NetworkUtil.getNewId();
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        try {
            Users users = loadUsers();
            // A device id found in storage is reused; only when none is stored is a new one
            // obtained and saved with the users.
            if (!users.isDeviceIdExists()) {
                deviceIDBean = NetworkUtil.getDeviceIDBean();
                users.setDeviceIDBean(deviceIDBean);
                saveUsers(users);
            } else {
                deviceIDBean = users.getDeviceIDBean();
            }

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }


    @Override
    public void saveUsers(final Users users) throws Exception {
        accountWriter.write(users);
    }


    @Override
    public Users loadUsers() {
        Users users = null;
        try {
            users = accountReader.read();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        if (users == null) {
            users = new Users();
        }
        return users;
    }


    @Override
    public UserBean getLastLoggedInUserAsRememberMe(PlatformEnvironment platformEnvironmentParameter) {

        final UserBean autologinUserBean = null;

        try {
            // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
            PlatformEnvironment platformEnvironment = correctAndGetPlatformEnvironment(platformEnvironmentParameter);

            // Reads through accountReader directly rather than loadUsers, so a read exception or a
            // null result ends in the catch block and the method returns null.
            final Users users = accountReader.read();

            LastLoginBean lastLoginBean = users.getLastLoginBean();
            if (lastLoginBean == null) {
                return null;
            }

            // The last-login record keeps one name per environment; a missing or empty name means
            // nothing to auto-login.
            String userName = lastLoginBean.getUserName(platformEnvironment);
            if (userName == null || userName.isEmpty()) {
                return autologinUserBean;
            }

            UserBean userBean = users.getUser(platformEnvironment, userName);
            if (userBean != null) {
                if (userBean.isAutoLoginAsRememberMePossible()) {
                    return userBean;
                }

                // A token that could not be decoded is deleted
                Boolean tokenSuccessfullyDecoded = userBean.isTokenSuccessfullyDecoded();
                // The decode flag is a Boolean: null means no decode result, and only an explicit
                // false removes the token.
                if (tokenSuccessfullyDecoded != null && !tokenSuccessfullyDecoded) {
                    // Deletion loads and saves the users separately from the copy read here, and
                    // the method still returns null afterwards.
                    deleteRememberMeToken(platformEnvironment, userName);
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return autologinUserBean;
    }


    @Override
    public boolean isRememberMeAuthorizationPossible(final String loginName, final String platformEnvironmentAsString) {
        PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(platformEnvironmentAsString);
        return isRememberMeAuthorizationPossible(loginName, platformEnvironment);
    }


    @Override
    public boolean isRememberMeAuthorizationPossible(final String userName, final PlatformEnvironment platformEnvironmentParameter) {
        boolean rememberMeAuthorizationPossible = false;

        // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
        PlatformEnvironment platformEnvironment = correctAndGetPlatformEnvironment(platformEnvironmentParameter);

        try {
            String userNameTrimmed = userName;
            if (userName != null) {
                userNameTrimmed = userName.trim();
            }
            // The read happens before the empty-name check, so a read failure is logged and yields
            // false even for a blank name.
            final Users users = accountReader.read();
            if (userNameTrimmed == null || userNameTrimmed.isEmpty()) {
                return rememberMeAuthorizationPossible;
            }

            UserBean userBean = users.getUser(platformEnvironment, userNameTrimmed);
            if (userBean != null) {
                // A token that could not be decoded is deleted
                try {
                    Boolean tokenSuccessfullyDecoded = userBean.isTokenSuccessfullyDecoded();
                    if (tokenSuccessfullyDecoded != null && !tokenSuccessfullyDecoded) {
                        // Delete token for the same user name in other platform environments if they exist
                        List<UserBean> userBeans = users.getUsersWithCompatibleEnvironments(platformEnvironment, userNameTrimmed);
                        for (UserBean ub : userBeans) {
                            ub.setRememberMeToken(null);
                        }
                        saveUsers(users);
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }

                // Evaluated on the same in-memory userBean after any token clearing above.
                rememberMeAuthorizationPossible = userBean.isAutoLoginAsRememberMePossible();
            } else {
                return false;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return rememberMeAuthorizationPossible;
    }


    @Override
    public UserBean getUserBean(final String loginName, final String platformEnvironmentAsString) {
        PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(platformEnvironmentAsString);
        return getUserBean(loginName, platformEnvironment);
    }

    @Override
    public UserBean getUserBean(final String loginName, final PlatformEnvironment platformEnvironmentParameter) {
        UserBean userBean = null;

        // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
        PlatformEnvironment platformEnvironment = correctAndGetPlatformEnvironment(platformEnvironmentParameter);

        try {
            String loginNameTrimmed = loginName;
            if (loginName != null) {
                loginNameTrimmed = loginName.trim();
            }
            final Users users = accountReader.read();
            userBean = users.getUser(platformEnvironment, loginNameTrimmed);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return userBean;
    }



    @Override
    public boolean saveAuthorizedUser(String platformEnvironmentAsString, String userName, boolean rememberMe, String rememberMeToken,
                                      int passwordLength)  {
        PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(platformEnvironmentAsString);
        return saveAuthorizedUser(platformEnvironment, userName, rememberMe, rememberMeToken, passwordLength);
    }

    @Override
    public boolean saveAuthorizedUser(PlatformEnvironment platformEnvironmentParameter, String userName, boolean rememberMe,
                                      String rememberMeToken, int passwordLength)  {
        boolean success = false;
        // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
        PlatformEnvironment platformEnvironment = correctAndGetPlatformEnvironment(platformEnvironmentParameter);

        try {
            String userNameTrimmed = userName;
            if (userName != null) {
                userNameTrimmed = userName.trim();
            }

            if (userNameTrimmed == null || userNameTrimmed.isEmpty()) {
                // Thrown inside the try, so an empty name is logged and reported as false rather
                // than propagated.
                throw new IllegalArgumentException("The user name is empty");
            }

            // Because loadUsers never fails, a read error leads to saving a Users object that
            // holds only this user.
            Users users = loadUsers();

            if (platformEnvironment == PlatformEnvironment.DEMO || platformEnvironment == PlatformEnvironment.DEMO_3) {
                updateSavingUser(users, PlatformEnvironment.DEMO, userNameTrimmed, rememberMe, rememberMeToken, passwordLength);
                updateSavingUser(users, PlatformEnvironment.DEMO_3, userNameTrimmed, rememberMe, rememberMeToken, passwordLength);
            } else if (platformEnvironment == PlatformEnvironment.LIVE || platformEnvironment == PlatformEnvironment.LIVE_3) {
                updateSavingUser(users, PlatformEnvironment.LIVE, userNameTrimmed, rememberMe, rememberMeToken, passwordLength);
                updateSavingUser(users, PlatformEnvironment.LIVE_3, userNameTrimmed, rememberMe, rememberMeToken, passwordLength);
            } else {
                updateSavingUser(users, platformEnvironment, userNameTrimmed, rememberMe, rememberMeToken, passwordLength);
            }

            LastLoginBean lastLoginBean = users.getLastLoginBean();

            // The first saved login creates the last-login record; later logins add this
            // environment and name to it.
            if (lastLoginBean == null) {
                lastLoginBean = new LastLoginBean(platformEnvironment, userNameTrimmed);
                users.setLastLoginBean(lastLoginBean);
            } else {
                lastLoginBean.add(platformEnvironment, userNameTrimmed);
            }

            saveUsers(users);

            success = true;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return success;
    }


    private void updateSavingUser(Users users, PlatformEnvironment platformEnvironment, String userName, boolean rememberMe,
                                  String rememberMeToken, int passwordLength) {
        UserBean userBean = users.getUser(platformEnvironment, userName);
        if (userBean == null) {
            userBean = new UserBean(platformEnvironment, userName, rememberMe, rememberMeToken);
            // Only a known password length is stored
            if (passwordLength > 0) {
                userBean.setPasswordLength(passwordLength);
            }
            users.addUser(userBean);
        } else {
            if (rememberMe) {
                userBean.setRememberMe(true);
                userBean.setRememberMeToken(rememberMeToken);
                // Only a known password length replaces the stored one
                if (passwordLength > 0) {
                    userBean.setPasswordLength(passwordLength);
                }
            } else {
                // Turning remember-me off keeps any stored password length and removes only the
                // flag and the token.
                userBean.setRememberMe(false);
                userBean.setRememberMeToken(null);
            }
        }
    }


    @Override
    public boolean deleteUser(String platformEnvironmentAsString, String userName)  {
        PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(platformEnvironmentAsString);
        return deleteUser(platformEnvironment, userName);
    }

    @Override
    public boolean deleteUser(PlatformEnvironment platformEnvironmentParameter, String userName)  {
        boolean success = false;
        // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
        PlatformEnvironment platformEnvironment = correctAndGetPlatformEnvironment(platformEnvironmentParameter);

        try {
            Users users = loadUsers();
            UserBean user = users.getUser(platformEnvironment, userName);
            if (user != null) {
                user.setRememberMeToken(null);
                user.setRememberMe(false);
            }

            LastLoginBean lastLoginBean = users.getLastLoginBean();
            if (lastLoginBean != null) {
                // The last-login entry for this environment is dropped whether or not a matching
                // user was found, and the users are saved in both cases.
                lastLoginBean.deleteAuthorizedUser(platformEnvironment);
            }
            saveUsers(users);
            success = true;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return success;
    }


    @Override
    public boolean deleteRememberMeToken(String platformEnvironmentAsString, String userName)  {
        PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(platformEnvironmentAsString);
        return deleteRememberMeToken(platformEnvironment, userName);
    }

    @Override
    public boolean deleteRememberMeToken(PlatformEnvironment platformEnvironmentParameter, String userName)  {
        boolean success = false;
        // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
        PlatformEnvironment platformEnvironment = correctAndGetPlatformEnvironment(platformEnvironmentParameter);

        try {
            boolean updated = false;
            Users users = loadUsers();

            if (platformEnvironment == PlatformEnvironment.DEMO || platformEnvironment == PlatformEnvironment.DEMO_3) {
                // Non-short-circuit |= makes sure both environments in the pair are processed even
                // after the first one matched.
                updated |= deleteRememberMeTokenFromUser(users, PlatformEnvironment.DEMO, userName);
                updated |= deleteRememberMeTokenFromUser(users, PlatformEnvironment.DEMO_3, userName);
            } else if (platformEnvironment == PlatformEnvironment.LIVE || platformEnvironment == PlatformEnvironment.LIVE_3) {
                updated |= deleteRememberMeTokenFromUser(users, PlatformEnvironment.LIVE, userName);
                updated |= deleteRememberMeTokenFromUser(users, PlatformEnvironment.LIVE_3, userName);
            } else {
                updated |= deleteRememberMeTokenFromUser(users, platformEnvironment, userName);
            }

            if (updated) {
                saveUsers(users);
            }
            success = true;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return success;
    }


    private boolean deleteRememberMeTokenFromUser(Users users, PlatformEnvironment platformEnvironment, String userName) {
        // Reports a change whenever the user exists, even if its token was already null.
        boolean deleted = false;
        UserBean user = users.getUser(platformEnvironment, userName);
        if (user != null) {
            user.setRememberMeToken(null);
            deleted = true;
        }
        return deleted;
    }


    @Override
    public DeviceIDBean getDeviceIDBean() {
        return deviceIDBean;
    }


    @Override
    public String getId() {
        return id;
    }


    /**
     * On any failure, including an unknown environment string, the input string is returned
     * unchanged.
     */
    private String correctAndGetPlatformEnvironment(String platformEnvironmentParameter) {
        String platformEnvironmentAsString = platformEnvironmentParameter;
        try {
            // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
            final PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(platformEnvironmentParameter);
            final PlatformEnvironment newPlatformEnvironment = correctAndGetPlatformEnvironment(platformEnvironment);
            platformEnvironmentAsString = newPlatformEnvironment.getEnvironment();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return platformEnvironmentAsString;
    }

    /**
     * Only DEMO and LIVE can change. Example: DEMO with the dialog on DEMO_3 gives DEMO_3, while
     * DEMO with the dialog on LIVE_3 stays DEMO. If reading the dialog bean fails, the error is
     * logged and the parameter is returned.
     */
    private PlatformEnvironment correctAndGetPlatformEnvironment(PlatformEnvironment platformEnvironmentParameter) {
        // platformEnvironment correct DEMO to DEMO_3 only if it is in dialog, LIVE to LIVE_3 as well
        PlatformEnvironment platformEnvironment = platformEnvironmentParameter;
        try {
            final LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
            final PlatformEnvironment pEnvironment = loginDialogBean.getPlatformEnvironment();
            if (platformEnvironmentParameter == PlatformEnvironment.DEMO) {
                if (pEnvironment == PlatformEnvironment.DEMO_3) {
                    platformEnvironment = pEnvironment;
                }
            } else if (platformEnvironmentParameter == PlatformEnvironment.LIVE) {
                if (pEnvironment == PlatformEnvironment.LIVE_3) {
                    platformEnvironment = pEnvironment;
                }
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return platformEnvironment;
    }


    @Override
    public boolean isRememberMeSupported() {
        if (deviceIDBean == null || deviceIDBean.isEmpty()) {
            LOGGER.error("The RememberMe functionality cannot be used, cannot generate the DEVICE_ID");
        }

        if (id == null || id.isEmpty()) {
            LOGGER.error("The RememberMe functionality cannot be used, cannot generate the device_id");
        }

        return deviceIDBean != null && !deviceIDBean.isEmpty() && id != null && !id.isEmpty();
    }


    @Override
    public boolean encodeUserNames() {
        return true;
    }
}
