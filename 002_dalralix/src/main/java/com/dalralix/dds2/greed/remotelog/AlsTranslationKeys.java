/*
 * Holds the identifiers for remote log messages in three enums: connection events, common
 * diagnostics and trade events. Each constant implements IAlsTranslationKey and carries three
 * values: a translation key, a plain English fallback text and a flag saying whether the message
 * goes to the client log. Fallback texts mark their arguments with positional placeholders such as
 * {0} and {1}, so a caller must supply that many values in that order. All three enums store and
 * return these values in the same way, and the nested Others class adds two free-standing string
 * keys.
 */
package com.dalralix.dds2.greed.remotelog;

public class AlsTranslationKeys {

    public static final String NOT_TRANSLATED = "NOT_TRANSLATED";

    /**
     * Every constant in this enum has the client-log flag set to true, and each one has a
     * non-empty fallback text.
     */
    public enum Connection implements IAlsTranslationKey {

        /**
         * Only this constant has a placeholder, so it alone needs an argument, for example the
         * server name placed at {0}.
         */
        CONNECTED_TO(true, "connected.0", "Connected to {0}"),
        DISCONNECTED(true, "disconnected.0", "Disconnected."),
        RECONNECTING(true, "reconnecting.0", "Reconnecting..."),
        NO_CONNECT_ONE_MINUTE_TIMEOUT(true, "no_connect_one_minute_timeout.0", "Unable to connect. One minute timeout."),
        RECONNECT_INIT_BY_USER(true, "reconnect_init_by_user.0", "Reconnect initialized by User."),
        PLATFORM_CLOSE_INITIALIZED_BY_USER(true, "platform_close_by_user.0", "Platform close initialized by user."),
        PLATFORM_LOGOUT_INITIALIZED_BY_USER(true, "platform_logout_by_user.0", "Logout initialized by user."),
        MODE_SWITCH_INITIALIZED_BY_USER(true, "mode_switch_by_user.0", "Mode switch initialized by user."),
        ASKING_FOR_NEW_TICKET(true, "ticket_expired_ask_new.0", "Session ticket has expired. Asking for new ticket..."),
        THROWING_OUT_OF_PLATFORM(true, "ticket_expired_throw_out.0", "Session ticket has expired. Throwing out of platform to repeat authentication process."),
        HARD_KICK_OUT_REQUEST_RECONNECTING(true, "hard_kick_reconnecting.0", "Disconnected: hard kick out request. Reconnecting..."),
        HARD_KICK_OUT_REQUEST_KICKING_OUT(true, "hard_kick_exit_platform.0", "Disconnected: hard kick out request. Kicking-out from platform..."),
        SOFT_KICK_OUT_REQUEST(true, "soft_kick_reconnecting.0", "Disconnected: soft kick out request. Reconnecting..."),
        SERVER_DISCONNECT_REQUEST(true, "server_disconnect_reconnecting.0", "Server disconnect request received. Reconnecting...");

        /**
         * These fields are set only by the constructor, and the enum exposes only getters, so each
         * constant's values stay fixed.
         */
        private String translationKey;
        private String plainMessage;
        private boolean sendToClientLog;

        /**
         * The argument order is flag, key, then text, which is not the order of the getters below;
         * any new constant must keep this order.
         */
        Connection(boolean sendToClientLog, String translationKey, String plainMessage) {
            this.sendToClientLog = sendToClientLog;
            this.translationKey = translationKey;
            this.plainMessage = plainMessage;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public String getPlainMessage() {
            return plainMessage;
        }

        public boolean isSendToClientLog() {
            return sendToClientLog;
        }
    }

    /**
     * Only TIME_CHANGE sends to the client log here. Nine of the eleven constants have an empty
     * fallback text, so only STANDALONE_VERSION and INSTALLATION_TYPE produce readable text
     * without a translation.
     */
    public enum Common implements IAlsTranslationKey {

        WARNING_NO_RESPONSE(false, "warning_no_response.0", ""),
        SYSTEM_INFO(false, "system_info.0", ""),
        TRANSPORT_QUEUE(false, "transport_queue.0", ""),
        SLOW_PING(false, "slow_ping.0", ""),
        SLOW_PING_PRIMARY(false, "slow_ping_primary.0", ""),
        SLOW_PING_SECONDARY(false, "slow_ping_secondary.0", ""),
        TIME_CHANGE(true, "time_change.0", ""),
        TRANSPORT_SESSION_STATISTICS(false, "transport_session_statistics.0", ""),
        /**
         * This key ends in ".1" while every other key ends in ".0"; keep each key exactly as
         * written.
         */
        IP_INFO(false, "ip_info.1", ""),
        STANDALONE_VERSION(false, "standalone_version.0","Standalone version: {0}"),
        INSTALLATION_TYPE(false, "installation_type.0","Platform launched from: {0}");

        private String translationKey;
        private String plainMessage;
        private boolean sendToClientLog;

        Common(boolean sendToClientLog, String translationKey, String plainMessage) {
            this.sendToClientLog = sendToClientLog;
            this.translationKey = translationKey;
            this.plainMessage = plainMessage;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public String getPlainMessage() {
            return plainMessage;
        }

        public boolean isSendToClientLog() {
            return sendToClientLog;
        }
    }

    /**
     * The first two constants go to the client log and the last two do not. The execution-time
     * texts take two or three placeholders.
     */
    public enum Trade implements IAlsTranslationKey {

        ORDER_IS_NOT_SENT_CLIENT_IS_OFFLINE(true, "order_is_not_sent_client_is_offline.0", "Order is not sent. Client is offline."),
        MARKET_ORDER_EXECUTION_TIME(true, "market_order_executed_in.0" ,"Market order {0} executed in {1} ms"),
        /**
         * This text needs three arguments in order: the order, the execution time and the UI
         * delay. With an order, 150 and 20 it reads "...executed in 150 ms. UI delay 20 ms".
         */
        MARKET_ORDER_MANUALLY_EXECUTION_TIME(false, "market_order_executed_manually_in.0", "Market order {0} sent manually and executed in {1} ms. UI delay {2} ms"),
        MARKET_ORDER_AUTOMATICALLY_EXECUTION_TIME(false, "market_order_executed_automatically_in.0", "Market order {0} sent automatically and executed in {1} ms");

        private String translationKey;
        private String plainMessage;
        private boolean sendToClientLog;

        Trade(boolean sendToClientLog, String translationKey, String plainMessage) {
            this.sendToClientLog = sendToClientLog;
            this.translationKey = translationKey;
            this.plainMessage = plainMessage;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public String getPlainMessage() {
            return plainMessage;
        }

        public boolean isSendToClientLog() {
            return sendToClientLog;
        }
    }


    /**
     * These are two plain string constants that do not implement IAlsTranslationKey and carry no
     * flag or fallback text.
     */
    public static final class Others {

        public static final String KEY1 = "key1";
        public static final String KEY2 = "key2";
    }
}
