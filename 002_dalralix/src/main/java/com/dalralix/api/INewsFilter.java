package com.dalralix.api;

import java.util.Date;
import java.util.Set;

/**
 * Filter of news and calendar messages: sources, regions, sectors, indices, currencies, event
 * categories, keywords and time interval.
 */
public interface INewsFilter {

    /**
     * Kind of a country entry: one country, or a group of countries.
     */
    enum Region {
        Country,
        Combined
    }

    /**
     * Countries and country groups news are about; a group stands for its countries.
     */
    enum Country {
        US, EU, GB, JP, CH, CA, AU, NZ, CN,
        MAJORS(US, EU, GB, JP, CH, CA, AU, NZ);

        public final Region region;
        public final Country[] countries;

        private Country() {
            region = Region.Country;
            countries = new Country[0];
        }

        private Country(Country... countries) {
            region = Region.Combined;
            this.countries = countries;
        }
    }

    enum NewsSource {
        DJ_LIVE_CALENDAR,
        FXSPIDER_NEWS,
        DALRALIX_WEBINAR
    }

    enum MarketSector {
        FOREX, COMMODITIES, INDICES, STOCKS, BONDS, ECONOMY
    }

    enum StockIndex {
        SP500, DJIA, NASDAQ, FTSE100, DAX, CAC40, NIKKEI225
    }

    enum EventCategory {
        CENTRAL_BANKS, EMPLOYMENT, INFLATION, GROWTH, TRADE, SENTIMENT
    }

    /**
     * Kind of calendar.
     */
    enum Type {
        ICC, IEP, IDC
    }

    Set<NewsSource> getNewsSources();

    Set<Country> getCountries();

    Set<MarketSector> getMarketSectors();

    Set<StockIndex> getStockIndicies();

    Set<ICurrency> getCurrencies();

    Set<EventCategory> getEventCategories();

    Set<String> getKeywords();

    boolean isOnlyHot();

    Date getFrom();

    Date getTo();

    Type getType();
}
