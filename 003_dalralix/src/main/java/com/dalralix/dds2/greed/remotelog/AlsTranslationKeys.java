/*
 * Groups the translation keys for remote log messages. Each enum constant carries three values:
 * whether it goes to the client log, a translation key, and a plain-text message. The getters are
 * read through IAlsTranslationKey. A nested constants class holds two more string keys.
 */
package com.dalralix.dds2.greed.remotelog;

public class AlsTranslationKeys {

    public static final String NOT_TRANSLATED = "NOT_TRANSLATED";

    /**
     * Connection-lifecycle events. Each constant is flagged for the client log and carries a ready
     * English text for use when no translation is applied.
     */
    public static enum Connection implements IAlsTranslationKey {
        CONNECTED_TO(true, "connected.0", "Connected to {0}"),
        DISCONNECTED(true, "disconnected.0", "Disconnected."),
        RECONNECTING(true, "reconnecting.0", "Reconnecting..."),
        NO_CONNECT_ONE_MINUTE_TIMEOUT(true, "no_connect_one_minute_timeout.0", "Unable to connect. One minute timeout."),
        RECONNECT_INIT_BY_USER(true, "reconnect_init_by_user.0", "Reconnect initialized by User."),
        PLATFORM_CLOSE_INITIALIZED_BY_USER(true, "platform_close_by_user.0", "Platform close initialized by user."),
        PLATFORM_LOGOUT_INITIALIZED_BY_USER(true, "platform_logout_by_user.0", "Logout initialized by user."),
        MODE_SWITCH_INITIALIZED_BY_USER(true,"mode_switch_by_user.0", "Mode switch initialized by user."),
        ASKING_FOR_NEW_TICKET(true, "ticket_expired_ask_new.0", "Session ticket has expired. Asking for new ticket..."),
        THROWING_OUT_OF_PLATFORM(true, "ticket_expired_throw_out.0", "Session ticket has expired. Throwing out of platform to repeat authentication process."),
        HARD_KICK_OUT_REQUEST_RECONNECTING(true, "hard_kick_reconnecting.0", "Disconnected: hard kick out request. Reconnecting..."),
        HARD_KICK_OUT_REQUEST_KICKING_OUT(true, "hard_kick_exit_platform.0", "Disconnected: hard kick out request. Kicking-out from platform..."),
        SOFT_KICK_OUT_REQUEST(true, "soft_kick_reconnecting.0", "Disconnected: soft kick out request. Reconnecting..."),
        SERVER_DISCONNECT_REQUEST(true, "server_disconnect_reconnecting.0", "Server disconnect request received. Reconnecting...");

        private String translationKey;
        private String plainMessage;
        private boolean sendToClientLog;

        /**
         * Argument order is the client-log flag, then the translation key, then the plain text.
         * Keep this order when adding constants.
         */
        private Connection(boolean sendToClientLog, String translationKey, String plainMessage) {
            this.sendToClientLog = sendToClientLog;
            this.translationKey = translationKey;
            this.plainMessage = plainMessage;
        }

        @Override
        public String getTranslationKey() {
            return translationKey;
        }

        @Override
        public String getPlainMessage() {
            return plainMessage;
        }

        @Override
        public boolean isSendToClientLog() {
            return sendToClientLog;
        }
    };

    /**
     * Keys for diagnostic messages built by AlsMessageFactory. All have an empty plain message, so
     * the readable text must come from the key.
     */
    public static enum Common implements IAlsTranslationKey {
        WARNING_NO_RESPONSE(false, "warning_no_response.0", ""),
        SYSTEM_INFO(false, "system_info.0", ""),
        TRANSPORT_QUEUE(false, "transport_queue.0", ""),
        SLOW_PING(false, "slow_ping.0", ""),
        SLOW_PING_PRIMARY(false, "slow_ping_primary.0", ""),
        SLOW_PING_SECONDARY(false, "slow_ping_secondary.0", ""),
        /**
         * The only Common key flagged for the client log.
         */
        TIME_CHANGE(true, "time_change.0", ""),
        TRANSPORT_SESSION_STATISTICS(false, "transport_session_statistics.0", ""),
        IP_INFO(false, "ip_info.0", "");

        private String translationKey;
        private String plainMessage;
        private boolean sendToClientLog;

        private Common(boolean sendToClientLog, String translationKey, String plainMessage) {
            this.sendToClientLog = sendToClientLog;
            this.translationKey = translationKey;
            this.plainMessage = plainMessage;
        }

        @Override
        public String getTranslationKey() {
            return translationKey;
        }

        @Override
        public String getPlainMessage() {
            return plainMessage;
        }

        @Override
        public boolean isSendToClientLog() {
            return sendToClientLog;
        }

    };


    /**
     * Holds string keys only. This class is not an IAlsTranslationKey enum.
     */
    public static final class Trade {
        public static final String KEY1 = "key1";
        public static final String KEY2 = "key2";
    }


}
