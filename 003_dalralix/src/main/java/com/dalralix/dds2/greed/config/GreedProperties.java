package com.dalralix.dds2.greed.config;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.NotificationUtils;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GreedProperties extends Properties {
    private static final Logger LOGGER = LoggerFactory.getLogger(GreedProperties.class);

    private static GreedProperties instance;

    private final String username;
    private final String ticket;
    private final String instanceId;

    private boolean loaded;

    /**
     * Only the arguments of the first call that loads successfully are used; later calls get the
     * same instance whatever they pass.
     */
    public static GreedProperties getInstance(String username, String ticket, String instanceId) {
        if (instance == null || !instance.loaded) {
            instance = new GreedProperties(username, ticket, instanceId);
        }
        return instance;
    }

    private GreedProperties(String username, String ticket, String instanceId) {
        this.username = username;
        this.ticket = ticket;
        this.instanceId = instanceId;

        // Runs after the fields are set because loading reads them.
        init();
    }

    private void init() {
        Properties properties = loadProperties();

        // If loading fails, the instance stays empty rather than failing construction.
        if (properties != null) {
            putAll(properties);
            loaded = true;
        }
    }

    /**
     * Requests the account settings from the authorization client.
     *
     * @return the loaded properties, or null if loading failed
     */
    private Properties loadProperties() {
        // Posted before the request, so the notice appears even when the request fails.
        NotificationUtils.postConnectMessage(this, NotificationUtils.ConnectMessageType.REQ_ACC_SETTINGS);

        try {
            return GreedContext.AUTHORIZATION_CLIENT.getAllProperties(username, ticket, instanceId);
        } catch (Exception ex) {
            LOGGER.error("Error while loading properties", ex);

            return null;
        }
    }
}
