/*
 * Client side of a three-step SRP exchange with an authentication server, carried over an
 * IAuthTransport. The constructor copies the parameters, hashes the login and password, and then
 * validates them. performStep1, performStep2 and performStep3 each follow the same path: they
 * create a new RequestParamsCreator, fill it through prepare() and the matching
 * addParametersForTheStepN hook, send it, parse the body as JSON, and map it into a
 * ServerResponseObject. That object has a password part and, only when pin data is involved, a pin
 * part. Subclasses override the step hooks to add fields. Nothing in this class enforces the order
 * of the steps; the step number sent comes from whichever perform method is called.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.AuthServerResponse;
import com.dalralix.auth.client.ISRPClientProtocol;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.AbstractBusinessSRPAuthClientParamsBuilder;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.RequestParamsCreator;
import com.dalralix.auth.client.response.ServerResponseObject;
import com.dalralix.auth.client.response.Step1ServerResponse;
import com.dalralix.auth.client.response.Step2ServerResponse;
import com.dalralix.auth.client.response.Step3ServerResponse;
import com.dalralix.auth.client.transport.IAuthTransport;
import com.dalralix.auth.client.util.AuthClientUtils;
import com.nimbusds.srp6.BigIntegerUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpCookie;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

/**
 * K fixes the parameter class, so subclasses can read their own extra parameters through the typed
 * params field.
 */
public abstract class AbstractSRPClientProtocol<K extends AbstractBusinessSRPAuthClientParamsBuilder.AbstractBusinessSRPAuthClientParams>
        implements ISRPClientProtocol {

    /**
     * JSON keys read from the step-1 reply for the password exchange. G, H, N, S and B are mapped
     * to the generator, hash algorithm, prime, salt and server public value setters.
     */
    protected static final String G = "G";
    protected static final String H = "H";
    protected static final String N = "N";
    protected static final String S = "S";
    protected static final String B = "B";

    /**
     * The _C keys hold the same five step-1 values for the pin exchange. They are read only when a
     * captcha id is set.
     */
    protected static final String G_C = "G_C";
    protected static final String H_C = "H_C";
    protected static final String N_C = "N_C";
    protected static final String S_C = "S_C";
    protected static final String B_C = "B_C";
    /**
     * M2 and M2_C are the keys of the server evidence messages read from the step-2 reply, for the
     * password and the pin respectively.
     */
    protected static final String M2 = "M2";
    protected static final String M2_C = "M2_C";

    /**
     * Sent as the protocol version field on every request through prepare().
     */
    protected static final String SRP_VERSION = "1";

    protected final Logger logger;
    protected final IAuthTransport authTransport;
    protected final String httpBase;
    /**
     * The login and password are stored only in hashed form, computed once in the constructor with
     * AuthClientUtils.encodeString. The params field still holds the original parameter object.
     */
    protected final String loginHash;
    protected final String passwordHash;
    protected final String captchaId;
    protected final String pin;
    protected final AccountType accountType;
    protected final String sessionId;
    protected final String platform;
    protected final String platformVersion;
    protected final boolean willPing;
    protected final String tradeServerType;
    protected final boolean needSettings;
    protected final boolean zipSettings;
    protected final Long settingsVersion;
    protected final String userAgent;
    protected final List<HttpCookie> requestCookies;
    protected final Long inactiveSessionTtl;
    protected final String settingsHash;

    /**
     * Changed only through setCanceled and read only through isCanceled. None of the step methods
     * here consult it.
     */
    protected boolean canceled;
    protected final int serverResponseTimeout;
    protected final String service;

    /**
     * Kept so that subclasses can read parameters that have no field here; ApiClientProtocol does
     * this for device OS and name.
     */
    protected final K params;

    public AbstractSRPClientProtocol(final K params) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        authTransport = params.getAuthTransport();
        this.httpBase = params.getHttpBase();
        this.sessionId = params.getSessionId();
        loginHash = AuthClientUtils.encodeString(params.getLogin());
        passwordHash = AuthClientUtils.encodeString(params.getPassword());
        accountType = params.getAccountType();
        platform = params.getPlatform();
        platformVersion = params.getPlatformVersion();
        willPing = params.isWillPing();
        captchaId = params.getCaptchaId();
        pin = params.getPin();
        tradeServerType = params.getTradeServerType();
        needSettings = params.isNeedSettings();
        zipSettings = params.isZipSettings();
        settingsVersion = params.getSettingsVersion();
        userAgent = params.getUserAgent();
        serverResponseTimeout = params.getServerResponseTimeout();
        // A null logger is replaced with the no-op logger, so the transport calls in the step
        // methods always get a non-null Logger.
        logger = params.getLogger() == null ? NOPLogger.NOP_LOGGER : params.getLogger();
        service = params.getService();
        this.params = params;
        this.requestCookies = params.getRequestCookies();
        inactiveSessionTtl = params.getInactiveSessionTtl();
        settingsHash = params.getSettingsHash();

        // Validation runs after every field is assigned. accountType must be non-null because
        // prepare() calls getValue() on it and every parameter name is resolved through it.
        if (accountType == null) {
            throw new IllegalArgumentException("accountType is null");
        }

        // Pin and captcha id must both be null or both be set. For example, pin "x" with a null
        // captchaId throws here before any request can be made.
        if ((pin != null && captchaId == null) || (pin == null && captchaId != null)) {
            throw new IllegalArgumentException("Pin hash and captcha id must be both present or not");
        }

        // Rejects zero and negative values. A timeout of 0 fails with the message
        // "serverResponseTimeout must be positive [0]".
        if (serverResponseTimeout <= 0) {
            throw new IllegalArgumentException("serverResponseTimeout must be positive [" + serverResponseTimeout + "]");
        }

    }

    @Override
    public int getServerResponseTimeout() {
        return serverResponseTimeout;
    }

    @Override
    public String getLoginHash() {
        return loginHash;
    }

    @Override
    public String getPasswordHash() {
        return passwordHash;
    }

    @Override
    public void setCanceled(final boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getCaptchaId() {
        return captchaId;
    }

    @Override
    public String getPin() {
        return pin;
    }

    /**
     * Sends the loginHash and captchaId passed as arguments, not the fields of the same names. The
     * JSONObject constructor throws if the body is not a JSON object, and that exception
     * propagates to the caller.
     */
    @Override
    public ServerResponseObject<Step1ServerResponse> performStep1(final String loginHash, final String captchaId)
            throws Exception {

        final IRequestParamsCreator builder = new RequestParamsCreator();
        addParametersForTheStep1(builder, loginHash, captchaId);

        final AuthServerResponse serverResponse = authTransport.makeServerRequest(httpBase, logger,
                serverResponseTimeout, userAgent, requestCookies, builder);
        final JSONObject json = new JSONObject(serverResponse.getResponse());
        final ServerResponseObject<Step1ServerResponse> result = get1StepServerResponse(json);
        return result;
    }

    /**
     * Sends the password A and M1, plus the pin A and M1 when pin A is non-null. The same
     * pinClientPublicValueA then decides whether a pin part is parsed from the reply.
     */
    @Override
    public ServerResponseObject<Step2ServerResponse> performStep2(final BigInteger passwordClientPublicValueA,
                                                                  final BigInteger passwordEvidenceMessageM1, final BigInteger pinClientPublicValueA,
                                                                  final BigInteger pinEvidenceMessageM1) throws Exception {

        final IRequestParamsCreator builder = new RequestParamsCreator();
        addParametersForTheStep2(builder, passwordClientPublicValueA, passwordEvidenceMessageM1, pinClientPublicValueA,
                pinEvidenceMessageM1);

        final AuthServerResponse serverResponse = authTransport.makeServerRequest(httpBase, logger,
                serverResponseTimeout, userAgent, requestCookies, builder);
        final JSONObject json = new JSONObject(serverResponse.getResponse());
        final ServerResponseObject<Step2ServerResponse> result = get2StepServerResponse(json, pinClientPublicValueA);
        return result;
    }

    /**
     * The session key arguments are forwarded to the step-3 hook, and pinSessionKey also decides
     * whether the result gets a pin part.
     */
    @Override
    public ServerResponseObject<Step3ServerResponse> performStep3(final String passwordSessionKey,
                                                                  final String pinSessionKey) throws Exception {

        final IRequestParamsCreator builder = new RequestParamsCreator();
        addParametersForTheStep3(builder, passwordSessionKey, pinSessionKey);

        final AuthServerResponse serverResponse = authTransport.makeServerRequest(httpBase, logger,
                serverResponseTimeout, userAgent, requestCookies, builder);
        final JSONObject json = new JSONObject(serverResponse.getResponse());

        // Unlike steps 1 and 2, the raw body text is passed on, and the response header fields are
        // copied into the result, so callers can read both.
        final ServerResponseObject<Step3ServerResponse> result = get3StepServerResponse(json,
                serverResponse.getResponse(), pinSessionKey);
        result.setResponseHeaderFields(serverResponse.getHeaderFields());
        return result;

    }

    /**
     * The password part always gets the five plain keys. The pin part is filled from the _C keys
     * only when the captchaId field is set, regardless of the argument passed to performStep1.
     * Both parts read the protocol version from the same key.
     */
    protected ServerResponseObject<Step1ServerResponse> get1StepServerResponse(final JSONObject json) {

        final ServerResponseObject<Step1ServerResponse> result = new ServerResponseObject<Step1ServerResponse>();

        final Step1ServerResponse passwordStep1ServerResponse = new Step1ServerResponse();
        passwordStep1ServerResponse.setCorrespondingGeneratorG(AuthClientUtils.getString(json, G));
        passwordStep1ServerResponse.setHashAlgorithmH(AuthClientUtils.getString(json, H));
        passwordStep1ServerResponse.setSafePrimeN(AuthClientUtils.getString(json, N));
        passwordStep1ServerResponse.setSaltS(AuthClientUtils.getString(json, S));
        passwordStep1ServerResponse.setServerPublicValueB(AuthClientUtils.getString(json, B));
        passwordStep1ServerResponse.setSrpProtocolVersion(AuthClientUtils.getString(json,
                AuthParameterDefinition.SRP_VERSION.getName(accountType)));
        result.setPasswordServerResponse(passwordStep1ServerResponse);

        if (captchaId != null) {
            final Step1ServerResponse pinStep1ServerResponse = new Step1ServerResponse();
            pinStep1ServerResponse.setCorrespondingGeneratorG(AuthClientUtils.getString(json, G_C));
            pinStep1ServerResponse.setHashAlgorithmH(AuthClientUtils.getString(json, H_C));
            pinStep1ServerResponse.setSafePrimeN(AuthClientUtils.getString(json, N_C));
            pinStep1ServerResponse.setSaltS(AuthClientUtils.getString(json, S_C));
            pinStep1ServerResponse.setServerPublicValueB(AuthClientUtils.getString(json, B_C));
            pinStep1ServerResponse.setSrpProtocolVersion(AuthClientUtils.getString(json,
                    AuthParameterDefinition.SRP_VERSION.getName(accountType)));
            result.setPinServerResponse(pinStep1ServerResponse);
        }

        return result;

    }

    /**
     * The pin part is built only when a pin public value was sent in the request. Its M2 comes
     * from the M2_C key, while the version comes from the same key as the password part.
     */
    protected ServerResponseObject<Step2ServerResponse> get2StepServerResponse(final JSONObject json,
                                                                               final BigInteger pinClientPublicValueA) {

        final ServerResponseObject<Step2ServerResponse> result = new ServerResponseObject<Step2ServerResponse>();

        final Step2ServerResponse passwordStep2ServerResponse = new Step2ServerResponse();
        passwordStep2ServerResponse.setServerEvidenceMessageM2(AuthClientUtils.getString(json, M2));
        passwordStep2ServerResponse.setSrpProtocolVersion(AuthClientUtils.getString(json,
                AuthParameterDefinition.SRP_VERSION.getName(accountType)));
        result.setPasswordServerResponse(passwordStep2ServerResponse);

        if (pinClientPublicValueA != null) {
            final Step2ServerResponse pinStep2ServerResponse = new Step2ServerResponse();
            pinStep2ServerResponse.setServerEvidenceMessageM2(AuthClientUtils.getString(json, M2_C));
            pinStep2ServerResponse.setSrpProtocolVersion(AuthClientUtils.getString(json,
                    AuthParameterDefinition.SRP_VERSION.getName(accountType)));
            result.setPinServerResponse(pinStep2ServerResponse);
        }
        return result;
    }

    /**
     * The password part carries only the raw response text. The pin part is added only when a pin
     * session key was given, and nothing is set on it.
     */
    protected ServerResponseObject<Step3ServerResponse> get3StepServerResponse(final JSONObject json,
                                                                               final String serverResponse, final String pinSessionKey) {

        final ServerResponseObject<Step3ServerResponse> result = new ServerResponseObject<Step3ServerResponse>();

        final Step3ServerResponse passwordStep3ServerResponse = new Step3ServerResponse();
        passwordStep3ServerResponse.setServerResponse(serverResponse);
        result.setPasswordServerResponse(passwordStep3ServerResponse);

        if (pinSessionKey != null) {
            final Step3ServerResponse pinStep3ServerResponse = new Step3ServerResponse();
            result.setPinServerResponse(pinStep3ServerResponse);
        }
        return result;
    }

    /**
     * Builds the common head of every SRP request: account type, service, session id, step number
     * and protocol version. The account-type key name is always resolved with AccountType.TRADER,
     * so the key is the same for every account type, while its value is the number from
     * accountType.getValue(). The other keys are resolved for the actual account type.
     */
    private void prepare(final IRequestParamsCreator builder, final int step) {
        builder.addParam(AuthParameterDefinition.ACCOUNT_TYPE.getName(AccountType.TRADER),
                String.valueOf(accountType.getValue()));
        builder.addParam(AuthParameterDefinition.SERVICE.getName(accountType), service);
        builder.addParam(AuthParameterDefinition.SESSION_ID.getName(accountType), sessionId);
        // The step number is sent as text; for example, performStep2 sends "2".
        builder.addParam(AuthParameterDefinition.SRP_STEP.getName(accountType), String.valueOf(step));
        builder.addParam(AuthParameterDefinition.SRP_VERSION.getName(accountType), AbstractSRPClientProtocol.SRP_VERSION);
    }

    /**
     * The captcha key is added only when a captcha id is passed. A step-1 request without a
     * captcha therefore contains the common head plus the login only.
     */
    protected void addParametersForTheStep1(final IRequestParamsCreator builder, final String loginHash,
                                            final String captchaId) {
        prepare(builder, 1);
        builder.addParam(AuthParameterDefinition.LOGIN.getName(accountType), loginHash);
        if (captchaId != null) {
            builder.addParam(AuthParameterDefinition.CAPCHA.getName(accountType), captchaId);
        }
    }

    protected void addParametersForTheStep2(final IRequestParamsCreator builder,
                                            final BigInteger passwordClientPublicValueA, final BigInteger passwordEvidenceMessageM1,
                                            final BigInteger pinClientPublicValueA, final BigInteger pinEvidenceMessageM1) {
        prepare(builder, 2);

        // Big integers are sent as hex strings through BigIntegerUtils.toHex.
        builder.addParam(AuthParameterDefinition.PUBLIC_VALUE.getName(accountType),
                BigIntegerUtils.toHex(passwordClientPublicValueA));
        builder.addParam(AuthParameterDefinition.EVIDENCE_MESSAGE.getName(accountType),
                BigIntegerUtils.toHex(passwordEvidenceMessageM1));

        // The pin M1 is added together with the pin A, and the only condition checked is that pin
        // A is non-null.
        if (pinClientPublicValueA != null) {
            builder.addParam(AuthParameterDefinition.PIN_PUBLIC_VALUE.getName(accountType),
                    BigIntegerUtils.toHex(pinClientPublicValueA));
            builder.addParam(AuthParameterDefinition.PIN_EVIDENCE_MESSAGE.getName(accountType),
                    BigIntegerUtils.toHex(pinEvidenceMessageM1));
        }
    }

    /**
     * Platform and version are always sent. The other fields are added only when set, and boolean
     * flags appear only when true: willPing false sends no key at all rather than "false".
     */
    protected void addParametersForTheStep3(final IRequestParamsCreator builder, final String passwordSessionKey,
                                            final String pinSessionKey) {
        prepare(builder, 3);
        builder.addParam(AuthParameterDefinition.PLATFORM.getName(accountType), platform);
        builder.addParam(AuthParameterDefinition.VERSION.getName(accountType), platformVersion);
        if (tradeServerType != null) {
            builder.addParam(AuthParameterDefinition.TRADE_SERVER_TYPE.getName(accountType), tradeServerType);
        }
        if (willPing) {
            builder.addParam(AuthParameterDefinition.WILL_PING.getName(accountType), String.valueOf(willPing));
        }
        // The zip, settings version and settings hash fields are sent only inside a settings
        // request. For example, zipSettings true with needSettings false sends nothing about
        // settings.
        if (needSettings) {
            builder.addParam(AuthParameterDefinition.SETTINGS.getName(accountType), String.valueOf(needSettings));
            if (zipSettings) {
                builder.addParam(AuthParameterDefinition.ZIPPED.getName(accountType), String.valueOf(zipSettings));
            }
            if (settingsVersion != null) {
                builder.addParam(AuthParameterDefinition.SETTINGS_CONTENT_VERSION.getName(accountType),
                        String.valueOf(settingsVersion));
            }
            if (settingsHash != null) {
                builder.addParam(AuthParameterDefinition.SETTINGS_HASH.getName(accountType), settingsHash);
            }
        }

        // Sent under the IDLE_SESSION_TTL key as a decimal string; a value of 600 becomes "600".
        if (inactiveSessionTtl != null) {
            builder.addParam(AuthParameterDefinition.IDLE_SESSION_TTL.getName(accountType),
                    inactiveSessionTtl.toString());
        }
    }

    /**
     * Both hooks only delegate to the transport, and any exception it throws propagates to the
     * caller.
     */
    @Override
    public void beforeAuthentication() throws Exception {
        authTransport.beforeAuthentication();
    }

    @Override
    public void afterAuthentication() throws Exception {
        authTransport.afterAuthentication();
    }

}
