package com.dalralix.dds2.greed.service.news.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFilterItems;
import com.dalralix.stubs.trading.TradingServerStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The news panel's history comes from the news history stand-in that the trading stand-in starts,
 * at the address of the account settings: the stories of a time frame on the stand-in's clock, of
 * the filter's currencies, their text, and the currencies the advanced filter lists.
 */
public class HttpNewsManagerTest {

    private static long started;

    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty("trading.port", "17356");
        System.setProperty("auth.server.port", "17357");
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:17357/auth");
        started = System.currentTimeMillis();
        TradingServerStub.main(new String[0]);
        GreedContext.putAll(Collections.<String, Object>singletonMap("properties",
                AuthorizationClient.getInstance().getPlatformPropertiesFromAuthServer("demo", "1.0", "session-1")));
    }

    @Test
    public void theLastHoursStoriesOfACurrencyWithTheirText() {
        HttpNewsManager manager = new HttpNewsManager();
        long now = TimeUnit.MILLISECONDS.toSeconds(started);
        List<PlatformNewsMessageImpl> news = manager.requestHistoricalNews(new HttpRequestParameters()
                .withLanguages(Collections.singleton("en")).withInterval(now, now - TimeUnit.HOURS.toSeconds(2)).withCount(200));
        assertEquals("[Yen little changed in quiet trade, Euro steady ahead of the US session]", headers(news).toString());
        List<PlatformNewsMessageImpl> yen = manager.requestHistoricalNews(new HttpRequestParameters()
                .withLanguages(Collections.singleton("en")).withInterval(now, now - TimeUnit.HOURS.toSeconds(2)).withTags("news_sector:JPY"));
        assertEquals("[Yen little changed in quiet trade]", headers(yen).toString());
        PlatformNewsMessageImpl story = manager.requestHistoricalNewsContent(new HttpRequestParameters().withNewsId(news.get(1).getId()));
        assertEquals("The euro traded in a narrow range against the dollar through the European morning.", story.getContent());
    }

    @Test
    public void theFilterListsTheStoriesCurrencies() {
        HttpNewsFilterItemsManager manager = new HttpNewsFilterItemsManager();
        manager.setLanguages(null);
        List<String> currencies = new ArrayList<String>();
        for (NewsFilterItems item : manager.getItems()) {
            currencies.add(item.getValue());
        }
        assertTrue(currencies.toString(), currencies.containsAll(java.util.Arrays.asList("EUR", "JPY", "USD")));
    }

    private static List<String> headers(List<PlatformNewsMessageImpl> news) {
        List<String> headers = new ArrayList<String>();
        for (PlatformNewsMessageImpl story : news) {
            headers.add(story.getHeader());
        }
        return headers;
    }
}
