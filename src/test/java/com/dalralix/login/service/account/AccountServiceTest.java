/*
 * Tests the remember-me accounts of the login dialog, stored in users.xml of the platform folder
 * under user.home. Each test points user.home at a fresh temporary folder and puts it back
 * afterwards, so the file starts out missing and the real one is never touched. The account
 * service is created once to write and once more to read the file back. This shows that names,
 * tokens and the device id live in the file and not in memory.
 */
package com.dalralix.login.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.storage.api.IAccountService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The remember-me accounts as the login dialog keeps them in users.xml of the platform folder.
 */
public class AccountServiceTest {

    private String userHome;
    private Path home;

    @Before
    public void setUp() throws Exception {
        // The old value is kept so that tearDown can restore it for later tests in the same JVM.
        userHome = System.getProperty("user.home");
        home = Files.createTempDirectory("accounts");
        System.setProperty("user.home", home.toString());
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("user.home", userHome);
        try (Stream<Path> paths = Files.walk(home)) {
            // Reverse order lists each folder's entries before the folder itself, so folders are
            // empty when they are deleted.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    @Test
    public void storesReadsAndForgetsARememberedUser() throws Exception {
        IAccountService accounts = new LoginDialogController().getAccountService();
        assertTrue(accounts.isRememberMeSupported());
        // The name is saved with spaces around it and is found later as alice, so it is trimmed on
        // save.
        assertTrue(accounts.saveAuthorizedUser(PlatformEnvironment.DEMO, " alice ", true, "token-123", 8));

        String xml = new String(Files.readAllBytes(home.resolve("Dalralix/users.xml")), StandardCharsets.UTF_8);
        // Neither the name nor the token may appear as plain text in the stored XML.
        assertFalse("names and tokens are stored encoded", xml.contains("alice") || xml.contains("token-123"));

        // a new start of the dialog reads the same file back
        IAccountService reread = new LoginDialogController().getAccountService();
        // A user saved for DEMO is found under DEMO_3, so the two demo environments share
        // remembered users.
        UserBean demo3 = reread.getUserBean("alice", PlatformEnvironment.DEMO_3);
        assertEquals("token-123", demo3.getRememberMeToken());
        // The stored password is never returned; an eight-star placeholder is shown instead.
        assertEquals("********", demo3.getFictivePassword());
        assertEquals("alice", reread.getLastLoggedInUserAsRememberMe(PlatformEnvironment.DEMO).getUserName());
        assertTrue(reread.isRememberMeAuthorizationPossible("alice", PlatformEnvironment.DEMO));
        // A user remembered for DEMO gives no remember-me login on LIVE.
        assertFalse(reread.isRememberMeAuthorizationPossible("alice", PlatformEnvironment.LIVE));
        // The second service reads the device id that the first one wrote instead of making a new
        // one.
        assertEquals("the device id is made once", accounts.getDeviceIDBean().getDeviceId(), reread.getDeviceIDBean().getDeviceId());

        // the token goes from both demo environments
        assertTrue(reread.deleteRememberMeToken(PlatformEnvironment.DEMO_3, "alice"));
        assertNull(reread.getUserBean("alice", PlatformEnvironment.DEMO).getRememberMeToken());
        assertNull(reread.getLastLoggedInUserAsRememberMe(PlatformEnvironment.DEMO));
        assertNotNull(reread.getUserBean("alice", PlatformEnvironment.DEMO_3));
    }

    @Test
    public void refusesAnEmptyUserName() {
        IAccountService accounts = new LoginDialogController().getAccountService();
        // A name of only spaces is refused, and nothing is written to the user list.
        assertFalse(accounts.saveAuthorizedUser(PlatformEnvironment.LIVE, "  ", true, "t", 4));
        assertTrue(accounts.loadUsers().getUsers().isEmpty());
    }
}
