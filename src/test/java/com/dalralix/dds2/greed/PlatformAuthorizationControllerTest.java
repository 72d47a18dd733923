/*
 * Tests remember-me login against an auth server stub on a fixed local port, with user.home set to
 * a fresh temporary directory. The first login uses the login name and password from the stub's
 * settings, and the account service must then hold the user with a token. The second login uses
 * only the remembered name and fictive password. A login counts as done when
 * PlatformAuthorizationController calls the callback given to its constructor.
 */
package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogControllerAdapter;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.factory.AccountFactory;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.stubs.auth.AuthServerStub;

import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The login behind the dialog against the stand-in auth server: a login with remember-me stores the
 * account with its token, and the next start logs in with that token alone.
 */
public class PlatformAuthorizationControllerTest {

    /**
     * Used both for the auth URL property and for starting the stub, so the two always agree.
     */
    private static final int PORT = 17312;

    @Test
    public void rememberedLoginIsStoredAndLogsInAgainWithItsToken() throws Exception {
        // Each run gets a new, empty temporary directory as user.home, set before any account
        // service of this test is made.
        System.setProperty("user.home", Files.createTempDirectory("accounts").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:" + PORT + "/auth");
        Properties settings = AuthServerStub.loadSettings();
        AuthServerStub server = AuthServerStub.start(settings, PORT);
        try {
            LoginDialogBean typed = new LoginDialogBean();
            typed.setLoginName(settings.getProperty("login"));
            typed.setPassword(settings.getProperty("password"));
            typed.setRememberMe(true);
            Dialog dialog = new Dialog(typed);
            logIn(dialog);

            UserBean remembered = dialog.getAccountService().getLastLoggedInUserAsRememberMe(PlatformEnvironment.DEMO);
            assertEquals(settings.getProperty("login"), remembered.getUserName());
            assertNotNull(remembered.getRememberMeToken());
            // The fictive password only needs the same length as the real password.
            assertEquals(settings.getProperty("password").length(), remembered.getFictivePassword().length());

            // the next start fills the dialog with the remembered user, without the password
            LoginDialogBean filled = new LoginDialogBean();
            filled.setLoginName(remembered.getUserName());
            filled.setFictivePassword(remembered.getFictivePassword());
            filled.setRememberMe(true);
            // This login has no real password, so it can only succeed through the remembered
            // account.
            logIn(new Dialog(filled));
        } finally {
            server.stop();
        }
    }

    /**
     * Fails if the callback does not run within 30 seconds.
     */
    private static void logIn(Dialog dialog) throws InterruptedException {
        CountDownLatch started = new CountDownLatch(1);
        PlatformAuthorizationController authorization = new PlatformAuthorizationController(started::countDown);
        authorization.setLoginDialogController(dialog);
        authorization.connect();
        assertTrue("the platform starts after the login", started.await(30, TimeUnit.SECONDS));
    }

    /** The login dialog's values and its account storage, without the window. */
    private static class Dialog extends LoginDialogControllerAdapter {
        private final LoginDialogBean bean;
        /**
         * Field initializers run before the constructor body, so the service is built before bean
         * is set and the environment is forced.
         */
        private final IAccountService accountService = AccountFactory.createAccountServiceBasedOnLocalXMLStorage(this);

        Dialog(LoginDialogBean bean) {
            this.bean = bean;
            // Forces DEMO, the environment in which the test looks up the remembered user.
            bean.setPlatformEnvironment(PlatformEnvironment.DEMO);
        }

        @Override
        public LoginDialogBean getLoginDialogBean() {
            return bean;
        }

        @Override
        public IAccountService getAccountService() {
            return accountService;
        }

        @Override
        public boolean isRememberMeSupported(String environment) {
            // Remember-me is allowed for any environment.
            return true;
        }
    }
}
