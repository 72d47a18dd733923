/*
 * Extends NewsFilter with a language list, a default language, selected languages, filter items
 * and a taxonomy selection, and fixes the news source to a single value. NewsLanguage is a small
 * value type: two languages are equal when their codes are equal, and they sort by their order
 * number. The copy constructor copies some of these fields into new collections, resets the filter
 * items and leaves the taxonomy unset. toString lists the inherited criteria together with these
 * fields.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsFilter;
import com.dalralix.api.NewsFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @see NewsFilter
 */
public class MarketNewsFilter extends NewsFilter {


    private static final long serialVersionUID = 2869015003627852065L;
    /**
     * Both constructors start this as an empty list that cannot be changed, so adding to it throws
     * UnsupportedOperationException until a new list is set.
     */
    private List<NewsLanguage> languages;
    private NewsLanguage defaultLanguage;
    /**
     * Null until it is set or copied from a source that has a non-null set.
     */
    private Set<String> selectedLanguages;
    private List<NewsFilterItems> newsFilterItems;
    /**
     * Null by default; the copy constructor does not copy it.
     */
    private Map<String, Set<String>> selectedTaxonomy;

    /**
     * Sorting uses the order number alone and equality uses the code alone, so codes "en" and "de"
     * that both have order 1 compare as 0 without being equal.
     */
    public static class NewsLanguage implements Serializable, Comparable<NewsLanguage> {
        private static final long serialVersionUID = -7406246894093538790L;

        private String code;
        private String name;
        private String nationalName;
        private int order;

        public NewsLanguage(String code, String name, String nationalName, int order) {
            this.code = code;
            this.name = name;
            this.nationalName = nationalName;
            this.order = order;
        }

        public NewsLanguage(NewsLanguage source) {
            this.code = source.code;
            this.name = source.name;
            this.nationalName = source.nationalName;
            this.order = source.order;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getNationalName() {
            return nationalName;
        }

        public int getOrder() {
            return order;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NewsLanguage that = (NewsLanguage) o;

            // A null code throws NullPointerException here and in hashCode.
            if (!code.equals(that.code)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return code.hashCode();
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("NewsLanguage");
            sb.append("{code='").append(code).append('\'');
            sb.append(", name='").append(name).append('\'');
            sb.append(", nationalName='").append(nationalName).append('\'');
            sb.append(", order=").append(order);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int compareTo(NewsLanguage o) {
            // Integer.compare does not overflow the way subtraction does, for example with
            // Integer.MIN_VALUE compared against 1.
            return Integer.compare(this.getOrder(), o.getOrder());
        }
    }

    public MarketNewsFilter() {
        languages = Collections.emptyList();
        newsFilterItems = Collections.emptyList();
    }

    /**
     * The language list and the selected set are copied into new collections, but the NewsLanguage
     * elements and the default language are the same objects as in the source.
     */
    public MarketNewsFilter(MarketNewsFilter newsFilter) {
        super(newsFilter);
        defaultLanguage = newsFilter.getDefaultLanguage();
        if (newsFilter.getLanguages() != null) {
            languages = new ArrayList<NewsLanguage>(newsFilter.getLanguages());
        } else {
            languages = Collections.emptyList();
        }
        if (newsFilter.getSelectedLanguages() != null) {
            selectedLanguages = new HashSet<String>(newsFilter.getSelectedLanguages());
        }
        // Filter items are not carried over, and selectedTaxonomy stays null.
        newsFilterItems = Collections.emptyList();
    }


    @Override
    public Set<INewsFilter.NewsSource> getNewsSources() {
        // Returns an immutable one-element set, whatever sources the base class holds.
        return Collections.singleton(INewsFilter.NewsSource.FXSPIDER_NEWS);
    }

    public List<NewsLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(List<NewsLanguage> languages) {
        // The list is stored as given, without a copy, and may be null.
        this.languages = languages;
    }

    public NewsLanguage getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(NewsLanguage defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public Set<String> getSelectedLanguages() {
        return selectedLanguages;
    }

    public void setSelectedLanguages(Set<String> selectedLanguages) {
        this.selectedLanguages = selectedLanguages;
    }

    public List<NewsFilterItems> getNewsFilterItems() {
        return newsFilterItems;
    }

    public void setNewsFilterItems(List<NewsFilterItems> newsFilterItems) {
        this.newsFilterItems = newsFilterItems;
    }

    public Map<String, Set<String>> getSelectedTaxonomy() {
        return selectedTaxonomy;
    }

    public void setSelectedTaxonomy(Map<String, Set<String>> selectedTaxonomy) {
        this.selectedTaxonomy = selectedTaxonomy;
    }

    @Override
    public String toString() {
        // Dates are formatted with the base class's DATE_FORMAT only when they are set; otherwise
        // the text "null" is printed.
        return
                "[MarketNewsFilter]\n" +
                        "time frame : " + timeFrame + "\n" +
                        "from date : " + (getFrom() == null ? "null" : DATE_FORMAT.format(getFrom())) + "\n" +
                        "to date : " + (getTo() == null ? "null" : DATE_FORMAT.format(getTo())) + "\n" +
                        "only hot :" + isOnlyHot() + "\n" +
                        "countries : " + getCountries() + "\n" +
                        "stock indicies : " + getStockIndicies() + "\n" +
                        "market sectors : " + getMarketSectors() + "\n" +
                        "currencies : " + getCurrencies() + "\n" +
                        "event categories: " + getEventCategories() + "\n" +
                        "keywords : " + getKeywords() + "\n" +
                        "selected languages :" + getSelectedLanguages() + "\n" +
                        "selectedTaxonomy :" + getSelectedTaxonomy();
    }
}
