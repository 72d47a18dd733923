/*
 * Stand-in for the authorization server (a sign-in service, not part of this project). It answers
 * the three SRP-6a steps and the login-info request over HTTP on this machine, for the one login and
 * password of its settings (auth/auth-server.properties; the PIN of any captcha is the setting pin;
 * /auth/captcha hands out a captcha id with a blank image).
 * A login with the password (srp_api) gets a ticket, and with remember-me a token for its device;
 * srp_settings and srp_sts take the ticket as the password, srp_remember_me the device's token and
 * srp_sts_token an STS token as both login and password. With the ticket comes the address of the
 * trading server (setting api_server). Everything under "settings." is handed to the client as its
 * account settings, "${port}" in them standing for this server's port. Nimbus SRP's server session
 * does the SRP side. The same HTTP server serves the stand-ins of the wiki server at /wiki (its
 * pages in the folder of the setting wiki) and of the strategy server's store at /components (the
 * folder of the setting components), and those that other stand-ins hand it (serve).
 */
package com.dalralix.stubs.auth;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.hex.HexHashedClientEvidenceRoutine;
import com.dalralix.auth.client.hex.HexHashedServerEvidenceRoutine;
import com.dalralix.auth.client.hex.HexHashedURoutine;
import com.dalralix.auth.client.hex.HexHashedXRoutine;
import com.dalralix.auth.client.util.AuthClientUtils;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.stubs.components.ComponentsServerStub;
import com.dalralix.stubs.http.HttpStandIn;
import com.dalralix.stubs.wiki.WikiServerStub;
import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.SRP6ServerSession;
import com.nimbusds.srp6.SRP6VerifierGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public final class AuthServerStub {

    public static final String SETTINGS_RESOURCE = "/auth/auth-server.properties";
    private static final String SESSION_COOKIE = "srp_session";
    private static final SRP6CryptoParams CRYPTO_PARAMS = SRP6CryptoParams.getInstance(2048, "SHA-256");

    private final Properties settings;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Login> logins = new ConcurrentHashMap<>();
    /** Secrets the server has handed out, by login hash (ticket, STS token) or login hash and device (remember-me). */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final Map<String, String> rememberMeTokens = new ConcurrentHashMap<>();
    private final Map<String, String> stsTokens = new ConcurrentHashMap<>();

    /** One login in progress, from step 1 to step 3. */
    private static final class Login {
        String service;
        AccountType accountType;
        String loginHash;
        SRP6ServerSession passwordSession;
        SRP6ServerSession pinSession;
        boolean verified;
    }

    private AuthServerStub(Properties settings, int port) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/auth", this::handle);
        serve("/wiki", new WikiServerStub(settings.getProperty("wiki")));
        serve("/components", new ComponentsServerStub(settings.getProperty("components")));
        server.start();
    }

    /**
     * Serves http://localhost:port + path with the handler.
     */
    public void serve(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /**
     * Serves http://localhost:port/auth with the given settings.
     */
    public static AuthServerStub start(Properties settings, int port) throws IOException {
        return new AuthServerStub(settings, port);
    }

    public static Properties loadSettings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = AuthServerStub.class.getResourceAsStream(SETTINGS_RESOURCE)) {
            settings.load(in);
        }
        return settings;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The ticket of the login's last password login, null when it has none; the trading server
     * takes it as the login's password.
     */
    public String getTicket(String login) {
        return tickets.get(encode(login));
    }

    /**
     * The port comes from the system property auth.server.port, else from the settings.
     */
    public static void main(String[] args) throws IOException {
        Properties settings = loadSettings();
        int port = Integer.getInteger("auth.server.port", Integer.parseInt(settings.getProperty("port")));
        start(settings, port);
        System.out.println("Auth server stand-in at http://localhost:" + port + "/auth");
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith("/captcha")) {
            captcha(exchange);
            return;
        }
        int code = 200;
        String answer;
        try {
            Map<String, String> params = readForm(exchange);
            AccountType accountType = AccountType.fromValue(Integer.parseInt(
                    params.get(AuthParameterDefinition.ACCOUNT_TYPE.getName(AccountType.TRADER))));
            String service = params.get(AuthParameterDefinition.SERVICE.getName(accountType));
            if ("login_info".equals(service)) {
                answer = loginInfo(params, accountType);
            } else {
                String step = params.get(AuthParameterDefinition.SRP_STEP.getName(accountType));
                if ("1".equals(step)) {
                    answer = step1(exchange, params, accountType, service);
                } else if ("2".equals(step)) {
                    answer = step2(login(exchange), params);
                } else if ("3".equals(step)) {
                    answer = step3(exchange, login(exchange), params);
                } else {
                    throw new IllegalArgumentException("Unknown step [" + step + "]");
                }
            }
        } catch (SecurityException e) {
            code = 401;
            answer = e.getMessage();
        } catch (RuntimeException e) {
            code = 400;
            answer = String.valueOf(e.getMessage());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A new captcha: its id in the header of the captcha parameter, a blank image as the body.
     */
    private void captcha(HttpExchange exchange) throws IOException {
        String id = new BigInteger(64, random).toString(16);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB), "png", image);
        exchange.getResponseHeaders().set(AuthParameterDefinition.CAPCHA.getName(AccountType.TRADER), id);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, image.size());
        try (OutputStream out = exchange.getResponseBody()) {
            image.writeTo(out);
        }
    }

    private String loginInfo(Map<String, String> params, AccountType accountType) {
        if (!userHash().equals(params.get(AuthParameterDefinition.LOGIN.getName(accountType)))) {
            throw new SecurityException("Unknown login");
        }
        return new JSONObject().put(AuthParameterDefinition.SETTINGS.getName(accountType), accountSettings()).toString();
    }

    private String step1(HttpExchange exchange, Map<String, String> params, AccountType accountType, String service) {
        Login login = new Login();
        login.service = service;
        login.accountType = accountType;
        login.loginHash = params.get(AuthParameterDefinition.LOGIN.getName(accountType));
        String secret = secretFor(login, params);
        if (secret == null) {
            throw new SecurityException("Unknown login");
        }
        JSONObject answer = new JSONObject();
        login.passwordSession = startSession(answer, "", login.loginHash, encode(secret));
        String captchaId = params.get(AuthParameterDefinition.CAPCHA.getName(accountType));
        if (captchaId != null) {
            login.pinSession = startSession(answer, "_C", captchaId, settings.getProperty("pin"));
        }
        answer.put(AuthParameterDefinition.SRP_VERSION.getName(accountType), "1");
        String id = new BigInteger(128, random).toString(16);
        logins.put(id, login);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
        return answer.toString();
    }

    private String secretFor(Login login, Map<String, String> params) {
        switch (login.service) {
            case "srp_api":
                return userHash().equals(login.loginHash) ? settings.getProperty("password") : null;
            case "srp_remember_me":
                return rememberMeTokens.get(login.loginHash + "/" + params.get(AuthParameterDefinition.DEVICE_ID.getName(login.accountType)));
            case "srp_settings":
            case "srp_sts":
                return tickets.get(login.loginHash);
            case "srp_sts_token":
                return stsTokens.get(login.loginHash);
            default:
                throw new IllegalArgumentException("Unknown service [" + login.service + "]");
        }
    }

    /**
     * Unlike an SRP-6a server, which keeps the salt and verifier made when the password was set
     * and never holds the password itself, this stub is given the plain secret and makes a new
     * random salt and verifier from it for every session.
     */
    private SRP6ServerSession startSession(JSONObject answer, String suffix, String userId, String secret) {
        SRP6VerifierGenerator generator = new SRP6VerifierGenerator(CRYPTO_PARAMS);
        generator.setXRoutine(new HexHashedXRoutine());
        BigInteger salt = new BigInteger(1, SRP6VerifierGenerator.generateRandomSalt(16));
        BigInteger verifier = generator.generateVerifier(salt, userId, secret);
        SRP6ServerSession session = new SRP6ServerSession(CRYPTO_PARAMS);
        session.setHashedKeysRoutine(new HexHashedURoutine());
        session.setClientEvidenceRoutine(new HexHashedClientEvidenceRoutine());
        session.setServerEvidenceRoutine(new HexHashedServerEvidenceRoutine());
        BigInteger b = session.step1(userId, salt, verifier);
        answer.put("N" + suffix, BigIntegerUtils.toHex(CRYPTO_PARAMS.N));
        answer.put("G" + suffix, BigIntegerUtils.toHex(CRYPTO_PARAMS.g));
        answer.put("H" + suffix, CRYPTO_PARAMS.H);
        answer.put("S" + suffix, BigIntegerUtils.toHex(salt));
        answer.put("B" + suffix, BigIntegerUtils.toHex(b));
        return session;
    }

    private String step2(Login login, Map<String, String> params) {
        AccountType type = login.accountType;
        JSONObject answer = new JSONObject();
        try {
            answer.put("M2", verify(login.passwordSession, params.get(AuthParameterDefinition.PUBLIC_VALUE.getName(type)),
                    params.get(AuthParameterDefinition.EVIDENCE_MESSAGE.getName(type))));
            if (login.pinSession != null) {
                answer.put("M2_C", verify(login.pinSession, params.get(AuthParameterDefinition.PIN_PUBLIC_VALUE.getName(type)),
                        params.get(AuthParameterDefinition.PIN_EVIDENCE_MESSAGE.getName(type))));
            }
        } catch (SRP6Exception e) {
            throw new SecurityException("Wrong login or password");
        }
        login.verified = true;
        return answer.put(AuthParameterDefinition.SRP_VERSION.getName(type), "1").toString();
    }

    private static String verify(SRP6ServerSession session, String a, String m1) throws SRP6Exception {
        return BigIntegerUtils.toHex(session.step2(BigIntegerUtils.fromHex(a), BigIntegerUtils.fromHex(m1)));
    }

    private String step3(HttpExchange exchange, Login login, Map<String, String> params) {
        if (!login.verified) {
            throw new SecurityException("Step 2 not passed");
        }
        logins.remove(cookie(exchange));
        AccountType type = login.accountType;
        JSONObject answer = new JSONObject();
        if ("srp_sts".equals(login.service)) {
            String stsToken = newSecret();
            stsTokens.put(encode(stsToken), stsToken);
            answer.put(AuthParameterDefinition.TOKEN.getName(type), stsToken);
        } else if (!"srp_settings".equals(login.service)) {
            String ticket = newSecret();
            tickets.put(login.loginHash, ticket);
            answer.put(AuthParameterDefinition.TICKET.getName(type), ticket);
            answer.put(AuthParameterDefinition.API_SERVER.getName(type), settings.getProperty("api_server"));
        }
        if ("srp_api".equals(login.service) && "true".equals(params.get(AuthParameterDefinition.REMEMBER_ME.getName(type)))) {
            String token = newSecret();
            rememberMeTokens.put(login.loginHash + "/" + params.get(AuthParameterDefinition.DEVICE_ID.getName(type)), token);
            answer.put(AuthParameterDefinition.TOKEN.getName(type), token);
        }
        if ("srp_settings".equals(login.service) || "true".equals(params.get(AuthParameterDefinition.SETTINGS.getName(type)))) {
            answer.put(AuthParameterDefinition.SETTINGS.getName(type), accountSettings());
        }
        return answer.toString();
    }

    private JSONObject accountSettings() {
        JSONObject accountSettings = new JSONObject();
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("settings.")) {
                accountSettings.put(key.substring("settings.".length()),
                        settings.getProperty(key).replace("${port}", String.valueOf(server.getAddress().getPort())));
            }
        }
        return accountSettings;
    }

    private Login login(HttpExchange exchange) {
        Login login = logins.get(String.valueOf(cookie(exchange)));
        if (login == null) {
            throw new SecurityException("No login in progress");
        }
        return login;
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String cookie : header.split(";")) {
                String[] nameValue = cookie.trim().split("=", 2);
                if (nameValue.length == 2 && SESSION_COOKIE.equals(nameValue[0])) {
                    return nameValue[1];
                }
            }
        }
        return null;
    }

    private String userHash() {
        return encode(settings.getProperty("login"));
    }

    private String newSecret() {
        return new BigInteger(160, random).toString(16);
    }

    private static String encode(String value) {
        try {
            return AuthClientUtils.encodeString(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return HttpStandIn.form(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
