/*
 * Initialises the shared AvailableInstrumentProvider.INSTANCE once for the class from an
 * allowedInstruments property holding five entries. It then checks lookups, groups, the exotic
 * set, and server values that replace the predefined ones on the Instrument constants. init
 * therefore changes state held by those constants, as the description and pip value checks show. A
 * second test gives the provider a MarketResponseMessage with one market and checks open and
 * weekend times in that market's zone.
 */
package com.dalralix.api.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.api.MarketResponseMessage;

import java.time.ZonedDateTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The instrument catalogue: AvailableInstrumentProvider.init from an allowedInstruments JSON,
 * its lookups and market hours.
 */
public class AvailableInstrumentProviderTest {

    private static final AvailableInstrumentProvider PROVIDER = AvailableInstrumentProvider.INSTANCE;

    @BeforeClass
    public static void init() {
        // Entries are keyed by id; entry 4 has no type and entry 5 has a type that is skipped.
        String json = "{"
                + "\"1\":{\"name\":\"EUR/USD\",\"type\":\"FX_CCY\",\"platformGroup\":\"FX_MAJOR\",\"pipValue\":\"0.0001\",\"marginUse\":\"30\"},"
                + "\"2\":{\"name\":\"XAU/USD\",\"type\":\"METAL\",\"platformGroup\":\"FX_METAL\",\"pipValue\":\"0.01\",\"isExotic\":true},"
                // text instead of a nested object, pip value differing from the predefined one
                + "\"3\":\"{\\\"name\\\":\\\"DEU.IDX/EUR\\\",\\\"type\\\":\\\"CFD\\\",\\\"platformGroup\\\":\\\"IDX_CASH\\\","
                + "\\\"pipValue\\\":\\\"0.1\\\",\\\"description\\\":\\\"Germany 40\\\",\\\"marketShortName\\\":\\\"XETRA\\\"}\","
                + "\"4\":{\"name\":\"GBP/USD\",\"platformGroup\":\"FX_MAJOR\"},"
                + "\"5\":{\"name\":\"USD/JPY\",\"type\":\"BOND\",\"platformGroup\":\"FX_MAJOR\"}"
                + "}";
        Properties settings = new Properties();
        settings.setProperty("allowedInstruments", json);
        // Run once in BeforeClass because the provider is a single shared instance.
        PROVIDER.init(settings);
    }

    @Test
    public void initBuildsTheCatalogueFromTheJson() {
        // Lookup is by the JSON name and yields the existing Instrument constant.
        assertSame(Instrument.EURUSD, PROVIDER.getInstrument("EUR/USD"));
        // no type, and a type that is not traded: both skipped
        assertNull(PROVIDER.getInstrument("GBP/USD"));
        assertNull(PROVIDER.getInstrument("USD/JPY"));

        IInstrumentGroup indices = PROVIDER.getGroup("IDX_CASH");
        assertTrue(indices.isCfdIndices());
        assertEquals(Collections.singleton(Instrument.DEUIDXEUR), indices.getInstruments());
        // The instrument's own group is the same object the provider returns.
        assertSame(indices, Instrument.DEUIDXEUR.getGroup());
        assertTrue(PROVIDER.getGroup("FX_MAJOR").isForex());
        // Only XAU/USD carries isExotic.
        assertEquals(Collections.singleton(Instrument.XAUUSD), PROVIDER.getExoticInstruments());

        // server values replace the predefined ones
        assertEquals("Germany 40", Instrument.DEUIDXEUR.getDescription());
        assertEquals(0.1, Instrument.DEUIDXEUR.getPipValue(), 0);
        // A pip value of 0.1 has one decimal place, hence pip scale 1.
        assertEquals(1, Instrument.DEUIDXEUR.getPipScale());
        // minimum trade amounts by group: gold 1, CFD 1, forex 1000
        assertEquals(1, Instrument.XAUUSD.getMinTradeAmount(), 0);
        assertEquals(1, Instrument.DEUIDXEUR.getMinTradeAmount(), 0);
        assertEquals(1000, Instrument.EURUSD.getMinTradeAmount(), 0);
    }

    @Test
    public void marketHoursComeFromTheMarketResponse() {
        com.dalralix.dds3.transport.msg.api.MarketInfo xetra = new com.dalralix.dds3.transport.msg.api.MarketInfo();
        xetra.setShortName("XETRA");
        xetra.setName("Xetra");
        xetra.setTimeZone("Europe/Berlin");
        // UTC seconds of the day: 08:00 and 16:30 UTC are 09:00 and 17:30 in Berlin (standard time)
        xetra.setWorkHoursOpen(8 * 3600L);
        xetra.setWorkHoursClose(16 * 3600L + 1800);
        MarketResponseMessage response = new MarketResponseMessage();
        response.setMarkets(Collections.singletonMap("XETRA", xetra));
        PROVIDER.updateMarketInfo(response);

        // Markets are looked up by the key they were sent under.
        IMarketInfo market = PROVIDER.getMarkets().get("XETRA");
        assertEquals("Xetra", market.getName());
        ZoneId berlin = ZoneId.of("Europe/Berlin");
        // Wednesday 3 January 2024
        assertTrue(market.isOpenAt(ZonedDateTime.of(2024, 1, 3, 10, 0, 0, 0, berlin).toInstant()));
        assertFalse(market.isOpenAt(ZonedDateTime.of(2024, 1, 3, 18, 0, 0, 0, berlin).toInstant()));
        // Three days after the Wednesday is a Saturday, so it is weekend and the market is closed
        // even at midday.
        assertTrue(market.isWeekendAt(ZonedDateTime.of(2024, 1, 6, 12, 0, 0, 0, berlin).toInstant()));
        assertFalse(market.isOpenAt(ZonedDateTime.of(2024, 1, 6, 12, 0, 0, 0, berlin).toInstant()));
    }
}
