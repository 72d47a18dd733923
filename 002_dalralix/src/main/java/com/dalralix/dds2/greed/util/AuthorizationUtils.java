/*
 * Decides whether a login is a remember-me authorization: true only when the token is non-null and
 * non-empty, the flag is non-null and true, and a device ID bean is present and not empty.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.login.service.account.DeviceIDBean;

public class AuthorizationUtils {

    public static boolean isRememberMeAuthorization(String rememberMeToken, Boolean rememberMe, DeviceIDBean deviceIDBean) {
        boolean isRememberMeAuthorization = false;
        if (rememberMeToken != null && !rememberMeToken.isEmpty()) {
            if (rememberMe != null && rememberMe) {
                if (deviceIDBean != null && !deviceIDBean.isEmpty()) {
                    isRememberMeAuthorization = true;
                }
            }
        }

        return isRememberMeAuthorization;
    }

}
