/*
 * Stand-in for the trading server (a host, not part of this project) that the platform client
 * connects to with its transport client. It listens on this machine on the port of its settings
 * (trading/trading-server.properties, each overridden by the system property "trading." + name)
 * and speaks the project's own protocol: version handshake, binary messages of dds3/dds4 framed
 * by BinaryProtocolFilter, challenge-digest login. The one account of the settings logs in with
 * the ticket the auth-server stand-in gave it at its last login. It then answers the client:
 * instrument subscriptions with market states and the ticks of the tick file (Market), the
 * account and its orders (TradingAccount), news stories and the economic calendar (NewsDesk), the
 * data server's history requests (first tick times, candles, ticks, last ticks, server time), its
 * sentiment index (SentimentIndex) and disclaimers (DisclaimerDesk), system time, the
 * remote strategy server's requests (StrategyDesk) and the remote storage's (StorageDesk).
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionConfig;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionRequestMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult;
import com.dalralix.dds3.transport.msg.api.MarketInfo;
import com.dalralix.dds3.transport.msg.api.MarketRequestMessage;
import com.dalralix.dds3.transport.msg.api.MarketResponseMessage;
import com.dalralix.dds3.transport.msg.api.TicksSubscribeAction;
import com.dalralix.dds3.transport.msg.ddsApi.InitRequestMessage;
import com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleHistoryGroupMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeResponseMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.news.NewsContentRequest;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse;
import com.dalralix.dds3.transport.msg.news.SubscribeRequestType;
import com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage;
import com.dalralix.dds3.transport.msg.ord.ClosePositionMessage;
import com.dalralix.dds3.transport.msg.ord.MassCloseMessage;
import com.dalralix.dds3.transport.msg.ord.OrderCancelMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderModifyMessage;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.common.MD5;
import com.dalralix.dds4.transport.client.ProtocolVersionClientNegotiatorFilter;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolFilter;
import com.dalralix.dds4.transport.common.protocol.mina.IoSessionState;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.HaloRequestMessage;
import com.dalralix.dds4.transport.msg.system.HaloResponseMessage;
import com.dalralix.dds4.transport.msg.system.LoginRequestMessage;
import com.dalralix.dds4.transport.msg.system.OkResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.msg.system.SystemTimeRequestMessage;
import com.dalralix.dds4.transport.msg.system.SystemTimeResponseMessage;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.components.ComponentsServerStub;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoFilterAdapter;
import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.transport.socket.nio.SocketAcceptor;
import org.apache.mina.transport.socket.nio.SocketAcceptorConfig;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves clients over MINA on the loopback address: listen puts VersionNegotiator ahead of
 * BinaryProtocolFilter, then starts the tick replay, the news feed when a news file is set, and a
 * timer pushing account info. Login checks the digest against the challenge the session's halo
 * stored, so halo must come first; a passed login sets the Client attribute and joins the shared
 * session set. Before that, any other message gets a "Not logged in" error; after, dispatch
 * answers by type. Ticks, stories and account messages fan out over that set, filtered by each
 * Client's instruments, news sources or login.
 */
public final class TradingServerStub {

    private static final Logger LOGGER = LoggerFactory.getLogger(TradingServerStub.class);
    public static final String SETTINGS_RESOURCE = "/trading/trading-server.properties";
    private static final int MAX_MESSAGE_SIZE = 10 * 1024 * 1024;
    private static final String CLIENT = "client";

    /** What one logged-in session has asked for. */
    private static final class Client {
        final String login;
        /** Subscribed instruments; true for full depth. */
        final Map<String, Boolean> instruments = new ConcurrentHashMap<>();
        /** Subscribed news sources, each with the currencies of its filter (none for all). */
        final Map<NewsSource, Set<String>> newsSources = new ConcurrentHashMap<>();

        Client(String login) {
            this.login = login;
        }
    }

    private final Properties settings;
    private final Function<String, String> tickets;
    private final Market market;
    private final TradingAccount account;
    private final NewsDesk news;
    private final StrategyDesk strategies;
    private final SentimentIndex sentiment;
    private final DisclaimerDesk disclaimers;
    private final StorageDesk storage;
    private final SocketAcceptor acceptor = new SocketAcceptor();
    private final Set<IoSession> sessions = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "Trading server account");
        thread.setDaemon(true);
        return thread;
    });
    private final SecureRandom random = new SecureRandom();

    /**
     * @param tickets the ticket the auth server gave a login, null when it gave none
     */
    private TradingServerStub(Properties settings, Function<String, String> tickets) throws IOException {
        this.settings = settings;
        this.tickets = tickets;
        market = new Market(settings.getProperty("ticks"), Long.parseLong(settings.getProperty("replay.start")),
                Double.parseDouble(settings.getProperty("replay.speed", "1")));
        account = new TradingAccount(market, settings.getProperty("login"), settings.getProperty("currency"),
                new BigDecimal(settings.getProperty("balance")), Integer.parseInt(settings.getProperty("leverage")), this::toAccount);
        String newsFile = settings.getProperty("news", "");
        news = newsFile.isEmpty() ? null : new NewsDesk(newsFile, settings.getProperty("calendar", ""), market);
        sentiment = new SentimentIndex(market, account);
        disclaimers = new DisclaimerDesk(settings.getProperty("disclaimers"));
        storage = new StorageDesk(settings.getProperty("storage"));
        strategies = new StrategyDesk(new ComponentsServerStub(settings.getProperty("components")));
    }

    /**
     * Listens on this machine on the port of the settings; the replay of the tick file starts.
     */
    public static TradingServerStub start(Properties settings, Function<String, String> tickets) throws IOException {
        TradingServerStub server = new TradingServerStub(settings, tickets);
        server.listen(Integer.parseInt(settings.getProperty("port")));
        return server;
    }

    private void listen(int port) throws IOException {
        SocketAcceptorConfig config = new SocketAcceptorConfig();
        config.setReuseAddress(true);
        BinaryProtocolFilter protocolFilter = new BinaryProtocolFilter("trading server", MAX_MESSAGE_SIZE);
        config.getFilterChain().addLast("versionNegotiator", new VersionNegotiator(protocolFilter));
        config.getFilterChain().addLast("protocol", protocolFilter);
        acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), new Handler(), config);
        market.startReplay(this::tick);
        if (news != null) {
            news.start(this::story);
        }
        long interval = Long.parseLong(settings.getProperty("account.interval", "1000"));
        timer.scheduleAtFixedRate(() -> toAccount(account.getAccountInfo()), interval, interval, TimeUnit.MILLISECONDS);
        LOGGER.info("Trading server stand-in on port {}", port);
    }

    public void stop() {
        timer.shutdownNow();
        market.stop();
        if (news != null) {
            news.stop();
        }
        acceptor.unbindAll();
    }

    /**
     * The settings of the resource, each overridden by the system property "trading." + its name.
     */
    public static Properties loadSettings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = TradingServerStub.class.getResourceAsStream(SETTINGS_RESOURCE)) {
            settings.load(in);
        }
        for (String name : settings.stringPropertyNames()) {
            settings.setProperty(name, System.getProperty("trading." + name, settings.getProperty(name)));
        }
        return settings;
    }

    /**
     * Starts the auth-server stand-in (AuthServerStub, its own settings), which hands the client
     * this server's address, and this server, which takes the auth server's tickets.
     */
    public static void main(String[] args) throws IOException {
        Properties settings = loadSettings();
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:" + settings.getProperty("port"));
        int authPort = Integer.getInteger("auth.server.port", Integer.parseInt(authSettings.getProperty("port")));
        AuthServerStub auth = AuthServerStub.start(authSettings, authPort);
        TradingServerStub server = start(settings, auth::getTicket);
        if (server.news != null) {
            auth.serve("/news", new NewsHistoryServer(server.news));
        }
        System.out.println("Auth server stand-in at http://localhost:" + authPort + "/auth, trading server stand-in at localhost:"
                + settings.getProperty("port"));
    }

    private void tick(Market.Tick tick) {
        for (IoSession session : sessions) {
            Boolean fullDepth = client(session).instruments.get(tick.instrument);
            if (fullDepth != null) {
                session.write(Market.toCurrencyMarket(tick, fullDepth));
            }
        }
        account.onTick(tick);
    }

    private void story(NewsStoryMessage story) {
        for (IoSession session : sessions) {
            if (matches(client(session).newsSources.get(story.getNewsSource()), story)) {
                session.write(story);
            }
        }
    }

    /** Whether a story is of a subscription with these currencies (null: none). */
    private static boolean matches(Set<String> currencies, NewsStoryMessage story) {
        return currencies != null && NewsDesk.ofCurrencies(currencies, story);
    }

    private void toAccount(ProtocolMessage message) {
        for (IoSession session : sessions) {
            if (client(session).login.equals(account.getLogin())) {
                session.write(message);
            }
        }
    }

    private static Client client(IoSession session) {
        return (Client) session.getAttribute(CLIENT);
    }

    private static void reply(IoSession session, ProtocolMessage request, ProtocolMessage response) {
        response.setSynchRequestId(request.getSynchRequestId());
        response.setRequestId(request.getRequestId());
        session.write(response);
    }

    private static ErrorResponseMessage error(String reason) {
        ErrorResponseMessage error = new ErrorResponseMessage();
        error.setReason(reason);
        return error;
    }

    private final class Handler extends IoHandlerAdapter {
        @Override
        public void sessionCreated(IoSession session) {
            session.setAttribute("sessionState", new IoSessionState());
        }

        @Override
        public void sessionClosed(IoSession session) {
            sessions.remove(session);
        }

        @Override
        public void exceptionCaught(IoSession session, Throwable cause) {
            LOGGER.warn("Session {}: {}", session.getRemoteAddress(), cause.toString());
            session.close();
        }

        @Override
        public void messageReceived(IoSession session, Object object) {
            ProtocolMessage message = (ProtocolMessage) object;
            try {
                if (message instanceof HaloRequestMessage) {
                    HaloResponseMessage halo = new HaloResponseMessage();
                    halo.setSessionId(new BigInteger(64, random).toString(16));
                    halo.setChallenge(new BigInteger(128, random).toString(16));
                    session.setAttribute("halo", halo);
                    session.write(halo);
                } else if (message instanceof LoginRequestMessage) {
                    login(session, (LoginRequestMessage) message);
                } else if (client(session) == null) {
                    reply(session, message, error("Not logged in"));
                } else {
                    dispatch(session, message);
                }
            } catch (TradingAccount.RejectedException e) {
                LOGGER.info("Refused {}: {}", message.getClass().getSimpleName(), e.getMessage());
                reply(session, message, error(e.getMessage()));
            } catch (RuntimeException e) {
                LOGGER.error("Failed to answer " + message, e);
                reply(session, message, error(String.valueOf(e)));
            }
        }
    }

    /**
     * The ticket is MD5(challenge + MD5(ticket)), or MD5(challenge + ticket) in mode 1, with the
     * ticket the auth server gave this login.
     */
    private void login(IoSession session, LoginRequestMessage login) {
        HaloResponseMessage halo = (HaloResponseMessage) session.getAttribute("halo");
        String ticket = login.getUsername() == null ? null : tickets.apply(login.getUsername());
        boolean ok = false;
        if (halo != null && ticket != null && login.getUsername().equals(account.getLogin())) {
            String expected = Integer.valueOf(1).equals(login.getMode()) ? MD5.getDigest(halo.getChallenge() + ticket)
                    : MD5.getDigest(halo.getChallenge() + MD5.getDigest(ticket));
            ok = expected.equals(login.getTicket());
        }
        if (!ok) {
            LOGGER.info("Login of [{}] refused", login.getUsername());
            ErrorResponseMessage error = error("Authorization failed");
            error.setFatal(true);
            session.write(error);
            return;
        }
        LOGGER.info("Login of [{}]", login.getUsername());
        session.setAttribute(CLIENT, new Client(login.getUsername()));
        OkResponseMessage okResponse = new OkResponseMessage();
        okResponse.setSessionId(halo.getSessionId());
        session.write(okResponse);
        sessions.add(session);
    }

    private void dispatch(IoSession session, ProtocolMessage message) throws TradingAccount.RejectedException {
        Client client = client(session);
        if (message instanceof InstrumentSubscriptionRequestMessage) {
            subscribe(session, (InstrumentSubscriptionRequestMessage) message);
        } else if (message instanceof MarketRequestMessage) {
            reply(session, message, markets((MarketRequestMessage) message));
        } else if (message instanceof InitRequestMessage) {
            reply(session, message, new OkResponseMessage());
            if (((InitRequestMessage) message).isSendPacked()) {
                session.write(account.getPackedAccountInfo());
            } else {
                session.write(account.getAccountInfoInit());
                for (OrderGroupMessage group : ((InitRequestMessage) message).isSendGroups() ? account.getGroups() : List.<OrderGroupMessage>of()) {
                    session.write(group);
                }
            }
        } else if (message instanceof OrderGroupMessage) {
            OrderGroupMessage group = (OrderGroupMessage) message;
            if (group.isOcoMerge()) {
                List<OrderGroupMessage> changed = account.setOco(group.getOrders());
                reply(session, message, changed.get(changed.size() - 1));
            } else {
                reply(session, message, account.submit(group));
            }
        } else if (message instanceof OrderCancelMessage) {
            reply(session, message, account.cancel(((OrderCancelMessage) message).getOrderId()));
        } else if (message instanceof OrderModifyMessage) {
            OrderModifyMessage modify = (OrderModifyMessage) message;
            reply(session, message, account.modify(modify.getOrderId(), modify.getAmount(), modify.getPrice()));
        } else if (message instanceof ClosePositionMessage) {
            ClosePositionMessage close = (ClosePositionMessage) message;
            reply(session, message, account.close(close.getOrderGroupId(), close.getAmount()));
        } else if (message instanceof MassCloseMessage) {
            account.closeAll(((MassCloseMessage) message).getOrderGroupIDs());
            reply(session, message, new OkResponseMessage());
        } else if (message instanceof SystemTimeRequestMessage) {
            SystemTimeResponseMessage time = new SystemTimeResponseMessage();
            time.setRequestTime(((SystemTimeRequestMessage) message).getRequestTime());
            time.setTime(System.currentTimeMillis());
            reply(session, message, time);
        } else if (message instanceof DFHistoryStartRequestMessage) {
            JSONObject starts = new JSONObject();
            for (String instrument : names(((DFHistoryStartRequestMessage) message).getInstruments())) {
                Long first = market.getFirstTickTime(instrument);
                if (first != null) {
                    starts.put(instrument, first);
                }
            }
            DFHistoryStartResponseMessage response = new DFHistoryStartResponseMessage();
            response.setHistoryStart(starts.toString());
            reply(session, message, response);
        } else if (message instanceof CandleSubscribeRequestMessage) {
            reply(session, message, history((CandleSubscribeRequestMessage) message));
        } else if (message instanceof LastTickRequestMessage) {
            JSONObject result = new JSONObject();
            for (String instrument : names(((LastTickRequestMessage) message).getInstruments())) {
                Market.Tick tick = market.getLastTick(instrument);
                if (tick != null) {
                    result.put(instrument, tickArray(tick));
                }
            }
            LastTickResponseMessage response = new LastTickResponseMessage();
            response.setResult(result.toString());
            reply(session, message, response);
        } else if (message instanceof ServerTimeRequestMessage) {
            ServerTimeResponseMessage time = new ServerTimeResponseMessage();
            time.setServerTime(System.currentTimeMillis());
            time.setServerSystemTime(System.currentTimeMillis());
            time.setLastKnownTickTime(market.getTime());
            reply(session, message, time);
        } else if (message instanceof NewsSubscribeRequest) {
            subscribeNews(session, client, (NewsSubscribeRequest) message);
        } else if (message instanceof NewsContentRequest) {
            NewsStoryMessage story = news == null ? null : news.getStory(((NewsContentRequest) message).getId());
            reply(session, message, story != null ? new NewsStoryMessage(story) : error("No story " + ((NewsContentRequest) message).getId()));
            if (story != null) {
                // the answer only tells the client that the text exists; the story with its text
                // then comes to its listeners, which show it
                session.write(new NewsStoryMessage(story));
            }
        } else if (message instanceof DFSentimentIndexGroupRequestMessage) {
            reply(session, message, sentiment.getBars((DFSentimentIndexGroupRequestMessage) message));
        } else if (message instanceof DisclaimerDetailsRequestMessage) {
            reply(session, message, disclaimers.getDetails((DisclaimerDetailsRequestMessage) message));
        } else if (message instanceof DisclaimerAcceptRequestMessage) {
            reply(session, message, disclaimers.accept((DisclaimerAcceptRequestMessage) message));
        } else if (message instanceof WebinarNotificationSettingsChangeMessage) {
            reply(session, message, new OkResponseMessage());
        } else if (message instanceof AbstractStorageRequestMessage) {
            reply(session, message, storage.answer(client.login, (AbstractStorageRequestMessage) message));
        } else if (message instanceof AbstractJSSMessage) {
            for (AbstractJSSMessage answer : strategies.answer(client.login, (AbstractJSSMessage) message)) {
                reply(session, message, answer);
            }
        } else {
            LOGGER.warn("Not answered: {}", message.getClass().getSimpleName());
            if (message.getSynchRequestId() != null) {
                reply(session, message, error("Not served by this server: " + message.getClass().getSimpleName()));
            }
        }
    }

    private void subscribe(IoSession session, InstrumentSubscriptionRequestMessage request) {
        Client client = client(session);
        List<InstrumentSubscriptionConfig> configs = new ArrayList<>(request.getGroupedInstrumentSubscriptionConfig());
        configs.addAll(request.getInstrumentSubscriptionConfig().values());
        InstrumentSubscriptionResponseMessage response = new InstrumentSubscriptionResponseMessage();
        List<Market.Tick> firstTicks = new ArrayList<>();
        for (InstrumentSubscriptionConfig config : configs) {
            TicksSubscribeAction action = config.getSubscribeToTicksAction();
            for (String instrument : config.getInstruments()) {
                Market.Tick tick = market.getLastTick(instrument);
                InstrumentSubscriptionResult result = new InstrumentSubscriptionResult();
                if (tick == null) {
                    result.setSubscribeToTicksResult(SubscribeResult.NOT_ALLOWED);
                } else if (action == TicksSubscribeAction.SUBSCRIBE_TO_BEST_OFFER || action == TicksSubscribeAction.SUBSCRIBE_TO_FULL_DEPTH) {
                    boolean fullDepth = action == TicksSubscribeAction.SUBSCRIBE_TO_FULL_DEPTH;
                    if (client.instruments.put(instrument, fullDepth) == null || fullDepth) {
                        firstTicks.add(tick);
                    }
                    result.setSubscribeToTicksResult(fullDepth ? SubscribeResult.SUBSCRIBED_FULL : SubscribeResult.SUBSCRIBED);
                    if (config.isNeedLastTick()) {
                        result.setLastTick(Market.toCurrencyMarket(tick, fullDepth));
                    }
                    if (config.isNeedInstrumentStatus()) {
                        InstrumentStatusUpdateMessage status = new InstrumentStatusUpdateMessage();
                        status.setInstrument(instrument);
                        status.setState(TradabilityState.TRADING_ALLOWED);
                        result.setInstrumentStatus(status);
                    }
                    if (config.isNeedFirstTimes()) {
                        result.getFirstTimes().put(0L, market.getFirstTickTime(instrument));
                    }
                } else if (action == TicksSubscribeAction.UNSUBSCRIBE_FROM_FULL_DEPTH) {
                    client.instruments.replace(instrument, Boolean.FALSE);
                    result.setSubscribeToTicksResult(SubscribeResult.UNSUBSCRIBED_FULL);
                } else {
                    client.instruments.remove(instrument);
                    result.setSubscribeToTicksResult(SubscribeResult.UNSUBSCRIBED);
                }
                response.getSubscriptionResult().put(instrument, result);
            }
        }
        reply(session, request, response);
        for (Market.Tick tick : firstTicks) {
            session.write(Market.toCurrencyMarket(tick, client.instruments.getOrDefault(tick.instrument, false)));
            InstrumentStatusUpdateMessage status = new InstrumentStatusUpdateMessage();
            status.setInstrument(tick.instrument);
            status.setState(TradabilityState.TRADING_ALLOWED);
            session.write(status);
        }
    }

    /**
     * The markets of the settings "market.<short name>" = "name,time zone,open,close" (open and
     * close in ms after midnight).
     */
    private MarketResponseMessage markets(MarketRequestMessage request) {
        MarketResponseMessage response = new MarketResponseMessage();
        for (String shortName : request.getMarketShortNames()) {
            String market = settings.getProperty("market." + shortName);
            if (market != null) {
                String[] fields = market.split(",");
                MarketInfo info = new MarketInfo();
                info.setShortName(shortName);
                info.setName(fields[0].trim());
                info.setTimeZone(fields[1].trim());
                info.setWorkHoursOpen(Long.parseLong(fields[2].trim()));
                info.setWorkHoursClose(Long.parseLong(fields[3].trim()));
                response.getMarkets().put(shortName, info);
            }
        }
        return response;
    }

    /**
     * Candles of the period (ms) from the start to the end time, as JSON: {"instrument", "bid",
     * "ask"} with [time, open, close, low, high, volume] each; with no period the ticks, as
     * {"instrument", "ticks"} with [time, ask, bid, ask volume, bid volume] each.
     */
    private CandleHistoryGroupMessage history(CandleSubscribeRequestMessage request) {
        String instrument = request.getInstrument();
        long from = request.getStartTime() == null ? Long.MIN_VALUE : request.getStartTime();
        long to = request.getEndTime() == null ? market.getTime() : request.getEndTime();
        JSONObject data = new JSONObject().put("instrument", instrument);
        Long period = request.getPeriod();
        if (period == null || period <= 0) {
            JSONArray ticks = new JSONArray();
            for (Market.Tick tick : market.getTicks(instrument, from, to)) {
                ticks.put(tickArray(tick));
            }
            data.put("ticks", ticks);
        } else {
            Market.Tick last = market.getLastTick(instrument);
            if (request.isLastCandleRequest() && last != null) {
                from = Market.candleStart(period, last.time);
                to = from;
            }
            data.put("bid", candleArray(market.getCandles(instrument, period, true, from, to)));
            data.put("ask", candleArray(market.getCandles(instrument, period, false, from, to)));
        }
        CandleHistoryGroupMessage response = new CandleHistoryGroupMessage();
        response.setPeriod(period);
        response.setCandles(data.toString());
        response.setHistoryFinished(true);
        response.setMessageOrder(0);
        return response;
    }

    private static JSONArray candleArray(List<double[]> candles) {
        JSONArray array = new JSONArray();
        for (double[] candle : candles) {
            array.put(new JSONArray().put((long) candle[0]).put(candle[1]).put(candle[2]).put(candle[3]).put(candle[4]).put(candle[5]));
        }
        return array;
    }

    private static JSONArray tickArray(Market.Tick tick) {
        return new JSONArray().put(tick.time).put(tick.ask()).put(tick.bid()).put(tick.askVolumes[0]).put(tick.bidVolumes[0]);
    }

    private static Set<String> names(String commaSeparated) {
        Set<String> names = new LinkedHashSet<>();
        if (commaSeparated != null) {
            for (String name : Arrays.asList(commaSeparated.split(","))) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        return names;
    }

    /**
     * Subscribes or unsubscribes the session to the sources; with a time range the published
     * stories of that range follow the answer, online the later stories as they come.
     */
    private void subscribeNews(IoSession session, Client client, NewsSubscribeRequest request) {
        NewsSubscribeResponse response = new NewsSubscribeResponse();
        Set<NewsSource> sources = request.getSources() == null ? Set.of() : request.getSources();
        boolean subscribe = request.getRequestType() == SubscribeRequestType.SUBSCRIBE;
        // the advanced filter's currencies come as the taxonomy's news sectors, as in the news history's tags
        Set<String> currencies = new LinkedHashSet<>(request.getCurrencies() == null ? Set.of() : request.getCurrencies());
        Object sectors = request.getTaxonomy() == null ? null : request.getTaxonomy().get(NewsHistoryServer.SECTOR_TERM);
        if (sectors instanceof Collection) {
            ((Collection<?>) sectors).forEach(sector -> currencies.add(String.valueOf(sector)));
        }
        for (NewsSource source : sources) {
            if (subscribe && news != null) {
                client.newsSources.put(source, currencies);
                response.getSubscribeResult().put(source, SubscribeRequestType.SUBSCRIBE);
            } else {
                client.newsSources.remove(source);
                response.getSubscribeResult().put(source, SubscribeRequestType.UNSUBSCRIBE);
            }
        }
        reply(session, request, response);
        if (subscribe && news != null) {
            long to = request.getTo() == Long.MIN_VALUE ? Long.MAX_VALUE : request.getTo();
            for (NewsSource source : sources) {
                // the calendar's events so far come with an online subscription too
                if (request.getFrom() != Long.MIN_VALUE || source == NewsSource.DJ_LIVE_CALENDAR) {
                    for (NewsStoryMessage story : news.getStories(source, request.getFrom(), to)) {
                        if (matches(client.newsSources.get(source), story)) {
                            session.write(story);
                        }
                    }
                }
            }
        }
    }

    /**
     * Server half of the version handshake: "DDS4TRANSPORT", the byte count and the client's
     * versions; the answer names the highest one, after which BinaryProtocolFilter takes over.
     */
    public static final class VersionNegotiator extends IoFilterAdapter {
        private final BinaryProtocolFilter protocolFilter;

        public VersionNegotiator(BinaryProtocolFilter protocolFilter) {
            this.protocolFilter = protocolFilter;
        }

        @Override
        public void messageReceived(NextFilter nextFilter, IoSession session, Object message) throws Exception {
            if (session.getAttribute(BinaryProtocolFilter.PROTOCOL_VERSION_ATTRIBUTE_NAME) != null) {
                nextFilter.messageReceived(session, message);
                return;
            }
            ByteBuffer in = (ByteBuffer) message;
            byte[] hello = new byte[ProtocolVersionClientNegotiatorFilter.TRANSPORT_HELLO_MESSAGE.length()];
            in.get(hello);
            int count = in.getShort() / 4;
            int version = 0;
            for (int i = 0; i < count; i++) {
                version = Math.max(version, in.getInt());
            }
            ByteBuffer out = ByteBuffer.allocate(hello.length + 6);
            out.put(hello).putShort((short) 4).putInt(version).flip();
            nextFilter.filterWrite(session, new WriteRequest(out));
            session.setAttribute(BinaryProtocolFilter.PROTOCOL_VERSION_ATTRIBUTE_NAME, version);
            protocolFilter.versionNegotiated(session);
            if (in.hasRemaining()) {
                nextFilter.messageReceived(session, in);
            }
        }
    }
}
