/*
 * Starts AuthServerStub on port 17358, points the authorization client at it and stores the
 * fetched platform properties in GreedContext, where the wiki base URL is read. The one test loads
 * the what's-new page for language "de" and checks its title, its version and that its formatted
 * content holds a News heading.
 */
package com.dalralix.dds2.greed.service.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.stubs.auth.AuthServerStub;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What's new comes from the wiki stand-in at the addresses of the auth stand-in's account
 * settings; a language the wiki lacks gets the English page.
 */
public class WikiDocumentsServiceTest {

    private static AuthServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port must agree with the auth URL set on the next line.
        server = AuthServerStub.start(AuthServerStub.loadSettings(), 17358);
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:17358/auth");
        GreedContext.putAll(Collections.<String, Object>singletonMap("properties",
                AuthorizationClient.getInstance().getPlatformPropertiesFromAuthServer("demo", "1.0", "session-1")));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void whatsNewShowsTheWikiPage() {
        WikiDocumentsService service = new WikiDocumentsService();
        // The base URL comes from the properties stored in setup, so that setup must run first.
        WikiRawDocument document = service.loadRawDocument(GreedContext.getStringProperty("base.wiki.url"), "whats.new.url", "de", true, false);
        assertEquals("What's new", document.getTitle());
        assertEquals("1.0.0", document.getVersion());
        // The formatted content doubles as the failure message, so a failing run prints the page.
        assertTrue(document.getFormattedContent(600), document.getFormattedContent(600).contains("<h2>News</h2>"));
    }
}
