/*
 * Stand-in for the platform's client factory, which hands out the platform's client engine (login
 * to the trading servers, strategy runner, market data and order execution). That engine and its
 * servers are not part of this project; the client returned here (stub/StubClient) lets the
 * project's code run on a market replayed from a tick file. Its settings are in
 * stub-client.properties on the class path.
 */
package com.dalralix.api.system;

import com.dalralix.api.system.stub.StubClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class ClientFactory {

    private static IClient defaultInstance;

    private ClientFactory() {
    }

    public static synchronized IClient getDefaultInstance() {
        if (defaultInstance == null) {
            Properties settings = new Properties();
            try (InputStream in = ClientFactory.class.getResourceAsStream("/stub-client.properties")) {
                if (in != null) {
                    settings.load(in);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (String name : settings.stringPropertyNames()) {
                settings.setProperty(name, System.getProperty(name, settings.getProperty(name)));
            }
            defaultInstance = new StubClient(settings);
        }
        return defaultInstance;
    }
}
