/*
 * Maps each authentication request parameter to the name it carries on the wire, and that name
 * depends on the account type. Each constant supplies two names. The first is stored for TRADER,
 * IB, PAMM and TRADER_GROUP, and the second for BINARY. getName looks up the stored name for a
 * given account type.
 */
package com.dalralix.auth.client.common;

import com.dalralix.dds3.transport.msg.authorization.AccountType;

import java.util.EnumMap;
import java.util.Map;

public enum AuthParameterDefinition {
    ACCOUNT_TYPE("putent_genus", null),
    LOGIN("appello", "login_name"),
    SESSION_ID("sermo", "session_id"),
    PASSWORD("specialis", "password_hash"),
    CAPCHA("verbum_id", "captcha_id"),
    PIN("sententia", "captcha_pin"),
    TYPE("typus", null),
    PLATFORM("platform", "platform"),
    VERSION("versio", "version"),
    TICKET("licentio", "ticket"),
    TOKEN("indicium", "token"),
    SERVICE("munus", "service"),
    WITH_PARAM("with_param", "with_param"),
    REGION("region", "region"),
    WILL_PING("willPing", "willPing"),
    TO("to", "to"),
    ACTION("action", "action"),
    RM_LOGIN("rm_appello", "rm_login_name"),
    RM_READ_ONLY("read_only", "read_only"),
    RM_HIDE_REPORTS("hide_reports", "hide_reports"),
    WL_LOGIN("wl_appello", "wl_login_name"),
    WL_PASSWORD("wl_specialis", "wl_password_hash"),
    WL_READ_ONLY("ro", "ro"),
    WL_HIDE_REPORTS("hr", "hr"),
    WL_PARTNER_ID("wl_partner_id", "wl_partner_id"),
    CALLBACK("callback", "callback"),
    RESPONSE_CONTENT_TYPE("response_content_type", "response_content_type"),
    ZIPPED("compressio", "zipped"),
    TRADE_SERVER_TYPE(null, "trade_server_type"),
    API_SERVER("api_server", "api_server"),
    SRP_STEP("passus", "step"),
    PUBLIC_VALUE("publicus_pendo", "public_value"),
    EVIDENCE_MESSAGE("testimonium_nuntius", "evidence_message"),
    PIN_PUBLIC_VALUE("pin_publicus_pendo", "pin_public_value"),
    PIN_EVIDENCE_MESSAGE("pin_testimonium_nuntius", "pin_evidence_message"),
    SETTINGS("occasus", "settings"),
    SETTINGS_HASH("nullam_occasus", "settings_hash"),
    SRP_VERSION("srp_versio", "srp_version"),
    DEVICE_ID("fabrica_id", "device_id"),
    DEVICE_NAME("fabrica_nomine", "device_name"),
    DEVICE_OS("fabrica_so", "device_os"),
    REMEMBER_ME("memento_mei", "remember_me"),
    REQUEST_VERSION("obsecro_vulgate", "request_version"),
    SETTINGS_CONTENT_VERSION("occasus_content_vulgate", "settings_content_version"),
    IDLE_SESSION_TTL("idle_sessionis_tv", "idle_session_ttl");

    /**
     * Filled once per constant in the constructor. EnumMap keeps null values, so a null name is
     * stored as an entry rather than skipped.
     */
    private final Map<AccountType, String> paramNamesMap = new EnumMap<>(AccountType.class);

    /**
     * A null argument means the parameter has no name for that group. ACCOUNT_TYPE and TYPE have
     * none for BINARY, and TRADE_SERVER_TYPE has none for the other four types.
     */
    AuthParameterDefinition(String traderLoginName, String binaryName) {
        paramNamesMap.put(AccountType.TRADER, traderLoginName);
        paramNamesMap.put(AccountType.IB, traderLoginName);
        paramNamesMap.put(AccountType.PAMM, traderLoginName);
        paramNamesMap.put(AccountType.TRADER_GROUP, traderLoginName);
        paramNamesMap.put(AccountType.BINARY, binaryName);
    }

    /**
     * Returns null for a stored null name, for any account type the constructor did not put, and
     * for a null accountType, since EnumMap.get accepts null. Example:
     * LOGIN.getName(AccountType.BINARY) gives "login_name", while LOGIN.getName(AccountType.PAMM)
     * gives "appello".
     */
    public String getName(AccountType accountType) {
        return paramNamesMap.get(accountType);
    }
}
