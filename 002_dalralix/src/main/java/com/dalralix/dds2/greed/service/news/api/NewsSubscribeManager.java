/*
 * Runs the client's news subscriptions. subscribe sends a NewsSubscribeRequest to the trading
 * server through a NewsSubscribeRequestSender that was given this manager as its request handler.
 * For any time frame other than online, subscribe also fetches historical news over HTTP, filters
 * it by keywords and the hot flag, and publishes it as an FxSpiderNewsActionEvent. Listeners are
 * held as weak references per transport news source and are told whether the server accepted the
 * subscription. Languages and filter items come from HTTP managers, falling back to the filter
 * kept in the client settings storage, which is cached in loadedMarketNewsFilter. shutdown drops
 * every listener and terminates every sender.
 */
package com.dalralix.dds2.greed.service.news.api;

import com.dalralix.api.INewsFilter;
import com.dalralix.api.NewsFilter;
import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.news.fxspider.FxSpiderNewsActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFilterItems;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.news.INewsSubscribeListener;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;
import com.dalralix.dds2.greed.service.news.http.HttpNewsFilterItemsManager;
import com.dalralix.dds2.greed.service.news.http.HttpNewsManager;
import com.dalralix.dds2.greed.service.news.http.HttpRequestParameters;
import com.dalralix.dds2.greed.service.news.http.IHttpNewsManager;
import com.dalralix.dds2.greed.service.news.languages.ILanguagesManager;
import com.dalralix.dds2.greed.service.news.languages.http.HttpLanguagesManager;
import com.dalralix.dds2.greed.strategy.TransportHelper;
import com.dalralix.dds2.greed.util.EnumConverter;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.dds3.transport.msg.news.CalendarType;
import com.dalralix.dds3.transport.msg.news.FxNewsFilter;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse;
import com.dalralix.dds3.transport.msg.news.SubscribeRequestType;
import com.dalralix.dds4.transport.RequestListenableFuture;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.msg.types.EventCategory;
import com.dalralix.dds4.transport.msg.types.GeoRegion;
import com.dalralix.dds4.transport.msg.types.MarketSector;
import com.dalralix.dds4.transport.msg.types.StockIndex;
import com.dalralix.ui.l10n.LocalizationManager;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewsSubscribeManager implements INewsSubscribeManager, NewsSubscribeRequestSender.INewsSubscribeRequestHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(NewsSubscribeManager.class);

    /**
     * Timeout in milliseconds for each wait on a subscribe response future, both in the caller's
     * blocking wait and in the response listener.
     */
    private static final long NEWS_INTERVAL = 3000;

    /**
     * How long in milliseconds (a minute) a subscription waits for the connection to the trading
     * server.
     */
    private static final long CONNECTION_TIMEOUT = 60000;

    /**
     * Senders keyed by getHashCode, which yields only the FXSPIDER_NEWS or the DJ_LIVE_CALENDAR
     * hash, so there are at most two senders. The map is concurrent, but it is still read and
     * written inside synchronized blocks so that shutdown cannot terminate and remove a sender
     * between its lookup and its send.
     */
    private final Map<Integer, NewsSubscribeRequestSender> subscribeRequestSenders = new ConcurrentHashMap<>();
    /**
     * Each entry is a Vector of weak references to listeners, keyed by transport source. Cleared
     * references are removed lazily, by getSubscribeListeners and removeSubscribeListener.
     */
    private final Map<NewsSource, List<WeakReference<INewsSubscribeListener>>> subscriptionListeners = new ConcurrentHashMap<>();
    /**
     * Filter read lazily from settings storage the first time a fallback needs it. Once non-null
     * it is never reloaded; while the storage yields null, each fallback retries the load.
     */
    private MarketNewsFilter loadedMarketNewsFilter;

    private IHttpNewsManager httpHistoricalNewsManager = new HttpNewsManager();
    private HttpNewsFilterItemsManager newsFilterItemsManager = new HttpNewsFilterItemsManager();
    private ILanguagesManager newsLanguagesManager = new HttpLanguagesManager();

    /**
     * A null filter is ignored. The server subscription is queued first, then the HTTP history is
     * fetched on the calling thread.
     */
    @Override
    public void subscribe(INewsFilter newsFilter) {
        if (newsFilter != null) {
            subscribeToApiServer(newsFilter);
            subscribeToHistoricalServer(newsFilter);
        }
    }

    /**
     * Only the filter's news sources are used. The unsubscribe request bypasses the senders and
     * runs on the calling thread, so it can block for up to NEWS_INTERVAL.
     */
    @Override
    public void unsubscribe(INewsFilter newsFilter) {
        if (newsFilter != null) {
            Set<INewsFilter.NewsSource> filterNewsSources = newsFilter.getNewsSources();
            performUnsubscribe(filterNewsSources);
        }
    }

    @Override
    public void setAvailableLanguages(MarketNewsFilter marketNewsFilter) {
        List<MarketNewsFilter.NewsLanguage> languages;
        MarketNewsFilter.NewsLanguage defaultLanguage;

        // Server languages are used only when the list is non-null and non-empty; an empty list
        // from the HTTP manager also falls back to storage.
        if ((newsLanguagesManager.getLanguages() == null) || (newsLanguagesManager.getLanguages().size() == 0)) {
            if (loadedMarketNewsFilter == null) {
                loadedMarketNewsFilter = getNewsFilterFromStorage();
            }

            // With no stored filter the target receives an empty language list and a null default
            // language.
            languages = (loadedMarketNewsFilter != null && loadedMarketNewsFilter.getLanguages() != null) ? loadedMarketNewsFilter.getLanguages() : Collections.emptyList();
            defaultLanguage = (loadedMarketNewsFilter != null) ? loadedMarketNewsFilter.getDefaultLanguage() : null;

        } else {
            languages = newsLanguagesManager.getLanguages();
            defaultLanguage = newsLanguagesManager.getDefaultLanguage();
        }

        marketNewsFilter.setDefaultLanguage(defaultLanguage);
        marketNewsFilter.setLanguages(languages);
    }

    /**
     * setAvailableLanguages reads whatever the languages manager holds once requestNewsLanguages
     * returns, and it falls back to storage while that is still empty.
     */
    @Override
    public void requestAndSetAvailableLanguages(MarketNewsFilter marketNewsFilter) {
        newsLanguagesManager.requestNewsLanguages();
        setAvailableLanguages(marketNewsFilter);
    }

    @Override
    public void setNewsFilterItems(MarketNewsFilter marketNewsFilter) {
        // Passes the selected languages to the items manager before reading its items.
        updateNewsFilterMenuItems(marketNewsFilter.getSelectedLanguages());
        // Unlike the languages, a non-null but empty item list from the items manager is used as
        // is; only null falls back to storage.
        if (newsFilterItemsManager.getItems() == null) {
            if (loadedMarketNewsFilter == null) {
                loadedMarketNewsFilter = getNewsFilterFromStorage();
            }

            List<NewsFilterItems> itemsFromStorage = (loadedMarketNewsFilter != null && loadedMarketNewsFilter.getNewsFilterItems() != null) ? loadedMarketNewsFilter.getNewsFilterItems() : Collections.emptyList();
            marketNewsFilter.setNewsFilterItems(itemsFromStorage);

        } else {
            marketNewsFilter.setNewsFilterItems(newsFilterItemsManager.getItems());
        }
    }

    /**
     * Reads the settings storage on every call instead of the cached field. The target is left
     * unchanged when there is no storage or the stored filter is not a MarketNewsFilter; a stored
     * null taxonomy becomes an empty map.
     */
    @Override
    public void setSelectedTaxonomy(MarketNewsFilter marketNewsFilter) {
        ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        if (settingsStorage != null) {
            INewsFilter loadedFilter = settingsStorage.load(INewsFilter.NewsSource.FXSPIDER_NEWS);
            if (loadedFilter != null && loadedFilter instanceof MarketNewsFilter) {
                MarketNewsFilter loadedMarketNewsFilter = MarketNewsFilter.class.cast(loadedFilter);

                if (loadedMarketNewsFilter.getSelectedTaxonomy() != null) {
                    marketNewsFilter.setSelectedTaxonomy(loadedMarketNewsFilter.getSelectedTaxonomy());
                } else {
                    marketNewsFilter.setSelectedTaxonomy(Collections.emptyMap());
                }
            }
        }
    }

    /**
     * Works only for a MarketNewsFilter, and lastKnownNewsIds must not be null. Up to 20 items are
     * requested relative to the FXSPIDER_NEWS id, then filtered, and they are published only if
     * any remain.
     */
    @Override
    public void requestHistoricalNews(INewsFilter newsFilter, Map<INewsFilter.NewsSource, String> lastKnownNewsIds) {
        if (newsFilter != null && newsFilter instanceof MarketNewsFilter) {

            // Without a known FXSPIDER_NEWS id there is no reference point, so no request is made.
            String lastKnownNewsId = lastKnownNewsIds.get(INewsFilter.NewsSource.FXSPIDER_NEWS);
            if (ObjectUtils.isNullOrEmpty(lastKnownNewsId)) {
                return;
            }

            Set<String> selectedLanguages = MarketNewsFilter.class.cast(newsFilter).getSelectedLanguages();
            if (selectedLanguages == null) {
                selectedLanguages = getDefaultLanguages();
            }
            String tag = generateTagForSubscription(((MarketNewsFilter) newsFilter).getSelectedTaxonomy());

            List<PlatformNewsMessageImpl> news;

            HttpRequestParameters parameters = new HttpRequestParameters();
            parameters.withLastKnownNewsId(lastKnownNewsId)
                    .withLanguages(selectedLanguages)
                    .withKeywords(newsFilter.getKeywords())
                    .withCount(20)
                    .withTags(tag);

            news = httpHistoricalNewsManager.requestHistoricalNews(parameters);

            if (!ObjectUtils.isNullOrEmpty(news)) {
                news = filterHttpNews(newsFilter, news);
                if (!ObjectUtils.isNullOrEmpty(news)) {

                    GreedContext.publishEvent(new FxSpiderNewsActionEvent(this, news));
                }
            }
        }
    }

    /**
     * Builds the tag string from the taxonomy in map iteration order. For each value it writes
     * "key:value,", and after each key group it writes "+"; the last two characters are then cut.
     * For example, {a=[x, y], b=[z]} gives "a:x,a:y,+b:z,+" and becomes "a:x,a:y,+b:z". A null or
     * empty taxonomy gives "".
     */
    private String generateTagForSubscription(Map<String, Set<String>> taxonomy) {
        StringBuilder strBuilder = new StringBuilder();

        if (taxonomy != null && taxonomy.size() > 0) {
            for (Map.Entry<String, Set<String>> entry : taxonomy.entrySet()) {
                for (String taxonomyValue : entry.getValue()) {
                    strBuilder.append(entry.getKey() + ":");
                    strBuilder.append(taxonomyValue + ",");
                }
                strBuilder.append("+");
            }
        }

        int tagLength = strBuilder.length();
        if (strBuilder.length() > 0) {
            strBuilder.delete(tagLength - 2, tagLength);
        }

        return strBuilder.toString();
    }

    @Override
    public void requestHistoricalNewsContent(INewsFilter newsFilter, String newsId) {
        // Nothing is requested unless the filter is a MarketNewsFilter and the id is non-empty.
        if (newsFilter != null && newsFilter instanceof MarketNewsFilter && !ObjectUtils.isNullOrEmpty(newsId)) {

            Set<String> selectedLanguages = MarketNewsFilter.class.cast(newsFilter).getSelectedLanguages();
            if (selectedLanguages == null) {
                selectedLanguages = getDefaultLanguages();
            }

            HttpRequestParameters parameters = new HttpRequestParameters();
            parameters.withNewsId(newsId)
                    .withLanguages(selectedLanguages);


            PlatformNewsMessageImpl messageContent = httpHistoricalNewsManager.requestHistoricalNewsContent(parameters);

            if (messageContent != null) {
                // A single message is published, unlike the list events sent by the history
                // requests.
                GreedContext.publishEvent(new FxSpiderNewsActionEvent(this, messageContent));

            } else {
                LOGGER.error("Check the error logs. Unable to get historical news content by parameters: {}", parameters);
            }
        }
    }

    /**
     * Builds one request from every filter dimension and hands it to the sender for the source
     * group, which is chosen by getHashCode.
     */
    private void subscribeToApiServer(INewsFilter newsFilter) {
        Set<INewsFilter.NewsSource> filterNewsSources = newsFilter.getNewsSources();
        if (ObjectUtils.isNullOrEmpty(filterNewsSources)) {
            LOGGER.warn("NewsSource set is not specified, skip news subscription.");
            return;
        }

        if (ObjectUtils.isNullOrEmpty(filterNewsSources)) {
            LOGGER.debug("NewsSources are not specified. Skip subscription to API online news.");
            return;
        }

        // May add webinar or FXSpider sources that are already subscribed, so one request keeps
        // both subscribed.
        Set<NewsSource> sources = getTransportNewsSources(filterNewsSources);

        NewsSubscribeRequest newsSubscribeRequest = new NewsSubscribeRequest();
        newsSubscribeRequest.setRequestType(SubscribeRequestType.SUBSCRIBE);
        newsSubscribeRequest.setSources(sources);
        // A country whose region is Combined is replaced by its member countries; every other
        // country is added as it is. For example, a combined entry covering two countries
        // contributes those two and not itself.
        Set<INewsFilter.Country> countries = new HashSet<>();
        for (INewsFilter.Country country: newsFilter.getCountries()) {
            if (country.region == INewsFilter.Region.Combined) {
                countries.addAll(Arrays.asList(country.countries));
            }
            else {
                countries.add(country);
            }
        }
        newsSubscribeRequest.setGeoRegions(EnumConverter.convert(countries, GeoRegion.class));
        newsSubscribeRequest.setMarketSectors(EnumConverter.convert(newsFilter.getMarketSectors(), MarketSector.class));
        newsSubscribeRequest.setIndicies(EnumConverter.convert(newsFilter.getStockIndicies(), StockIndex.class));
        newsSubscribeRequest.setCurrencies(EnumConverter.convertByName(newsFilter.getCurrencies()));
        newsSubscribeRequest.setEventCategories(EnumConverter.convert(newsFilter.getEventCategories(), EventCategory.class));
        // The request is filled as an FxNewsFilter with the hot flag, keywords, languages and
        // taxonomy.
        prepareFxNewsFilter(newsFilter, newsSubscribeRequest);

        // For FXSpider sources both bounds are Long.MIN_VALUE, which the response log reports as
        // online.
        long[] interval = getIntervalForApi(newsFilter);
        newsSubscribeRequest.setFrom(interval[0]);
        newsSubscribeRequest.setTo(interval[1]);
        newsSubscribeRequest.setCalendarType(EnumConverter.convert(newsFilter.getType(), CalendarType.class));

        int hashCode = getHashCode(sources);
        // computeIfAbsent and send run under the same lock as shutdown, so a sender cannot be
        // terminated and removed between these two calls.
        synchronized (subscribeRequestSenders) {
            NewsSubscribeRequestSender sender = subscribeRequestSenders.computeIfAbsent(hashCode, k -> new NewsSubscribeRequestSender(sources, this));
            sender.send(newsSubscribeRequest);
        }
    }

    /**
     * Skipped for the ONLINE time frame and for filters that are not a MarketNewsFilter. Otherwise
     * up to 200 items from the interval are fetched, filtered and published.
     */
    private void subscribeToHistoricalServer(INewsFilter newsFilter) {
        if (newsFilter != null && newsFilter instanceof MarketNewsFilter) {
            // The filter must also be a NewsFilter, or this cast throws.
            NewsFilter.TimeFrame timeFrame = (NewsFilter.TimeFrame) NewsFilter.class.cast(newsFilter).getTimeFrame();

            if (ObjectUtils.isEqual(NewsFilter.TimeFrame.ONLINE, timeFrame)) {
                return;
            }

            Set<String> selectedLanguages = MarketNewsFilter.class.cast(newsFilter).getSelectedLanguages();
            if (selectedLanguages == null) {
                selectedLanguages = getDefaultLanguages();
            }

            // The bounds come back in seconds with the end first, and they are passed to
            // withInterval in that order.
            long[] interval = getIntervalForHistory(newsFilter);
            String tag = generateTagForSubscription(((MarketNewsFilter) newsFilter).getSelectedTaxonomy());

            List<PlatformNewsMessageImpl> news;

            HttpRequestParameters parameters = new HttpRequestParameters();
            parameters.withLanguages(selectedLanguages)
                    .withKeywords(newsFilter.getKeywords())
                    .withInterval(interval[0], interval[1])
                    .withCount(200)
                    .withTags(tag);

            news = httpHistoricalNewsManager.requestHistoricalNews(parameters);

            if (!ObjectUtils.isNullOrEmpty(news)) {
                news = filterHttpNews(newsFilter, news);
                if (!ObjectUtils.isNullOrEmpty(news)) {

                    GreedContext.publishEvent(new FxSpiderNewsActionEvent(this, news));
                }
            }
        }
    }

    /**
     * Leaves the target unchanged when there is no storage, the stored filter is not a
     * MarketNewsFilter, or it has no selected languages.
     */
    @Override
    public void setSelectedLanguages(MarketNewsFilter marketNewsFilter) {
        ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        if (settingsStorage != null) {
            INewsFilter loadedFilter = settingsStorage.load(INewsFilter.NewsSource.FXSPIDER_NEWS);
            if (loadedFilter != null && loadedFilter instanceof MarketNewsFilter) {
                MarketNewsFilter loadedMarketNewsFilter = MarketNewsFilter.class.cast(loadedFilter);
                if (loadedMarketNewsFilter.getSelectedLanguages() != null) {
                    marketNewsFilter.setSelectedLanguages(loadedMarketNewsFilter.getSelectedLanguages());
                }
            }
        }
    }

    /**
     * Returns a new set of one or two codes: always English, plus the current UI language when
     * that is not English.
     */
    @Override
    public Set<String> getDefaultLanguages() {
        Set<String> languages = new HashSet<>();

        String englishCode = LocalizationManager.Language.ENGLISH.locale.getLanguage();
        languages.add(englishCode);

        if (LocalizationManager.getLanguage() != LocalizationManager.Language.ENGLISH) {
            String currentLanguageCode = LocalizationManager.getLanguage().locale.getLanguage();
            languages.add(currentLanguageCode);
        }

        return languages;
    }

    /**
     * Adds one weak reference per converted source, so the caller must keep a strong reference or
     * the listener silently disappears. Adding the same listener twice registers it twice, and it
     * is then notified twice.
     */
    @Override
    public void addSubscribeListener(Set<INewsFilter.NewsSource> sources, INewsSubscribeListener l) {
        Set<NewsSource> transportNewsSources = TransportHelper.toTransportSources(sources);

        synchronized (subscriptionListeners) {
            for (NewsSource newsSource : transportNewsSources) {
                List<WeakReference<INewsSubscribeListener>> listeners = subscriptionListeners.computeIfAbsent(newsSource, k -> new Vector<>());
                listeners.add(new WeakReference<>(l));
            }
        }
    }

    /**
     * For each source, removes at most one entry: the first one whose referent is cleared or
     * equals l. One call therefore undoes one add.
     */
    @Override
    public void removeSubscribeListener(Set<INewsFilter.NewsSource> sources, INewsSubscribeListener l) {
        Set<NewsSource> transportNewsSources = TransportHelper.toTransportSources(sources);

        synchronized (subscriptionListeners) {
            for (NewsSource newsSource : transportNewsSources) {
                List<WeakReference<INewsSubscribeListener>> listeners = subscriptionListeners.get(newsSource);
                if (listeners != null) {
                    Iterator<WeakReference<INewsSubscribeListener>> it = listeners.iterator();
                    while (it.hasNext()) {
                        WeakReference<INewsSubscribeListener> ref = it.next();
                        if (ref.get() == null || Objects.equals(ref.get(), l)) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty set gives an empty list. A listener registered under several of the sources
     * appears once for each of them.
     */
    @Override
    public List<INewsSubscribeListener> getSubscribeListeners(Set<INewsFilter.NewsSource> sources) {
        List<INewsSubscribeListener> result = new ArrayList<>();
        if (!ObjectUtils.isNullOrEmpty(sources)) {
            Set<NewsSource> transportSources = TransportHelper.toTransportSources(sources);

            for (NewsSource source : transportSources) {
                result.addAll(getSubscribeListeners(source));
            }
        }
        return result;
    }

    @Override
    public void handleNewsSubscribeRequest(NewsSubscribeRequest request) {
        // Sends directly and blocks the calling thread for up to NEWS_INTERVAL, even though the
        // response is handled by the listener below. A subscription waits (on its sender's
        // thread) for the connection: a panel restored with the workspace subscribes before it.
        ICurvesProtocolHandler protocolHandler = FeedDataProvider.getCurvesProtocolHandler();
        // Only subscriptions wait for the connection, and the result of the wait is ignored; the
        // isOnline check below decides whether anything is sent.
        if (request.getRequestType() == SubscribeRequestType.SUBSCRIBE && protocolHandler != null) {
            protocolHandler.isTransportClientOnline(CONNECTION_TIMEOUT);
        }
        // The transport is looked up on every call, so a reconnect that replaces the client is
        // picked up.
        TransportClient transport = ((GreedTransportClient)GreedContext.get("transportClient")).getTransportClient();
        if (transport != null && transport.isOnline()) {
            LOGGER.info("Send to server : \n" + request);

            RequestListenableFuture future = transport.sendRequestAsync(request);

            // Runs on the direct executor, meaning on the thread that completes the future, or at
            // once if it is already done. Its get therefore does not wait.
            future.addListener(() -> {
                try {
                    ProtocolMessage response = future.get(NEWS_INTERVAL, TimeUnit.MILLISECONDS);
                    if (response instanceof NewsSubscribeResponse) {
                        NewsSubscribeResponse newsSubscribeResponse = NewsSubscribeResponse.class.cast(response);
                        Map<NewsSource, SubscribeRequestType> subscribeResult = newsSubscribeResponse.getSubscribeResult();
                        // The flag accumulates across sources in request order, so after the first
                        // rejected source, later sources' listeners are told false. For example,
                        // with sources [A, B], A missing from the result and B subscribed, both
                        // A's and B's listeners get false.
                        boolean subscribed = true;

                        for (NewsSource source : request.getSources()) {
                            SubscribeRequestType type = subscribeResult.get(source);
                            // A source missing from the result map counts as not subscribed, and
                            // so does any unsubscribe response. The listeners of an unsubscribed
                            // source are therefore told false.
                            boolean newsSourceSubscribed = ObjectUtils.isEqual(type, SubscribeRequestType.SUBSCRIBE);
                            subscribed &= newsSourceSubscribed;
                            List<INewsSubscribeListener> listeners = getSubscribeListeners(source);

                            for (INewsSubscribeListener listener : listeners) {
                                listener.subscriptionChanged(subscribed);
                            }
                        }
                        String subscribedString = subscribed ? "subscribed to " : "unsubscribed from ";
                        String interval = subscribed ? " interval (UTC TimeZone): " : "";
                        if (subscribed) {
                            interval += ((request.getFrom() == Long.MIN_VALUE) ? "online" :
                                    String.format("(from %s to %s)", DateUtils.format(request.getFrom()), DateUtils.format(request.getTo())));
                        }
                        LOGGER.info(String.format("Platform is %s %s; %s", subscribedString, request.getSources(), interval));
                    } else {
                        LOGGER.error("NewsSubscribeRequest asynch request failed. Response: {}", response);
                    }
                } catch (Exception e1) {
                    LOGGER.error(e1.getMessage(), e1);
                    LOGGER.error("NewsContentRequest to server is timed out: {}", future.getRequestMessage());
                }
            }, MoreExecutors.newDirectExecutorService());

            try {
                // Blocks the caller for at most NEWS_INTERVAL. A timeout is only logged, and the
                // listener above still fires whenever the response arrives.
                future.get(NEWS_INTERVAL, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }

        } else {
            LOGGER.warn("Skip news (un)subscription. Client is not online");
        }
    }

    /**
     * Keeps messages whose header contains any keyword, ignoring case, each at most once. With no
     * keywords and no hot-only setting the input list is returned as is; otherwise the hot check
     * applies to every message.
     */
    private List<PlatformNewsMessageImpl> filterHttpNews(INewsFilter newsFilter, List<PlatformNewsMessageImpl> news) {
        List<PlatformNewsMessageImpl> filtered = new ArrayList<>();
        boolean isOnlyHot = newsFilter.isOnlyHot();
        Set<String> keywords = newsFilter.getKeywords();

        if (ObjectUtils.isNullOrEmpty(keywords) && !isOnlyHot) {
            filtered = news;
        } else {
            for (PlatformNewsMessageImpl message : news) {
                if (isOnlyHot && !message.isHot()) {
                    continue;
                }
                // With hot-only set and no keywords, every hot message is kept.
                if (ObjectUtils.isNullOrEmpty(keywords)) {
                    filtered.add(message);
                    continue;
                }
                for (String keyword : keywords) {
                    // Matches against the header only.
                    if (StringUtils.containsIgnoreCase(message.getHeader(), keyword)) {
                        filtered.add(message);
                        break;
                    }
                }
            }
        }

        return filtered;
    }

    /**
     * Returns a copy of the live listeners and prunes cleared references while holding the lock.
     * Callers iterate the copy, so a listener may register or unregister while it is being
     * notified.
     */
    private List<INewsSubscribeListener> getSubscribeListeners(NewsSource newsSource) {
        List<INewsSubscribeListener> result = new ArrayList<>();

        synchronized (subscriptionListeners) {
            List<WeakReference<INewsSubscribeListener>> listeners = subscriptionListeners.get(newsSource);
            if (listeners != null) {
                Iterator<WeakReference<INewsSubscribeListener>> it = listeners.iterator();
                while (it.hasNext()) {
                    WeakReference<INewsSubscribeListener> ref = it.next();
                    if (ref.get() == null) {
                        it.remove();
                    } else {
                        result.add(ref.get());
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void shutdown() {
        synchronized (subscriptionListeners) {
            subscriptionListeners.clear();
        }

        // Each sender is terminated before the map is cleared. A later subscribe creates fresh
        // senders through computeIfAbsent.
        synchronized (subscribeRequestSenders) {
            for (NewsSubscribeRequestSender sender : subscribeRequestSenders.values()) {
                sender.terminate();
            }

            subscribeRequestSenders.clear();
        }

        LOGGER.info("NewsSubscribeManager is shutdown");
    }

    @Override
    public void updateNewsFilterMenuItems(Set<String> languages) {
        newsFilterItemsManager.setLanguages(languages);
    }

    /**
     * Unlike subscribing, the sources are not extended with webinar or FXSpider, so only the
     * listed sources are unsubscribed.
     */
    private void performUnsubscribe(Set<INewsFilter.NewsSource> newsSources) {
        if (ObjectUtils.isNullOrEmpty(newsSources)) {
            LOGGER.warn("NewsSource set is not specified, skip news unsubscription.");
            return;
        }

        Set<NewsSource> sources = TransportHelper.toTransportSources(newsSources);

        NewsSubscribeRequest newsUnsubscribeRequest = new NewsSubscribeRequest();
        newsUnsubscribeRequest.setRequestType(SubscribeRequestType.UNSUBSCRIBE);
        newsUnsubscribeRequest.setSources(sources);

        handleNewsSubscribeRequest(newsUnsubscribeRequest);
    }

    private Set<NewsSource> getTransportNewsSources(Set<INewsFilter.NewsSource> filterNewsSources) {
        /* if FXSpider news or webinars are requested, the other of the two sources is added
        when it is already subscribed */

        Set<INewsFilter.NewsSource> extendedFilterNewsSources = new HashSet<>(filterNewsSources);

        if (extendedFilterNewsSources.contains(INewsFilter.NewsSource.FXSPIDER_NEWS)
                && !extendedFilterNewsSources.contains(INewsFilter.NewsSource.DALRALIX_WEBINAR)
                && GreedContext.getWebinarManager().isSubscribed()) {

            extendedFilterNewsSources.add(INewsFilter.NewsSource.DALRALIX_WEBINAR);
        }

        if (extendedFilterNewsSources.contains(INewsFilter.NewsSource.DALRALIX_WEBINAR)
                && !extendedFilterNewsSources.contains(INewsFilter.NewsSource.FXSPIDER_NEWS)
                && GreedContext.getFxspiderNewsManager().isSubscribed()) {

            extendedFilterNewsSources.add(INewsFilter.NewsSource.FXSPIDER_NEWS);
        }

        return TransportHelper.toTransportSources(extendedFilterNewsSources);
    }

    /**
     * A missing bound becomes Long.MIN_VALUE. For day-based time frames each bound is shifted back
     * by the platform time zone offset at that instant. For example, 86,400,000 ms with a
     * +7,200,000 ms offset becomes 79,200,000 ms.
     */
    private long[] getInterval(INewsFilter newsFilter) {
        long[] result = new long[2];
        long from = (newsFilter.getFrom() == null) ? Long.MIN_VALUE : newsFilter.getFrom().getTime();
        long to = (newsFilter.getTo() == null) ? Long.MIN_VALUE : newsFilter.getTo().getTime();

        // The filter must be a NewsFilter with a non-null time frame.
        NewsFilter.ITimeFrame timeFrame = NewsFilter.class.cast(newsFilter).getTimeFrame();
        if (ObjectUtils.isEqual(java.util.concurrent.TimeUnit.DAYS, timeFrame.getTimeUnit())) {
            TimeZone platformTimeZone = PlatformTimeZoneManager.getTimeZone().getTimeZone();

            long fromOffset = platformTimeZone.getOffset(from);
            long toOffset = platformTimeZone.getOffset(to);

            from -= fromOffset;
            to -= toOffset;
        }

        result[0] = from;
        result[1] = to;
        return result;
    }

    /**
     * FXSpider requests always use Long.MIN_VALUE for both bounds, whatever the filter's dates;
     * other sources get getInterval in milliseconds.
     */
    private long[] getIntervalForApi(INewsFilter newsFilter) {
        long[] result = new long[2];

        Set<INewsFilter.NewsSource> filterNewsSources = newsFilter.getNewsSources();

        if (filterNewsSources.contains(INewsFilter.NewsSource.FXSPIDER_NEWS)) {
            result[0] = Long.MIN_VALUE;
            result[1] = Long.MIN_VALUE;

        } else {
            result = getInterval(newsFilter);
        }

        return result;
    }

    /**
     * Converts the millisecond bounds to seconds by truncating division and swaps them: index 0
     * holds the end and index 1 the start. For example, from 1,000,000 ms and to 5,000,000 ms
     * gives [5000, 1000].
     */
    private long[] getIntervalForHistory(INewsFilter newsFilter) {
        long[] result = getInterval(newsFilter);

        long from = TimeUnit.MILLISECONDS.toSeconds(result[1]);
        long to = TimeUnit.MILLISECONDS.toSeconds(result[0]);

        result[0] = from;
        result[1] = to;
        return result;
    }

    private void prepareFxNewsFilter(INewsFilter newsFilter, FxNewsFilter fxNewsFilter) {
        fxNewsFilter.setHot(newsFilter.isOnlyHot());
        fxNewsFilter.setKeywords(newsFilter.getKeywords());

        if (newsFilter instanceof MarketNewsFilter) {
            Set<String> selectedLanguages = MarketNewsFilter.class.cast(newsFilter).getSelectedLanguages();
            if (selectedLanguages == null) {
                selectedLanguages = getDefaultLanguages();
            }
            // The languages are copied into a new set. The taxonomy is passed as it is and may be
            // null.
            fxNewsFilter.setLanguages(new HashSet<>(selectedLanguages));

            fxNewsFilter.setTaxonomy(((MarketNewsFilter) newsFilter).getSelectedTaxonomy());
        }
    }

    /**
     * Every set without DJ_LIVE_CALENDAR maps to the FXSPIDER_NEWS key, so, for example,
     * {DALRALIX_WEBINAR} shares the FXSpider sender. The keys only need to differ within one run.
     */
    private int getHashCode(Set<NewsSource> sources) {
        NewsSource source = NewsSource.FXSPIDER_NEWS; // used unless the DJ live calendar is requested
        if (sources.contains(NewsSource.DJ_LIVE_CALENDAR)) {
            source = NewsSource.DJ_LIVE_CALENDAR;
        }
        return source.hashCode();
    }

    private MarketNewsFilter getNewsFilterFromStorage() {
        INewsFilter loadedFilter = null;

        // Any exception during lookup or load, including a missing storage, is logged and the
        // method returns null.
        try {
            ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            loadedFilter = settingsStorage.load(INewsFilter.NewsSource.FXSPIDER_NEWS);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }

        // The cast sits outside the try, so a stored filter of another type throws here, while
        // null passes through.
        return MarketNewsFilter.class.cast(loadedFilter);
    }
}
