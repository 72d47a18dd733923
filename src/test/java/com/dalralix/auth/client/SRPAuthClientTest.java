/*
 * Runs SRP-6a PIN logins against an auth server stub, which is started once for the class on port
 * 17310 with its own settings and stopped afterwards. api(password) builds the client parameters
 * the logins share. One login uses the configured password and PIN and must yield a PIN session
 * key; a second login with PIN "0000" must fail with response code 401. A separate test checks
 * that computeX gives the same x for a salt with or without a leading zero sign byte.
 */
package com.dalralix.auth.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.dalralix.auth.client.hex.HexHashedXRoutine;
import com.dalralix.auth.client.param.ApiClientParamsBuilder;
import com.dalralix.auth.client.protocol.ApiClientProtocol;
import com.dalralix.auth.client.response.ServerResponseObject;
import com.dalralix.auth.client.response.Step3ServerResponse;
import com.dalralix.auth.client.transport.HttpAuthTransport;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.stubs.auth.AuthServerStub;

import java.security.MessageDigest;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SRP-6a PIN logins against the stand-in auth server: both sessions run, and a wrong PIN is refused.
 */
public class SRPAuthClientTest {

    /**
     * The port must be the one passed to AuthServerStub.start below.
     */
    private static final String URL = "http://localhost:17310/auth";
    private static AuthServerStub server;
    private static Properties settings;

    @BeforeClass
    public static void startServer() throws Exception {
        settings = AuthServerStub.loadSettings();
        server = AuthServerStub.start(settings, 17310);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns the builder unbuilt, so that callers can add the captcha id and PIN before build().
     */
    private static ApiClientParamsBuilder api(String password) {
        return new ApiClientParamsBuilder().setLogin(settings.getProperty("login")).setPassword(password)
                .setAccountType(AccountType.TRADER).setPlatform("desktop").setAuthTransport(new HttpAuthTransport()).setHttpBase(URL);
    }

    @Test
    public void pinLoginRunsBothSessions() throws Exception {
        ServerResponseObject<Step3ServerResponse> response = new SRPAuthClient(new ApiClientProtocol(
                api(settings.getProperty("password")).setCaptchaId("captcha-1").setPin(settings.getProperty("pin")).build())).authenticate();
        // The session key is read from the PIN step's response, so a non-null key means the PIN
        // step ran as well.
        assertNotNull(response.getPinServerResponse().getSessionKey());
        try {
            new SRPAuthClient(new ApiClientProtocol(api(settings.getProperty("password")).setCaptchaId("captcha-1").setPin("0000").build()))
                    .authenticate();
            fail("Logged in with a wrong PIN");
        } catch (AuthServerException e) {
            assertEquals(401, e.getAuthServerResponse().getResponseCode());
        }
    }

    @Test
    public void saltSignByteDoesNotChangeX() throws Exception {
        byte[] salt = {(byte) 0x9f, 0x12, 0x34};
        // The first salt byte, 0x9f, has its top bit set. A signed big-endian encoding of the same
        // positive number therefore carries an extra leading zero byte, and the test expects both
        // arrays to yield the same x.
        byte[] signed = {0, (byte) 0x9f, 0x12, 0x34};
        byte[] user = "USER".getBytes("UTF-8");
        byte[] password = "PASSWORD".getBytes("UTF-8");
        HexHashedXRoutine routine = new HexHashedXRoutine();
        // Each call gets its own MessageDigest, so no digest state carries from one call to the
        // other.
        assertEquals(routine.computeX(MessageDigest.getInstance("SHA-256"), salt, user, password),
                routine.computeX(MessageDigest.getInstance("SHA-256"), signed, user, password));
    }
}
