package com.dalralix.dds2.greed;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.AuthorizationServerResponse;
import com.dalralix.auth.client.AuthServerException;
import com.dalralix.auth.client.ISRPClientProtocol;
import com.dalralix.auth.client.SRPAuthClient;
import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.AbstractBusinessSRPAuthClientParamsBuilder;
import com.dalralix.auth.client.param.ApiClientParamsBuilder;
import com.dalralix.auth.client.param.RememberMeClientParamsBuilder;
import com.dalralix.auth.client.protocol.ApiClientProtocol;
import com.dalralix.auth.client.protocol.RememberMeClientProtocol;
import com.dalralix.auth.client.transport.HttpAuthTransport;
import com.dalralix.dds2.greed.actions.connections.AuthFailedAction;
import com.dalralix.dds2.greed.actions.wiki.ShowWikiDialogActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.service.wiki.WikiDialogParameters;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.IPlatformAuthorizationController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.controller.WikiParametersBean;
import com.dalralix.login.service.account.DeviceIDBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.storage.api.IAccountService;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform's authorization behind the login dialog. It logs in at the authorization server
 * with the SRP client (the password, or the password and the PIN of a captcha, or a remembered
 * user's remember-me token), which answers with the ticket and the trading server's address, takes
 * the account's settings from the {@link AuthorizationClient} with that ticket, keeps them as the
 * session's values, stores the user in the account service and hands on to the platform's start,
 * which connects to the trading server. A refusal goes back to the dialog as
 * an {@link AuthFailedAction}.
 */
public class PlatformAuthorizationController implements IPlatformAuthorizationController {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformAuthorizationController.class);
    private static final AccountType ACCOUNT_TYPE = AccountType.TRADER;
    private static final String PLATFORM = "desktop";

    private final Runnable platformStart;
    private final String instanceId = UUID.randomUUID().toString();
    private volatile ILoginDialogController loginDialogController;
    private volatile boolean canceled;
    private volatile boolean canceling;

    /**
     * @param platformStart runs once the login is done and the session's values are set
     */
    public PlatformAuthorizationController(Runnable platformStart) {
        this.platformStart = platformStart;
    }

    /**
     * The dialog's login button logs in, its cancel button stops the login.
     */
    @Override
    public void initialize() {
        loginDialogController.setPlatformAuthorizationActionListener(e -> connect());
        loginDialogController.setPlatformAuthorizationCancelListener(e -> cancel());
        loginDialogController.setLoginDialogState(ILoginDialogController.LoginDialogState.AUTHORIZATION_READY);
    }

    @Override
    public void setLoginDialogController(ILoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
    }

    @Override
    public PlatformEnvironment getPlatformEnvironment() {
        return GreedContext.isLive() ? PlatformEnvironment.LIVE : GreedContext.isPreDemo() ? PlatformEnvironment.PREDEMO : PlatformEnvironment.DEMO;
    }

    /**
     * Logs in with the dialog's values on a thread of its own.
     */
    @Override
    public void connect() {
        final LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
        canceled = false;
        canceling = false;
        loginDialogController.clearMessages();
        loginDialogController.setLoginDialogState(ILoginDialogController.LoginDialogState.AUTHORIZATION_CANCEL_ENABLE);
        Thread thread = new Thread(() -> authorize(loginDialogBean), "Authorization");
        thread.setDaemon(true);
        thread.start();
    }

    private void authorize(LoginDialogBean loginDialogBean) {
        String login = loginDialogBean.getLoginName();
        try {
            IAccountService accountService = loginDialogController.getAccountService();
            PlatformEnvironment environment = loginDialogBean.getPlatformEnvironment();
            DeviceIDBean device = accountService.getDeviceIDBean();
            boolean rememberMe = loginDialogBean.isRememberMe() && loginDialogController.isRememberMeSupported(environment.getEnvironment());
            UserBean user = loginDialogBean.isFictivePassword() ? accountService.getUserBean(login, environment) : null;
            String rememberMeToken = user != null && user.isAutoLoginAsRememberMePossible() ? user.getRememberMeToken() : null;
            ISRPClientProtocol protocol;
            if (rememberMeToken != null) {
                protocol = new RememberMeClientProtocol(withSession(new RememberMeClientParamsBuilder(), login, rememberMeToken)
                        .setDeviceId(device.getDeviceId()).setDeviceName(device.getDeviceName()).setDeviceOS(device.getDeviceOS()).build());
            } else {
                ApiClientParamsBuilder params = withSession(new ApiClientParamsBuilder(), login, loginDialogBean.getPassword());
                if (rememberMe) {
                    params.setRememberMe(true).setDeviceId(device.getDeviceId()).setDeviceName(device.getDeviceName()).setDeviceOS(device.getDeviceOS());
                }
                if (loginDialogBean.isPinSelected()) {
                    params.setCaptchaId(loginDialogBean.getCaptchaId()).setPin(loginDialogBean.getSecureCode());
                }
                protocol = new ApiClientProtocol(params.build());
            }
            JSONObject answer = new JSONObject(new SRPAuthClient(protocol, LOGGER).authenticate()
                    .getPasswordServerResponse().getServerResponse());
            String ticket = answer.getString(AuthParameterDefinition.TICKET.getName(ACCOUNT_TYPE));
            Properties properties = GreedContext.AUTHORIZATION_CLIENT.getAllProperties(login, ticket, instanceId);
            if (canceling) {
                canceled = true;
                return;
            }
            // A remembered user keeps its token; a password login with remember-me gets a new one and
            // keeps its password's length.
            accountService.saveAuthorizedUser(environment, login, rememberMe, rememberMeToken != null ? rememberMeToken
                    : answer.optString(AuthParameterDefinition.TOKEN.getName(ACCOUNT_TYPE), null),
                    rememberMeToken != null ? 0 : loginDialogBean.getPassword().length());
            GreedContext.setConfig("account_name", login);
            GreedContext.setConfig("TICKET", ticket);
            GreedContext.setConfig("SESSION_ID", instanceId);
            GreedContext.setConfig("bestApiHost", answer.optString(AuthParameterDefinition.API_SERVER.getName(ACCOUNT_TYPE), null));
            GreedContext.putAll(Collections.singletonMap("properties", properties));
            LOGGER.info("Logged in as [{}]", login);
            platformStart.run();
        } catch (AuthServerException e) {
            LOGGER.info("Login of [{}] refused: {}", login, e.getAuthServerResponse());
            GreedContext.publishEvent(new AuthFailedAction(new AuthorizationServerResponse(
                    AuthorizationClient.AuthorizationServerResponseCode.fromCode(e.getAuthServerResponse().getResponseCode()),
                    e.getAuthServerResponse().getResponse())));
        } catch (Exception e) {
            LOGGER.error("Login of [" + login + "] failed: " + e.getMessage(), e);
            GreedContext.publishEvent(new AuthFailedAction(new AuthorizationServerResponse(null, String.valueOf(e.getMessage()))));
        }
    }

    /**
     * The login, its secret and this session's values, for either kind of SRP login.
     */
    private <B extends AbstractBusinessSRPAuthClientParamsBuilder<?, B>> B withSession(B params, String login, String secret) {
        return params.setLogin(login).setPassword(secret).setAccountType(ACCOUNT_TYPE).setSessionId(instanceId).setPlatform(PLATFORM)
                .setPlatformVersion(GreedContext.CLIENT_VERSION).setAuthTransport(new HttpAuthTransport())
                .setHttpBase(System.getProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY)).setLogger(LOGGER);
    }

    /**
     * Stops a login in progress: one that still talks to the authorization server stops before
     * the platform starts; a connection to the trading server is closed.
     */
    @Override
    public void cancel() {
        canceling = true;
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient != null && !transportClient.isOnline()) {
            transportClient.terminate();
            canceled = true;
        }
        loginDialogController.setLoginDialogState(ILoginDialogController.LoginDialogState.AUTHORIZATION_READY);
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isCanceling() {
        return canceling;
    }

    @Override
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public void setCanceling(boolean canceling) {
        this.canceling = canceling;
    }

    /**
     * A captcha of the authorization server: its id and image, for a login with a PIN; null when
     * the server gives none.
     */
    @Override
    public Map<String, BufferedImage> getCaptcha() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY)
                    + "/captcha").openConnection();
            try (InputStream in = connection.getInputStream()) {
                String id = connection.getHeaderField(AuthParameterDefinition.CAPCHA.getName(ACCOUNT_TYPE));
                BufferedImage image = ImageIO.read(in);
                return id == null || image == null ? null : Collections.singletonMap(id, image);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            LOGGER.error("No captcha: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * A help page of the login dialog; the system property login.wiki.url, when set, is the base of
     * its pages instead of the dialog's.
     */
    @Override
    public void showWiki(WikiParametersBean wikiParametersBean) {
        GreedContext.publishEvent(new ShowWikiDialogActionEvent(this, new WikiDialogParameters()
                .withRelativeTo(wikiParametersBean.getComponent())
                .withBaseUrl(System.getProperty("login.wiki.url", wikiParametersBean.getBaseUrl()))
                .withUrl(wikiParametersBean.getPartOfUrl())
                .withLanguage(wikiParametersBean.getLanguage() == null ? null : wikiParametersBean.getLanguage().getLanguage())
                .withModal(wikiParametersBean.isModal())));
    }
}
