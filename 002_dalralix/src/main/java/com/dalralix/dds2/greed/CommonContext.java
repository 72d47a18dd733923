package com.dalralix.dds2.greed;

import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Session values shared by the platform client and the API code: the configuration of the logged in
 * session (account name, ticket, session id, ...), the client version and the account's permissions.
 */
public class CommonContext {

    /**
     * The version the client reports to its servers, from the "jnlp.client.version" system property.
     */
    public static final String CLIENT_VERSION = System.getProperty("jnlp.client.version", "99.99.99");

    /**
     * Account properties that switch features on or off; the values are "true" or "false".
     */
    static final String STRATEGY_ALLOWED = "strategy.allowed";
    static final String ANALYTIC_CONTEST = "analytic.contest";

    private static final Map<String, Object> CONFIG = new ConcurrentHashMap<>();

    private static volatile ManualWeekendMode platformWeekendMode;

    /**
     * @return the session value stored under the key, or null
     */
    public static Object getConfig(String key) {
        return CONFIG.get(key);
    }

    /**
     * A null value removes the key.
     */
    public static void setConfig(String key, Object value) {
        if (value == null) {
            CONFIG.remove(key);
        } else {
            CONFIG.put(key, value);
        }
    }

    /**
     * Strategies are allowed unless the account's properties forbid them.
     */
    public static boolean isStrategyAllowed() {
        String allowed = GreedContext.getStringProperty(STRATEGY_ALLOWED);
        return allowed == null || Boolean.parseBoolean(allowed.trim());
    }

    public static boolean isAnalyticContest() {
        return Boolean.parseBoolean(GreedContext.getStringProperty(ANALYTIC_CONTEST));
    }

    /**
     * True on the broker's own platform, false on a white label, which names its platform in the
     * account's properties.
     */
    public static boolean isDalralixPlatform() {
        return GreedContext.getProperty(GreedContext.WLABEL_PLATFORM_NAME_KEY) == null;
    }

    /**
     * @return the last weekend mode reported by the server, null before the first report
     */
    public static ManualWeekendMode getPlatformWeekendMode() {
        return platformWeekendMode;
    }

    static void setPlatformWeekendMode(ManualWeekendMode weekendMode) {
        platformWeekendMode = weekendMode;
    }
}
