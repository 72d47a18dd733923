/*
 * Builds a Users set holding a last-login entry and five user beans across the DEMO and LIVE
 * environments, saves it through an account service from AccountFactory, then reloads it and
 * prints every entry to standard error. It then looks up one user by environment and name, calls
 * saveAuthorizedUser for LIVE "Name2" and reloads again to print that entry. Each of the three
 * stages has its own try/catch, so a failure prints a stack trace and the next stage still runs.
 */
package com.dalralix.login.util;

import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.LastLoginBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;
import com.dalralix.login.service.account.factory.AccountFactory;
import com.dalralix.login.service.account.storage.api.IAccountService;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TestAccountFunctionality {
    public static void main(String[] args) {
        IAccountService accountService = AccountFactory.createAccountServiceBasedOnLocalXMLStorage(null);
        Users users = new Users();
        LastLoginBean lastLoginBean = new LastLoginBean(PlatformEnvironment.DEMO, "Tester 111");
        users.setLastLoginBean(lastLoginBean);
        UserBean userBean = new UserBean(PlatformEnvironment.DEMO, "Name1", true, "123qwe");
        users.addUser(userBean);
        userBean = new UserBean(PlatformEnvironment.DEMO, "Name2", true, "456qwe");
        users.addUser(userBean);
        // Same user name as the DEMO bean above but under LIVE, so lookups must pass the
        // environment as well as the name to tell the two apart.
        userBean = new UserBean(PlatformEnvironment.LIVE, "Name2", true, "789zxc");
        users.addUser(userBean);
        userBean = new UserBean(PlatformEnvironment.LIVE, "Name3", true, "789nnnmmm");
        users.addUser(userBean);
        userBean = new UserBean(PlatformEnvironment.LIVE, "Name4", true, "789_xxx");
        users.addUser(userBean);
        try {
            // Saving comes first because the next stage only reads back what this call stored.
            accountService.saveUsers(users);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Users loadedUsers = accountService.loadUsers();
            LastLoginBean llb = loadedUsers.getLastLoginBean();
            // Users come back grouped by environment, so printing them takes the outer loop over
            // the map's lists and an inner loop over each list.
            Map<PlatformEnvironment, List<UserBean>> allUsers = loadedUsers.getUsers();
            if (llb != null) {
                System.err.println(llb.toString());
            }
            Collection<List<UserBean>> values = allUsers.values();
            for (List<UserBean> list : values) {
                for (UserBean loadedUser : list) {
                    System.err.println(loadedUser.toString());
                }
            }
            System.err.println("------------------------------");
            // getUser may return null, so the fields are printed only when a match exists.
            UserBean ub = loadedUsers.getUser(PlatformEnvironment.LIVE, "Name3");
            if (ub != null) {
                System.err.println(ub.getPlatformEnvironment());
                System.err.println(ub.getUserName());
                System.err.println(ub.isRememberMe());
                System.err.println(ub.getRememberMeToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Passes rememberMe false and token "77777" for LIVE "Name2", which was stored earlier
            // with true and "789zxc", so the printout below shows whether the stored values
            // changed.
            boolean success = accountService.saveAuthorizedUser(PlatformEnvironment.LIVE, "Name2", false, "77777", 0);
            System.err.println("--------");
            System.err.println("success=" + success);
            // Calls loadUsers again rather than reusing the earlier result, so the values printed
            // come from the service after saveAuthorizedUser ran.
            UserBean ub = accountService.loadUsers().getUser(PlatformEnvironment.LIVE, "Name2");
            if (ub != null) {
                System.err.println(ub.getPlatformEnvironment());
                System.err.println(ub.getUserName());
                System.err.println(ub.isRememberMe());
                System.err.println(ub.getRememberMeToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
