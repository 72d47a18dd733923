/*
 * Reports whether a login dialog controller uses the two-view layout by reading its "version"
 * field through reflection and comparing that value with "new_captcha_version".
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.login.controller.ILoginDialogController;

import java.lang.reflect.Field;

public class CompatibilityUtil {

    public static boolean isDialogWithTwoViews(ILoginDialogController loginDialogController) {
        boolean result = false;
        String version = "";
        // getDeclaredField searches only the runtime class itself; a missing or inaccessible
        // field, a null value or a null controller all leave version empty, so the result is
        // false.
        try{
            Class<? extends ILoginDialogController> clazz = loginDialogController.getClass();
            Field declaredField = clazz.getDeclaredField("version");
            Object object = declaredField.get(loginDialogController);
            version = object.toString();
        }catch (Throwable e) {

        }

        if ("new_captcha_version".equals(version)){
            result = true;
        }
        return result;
    }
}
