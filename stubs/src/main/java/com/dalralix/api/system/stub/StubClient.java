/*
 * Stand-in for the platform's client engine and its servers, which are not part of this project.
 * Login checks the user and password against the settings (stub.user, stub.password) and never
 * contacts the login URL; the PIN is not checked and the captcha is a blank image. Once logged
 * in, the market of the tick file (stub.ticks) is replayed, and strategies run on it with the
 * stand-in's history and trading engine.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.IAccount;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.system.IClient;
import com.dalralix.api.system.ISystemListener;
import com.dalralix.api.system.JFAuthenticationException;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Currency;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentSkipListMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StubClient implements IClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(StubClient.class);

    private final Properties settings;
    private final StubMarket market;
    private final StubHistory history;
    private final StubEngine engine;
    private final Map<Long, StubContext> strategies = new ConcurrentSkipListMap<>();
    private long lastProcessId;
    private volatile ISystemListener systemListener;
    private volatile boolean connected;
    private volatile String userName;

    public StubClient(Properties settings) {
        this.settings = settings;
        String ticks = settings.getProperty("stub.ticks");
        try (InputStream in = new File(ticks).isFile() ? Files.newInputStream(new File(ticks).toPath())
                : StubClient.class.getResourceAsStream("/" + ticks)) {
            if (in == null) {
                throw new IllegalStateException("Tick file not found: " + ticks);
            }
            market = new StubMarket(new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII)),
                    Long.parseLong(settings.getProperty("stub.replay.start")),
                    Double.parseDouble(settings.getProperty("stub.replay.speed")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        history = new StubHistory(market);
        engine = new StubEngine(this, market, settings.getProperty("stub.accountId"),
                Currency.getInstance(settings.getProperty("stub.currency")),
                Double.parseDouble(settings.getProperty("stub.balance")),
                Double.parseDouble(settings.getProperty("stub.leverage")));
    }

    @Override
    public void setSystemListener(ISystemListener systemListener) {
        this.systemListener = systemListener;
    }

    /**
     * The stand-in keeps nothing on disk.
     */
    @Override
    public void setCacheDirectory(File cacheDirectory) {
        LOGGER.info("Cache directory: " + cacheDirectory);
    }

    @Override
    public void connect(String jnlpUrl, String username, String password) throws JFAuthenticationException {
        if (!settings.getProperty("stub.user").equals(username) || !settings.getProperty("stub.password").equals(password)) {
            throw new JFAuthenticationException("Invalid user name or password");
        }
        userName = username;
        connected = true;
        market.startReplay(this::onTick);
        if (systemListener != null) {
            systemListener.onConnect();
        }
    }

    @Override
    public void connect(String jnlpUrl, String username, String password, String pin) throws JFAuthenticationException {
        connect(jnlpUrl, username, password);
    }

    @Override
    public BufferedImage getCaptchaImage(String jnlpUrl) {
        BufferedImage image = new BufferedImage(240, 115, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        return image;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public long startStrategy(IStrategy strategy) {
        long processId;
        synchronized (this) {
            processId = ++lastProcessId;
        }
        StubContext context = new StubContext(this, strategy, processId);
        context.start();
        strategies.put(processId, context);
        if (systemListener != null) {
            systemListener.onStart(processId);
        }
        return processId;
    }

    @Override
    public void stopStrategy(long processId) {
        StubContext context = strategies.remove(processId);
        if (context != null) {
            context.stop();
            if (systemListener != null) {
                systemListener.onStop(processId);
            }
        }
    }

    /**
     * Drops the connection of a logged-in client and logs in again; strategies hear both
     * changes.
     */
    @Override
    public void reconnect() {
        if (userName == null) {
            return;
        }
        disconnect();
        if (!connected) {
            connected = true;
            dispatchMessage(new StubMessage(IMessage.Type.CONNECTION_STATUS, "Connected", null));
            if (systemListener != null) {
                systemListener.onConnect();
            }
        }
    }

    /**
     * Ends the session: strategies and the system listener hear the disconnect.
     */
    @Override
    public void disconnect() {
        if (connected) {
            connected = false;
            dispatchMessage(new StubMessage(IMessage.Type.CONNECTION_STATUS, "Disconnected", null));
            if (systemListener != null) {
                systemListener.onDisconnect();
            }
        }
    }

    String getUserName() {
        return userName;
    }

    StubEngine getEngine() {
        return engine;
    }

    StubHistory getHistory() {
        return history;
    }

    private void onTick(StubTick tick) {
        engine.onTick(tick);
        for (StubContext context : strategies.values()) {
            context.onTick(tick);
        }
    }

    void dispatchMessage(IMessage message) {
        for (StubContext context : strategies.values()) {
            context.onMessage(message);
        }
    }

    void fireAccount(IAccount account) {
        for (StubContext context : strategies.values()) {
            context.onAccount(account);
        }
    }
}
