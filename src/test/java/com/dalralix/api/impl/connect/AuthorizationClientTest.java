/*
 * Starts AuthServerStub once for the class on port 17311, points AuthorizationClient at it through
 * a system property, and runs an SRP password login with the stub's login and password to get a
 * ticket. The tests then ask the client for platform properties and STS tokens, with the good
 * ticket and with a bad one. Every test uses the static client, settings and ticket that the
 * @BeforeClass method sets up, and the server is stopped after the last test.
 */
package com.dalralix.api.impl.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.auth.client.SRPAuthClient;
import com.dalralix.auth.client.param.ApiClientParamsBuilder;
import com.dalralix.auth.client.param.StsTokenClientParamsBuilder;
import com.dalralix.auth.client.protocol.ApiClientProtocol;
import com.dalralix.auth.client.protocol.StsTokenClientProtocol;
import com.dalralix.auth.client.transport.HttpAuthTransport;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.stubs.auth.AuthServerStub;

import java.util.Properties;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The authorization client's requests to the stand-in auth server, with the ticket of a password
 * login.
 */
public class AuthorizationClientTest {

    private static final String URL = "http://localhost:17311/auth";
    private static AuthServerStub server;
    private static Properties settings;
    private static AuthorizationClient client;
    private static String ticket;

    @BeforeClass
    public static void login() throws Exception {
        settings = AuthServerStub.loadSettings();
        server = AuthServerStub.start(settings, 17311);
        // The property carries the same URL that the SRP login below is given, so the client and
        // the login reach the server started above.
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, URL);
        client = AuthorizationClient.getInstance();
        ApiClientParamsBuilder.ApiClientParams params = new ApiClientParamsBuilder().setLogin(settings.getProperty("login"))
                .setPassword(settings.getProperty("password")).setAccountType(AccountType.TRADER).setPlatform("desktop")
                .setAuthTransport(new HttpAuthTransport()).setHttpBase(URL).build();
        // The ticket is a string field of the JSON body in the password step's server response.
        // The token requests below pass it on.
        ticket = new JSONObject(new SRPAuthClient(new ApiClientProtocol(params)).authenticate().getPasswordServerResponse()
                .getServerResponse()).getString("licentio");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aLoginTheServerDoesNotKnowGetsNoPlatformProperties() {
        // A login the server does not know gets null instead of properties.
        assertNull(client.getPlatformPropertiesFromAuthServer("nobody", "1.0", "session-1"));
    }

    @Test
    public void reportTokenOpensReportAndLogsIn() throws Exception {
        AuthorizationServerStsTokenResponse response = client.getReportSTSToken(settings.getProperty("login"), "session-1", ticket);
        assertTrue(response.isOK());
        // The base URL already has a query, so the report name and the token are appended after an
        // ampersand.
        assertEquals("http://fo/x?a=1&report=trader_sll&token=" + response.getStsToken(),
                client.getReportURL("trader_sll", "http://fo/x?a=1", response.getStsToken()));
        StsTokenClientParamsBuilder.StsTokenClientParams params = new StsTokenClientParamsBuilder().setStsToken(response.getStsToken())
                .setAccountType(AccountType.TRADER).setPlatform("desktop").setAuthTransport(new HttpAuthTransport()).setHttpBase(URL).build();
        // The STS token from the reply must work as the credential for a second SRP login.
        assertNotNull(new SRPAuthClient(new StsTokenClientProtocol(params)).authenticate());
    }

    @Test
    public void wrongTicketGetsNoToken() {
        // A wrong ticket gives a reply that is not OK, carries the authentication and
        // authorization error code, and has no token.
        AuthorizationServerStsTokenResponse response = client.getChatSTSToken(settings.getProperty("login"), "session-1", "bad");
        assertFalse(response.isOK());
        assertEquals(AuthorizationClient.AuthorizationServerResponseCode.AUTHENTICATION_AUTHORIZATION_ERROR, response.getResponseCode());
        assertNull(response.getStsToken());
    }
}
