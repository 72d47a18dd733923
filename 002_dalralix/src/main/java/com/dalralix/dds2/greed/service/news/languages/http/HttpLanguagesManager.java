/*
 * Loads the available news languages from the HTTP server and picks a default among them. The
 * constructor runs the request at once, so a new instance already holds the parsed list; a null
 * response or an exception leaves the list and default as they were, which at construction means
 * an empty list and a null default. getLanguages hands out a copy, so callers cannot change the
 * stored list.
 */
package com.dalralix.dds2.greed.service.news.languages.http;

import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;
import com.dalralix.dds2.greed.service.news.http.HttpJSONParser;
import com.dalralix.dds2.greed.service.news.http.HttpManager;
import com.dalralix.dds2.greed.service.news.http.HttpRequestParameters;
import com.dalralix.dds2.greed.service.news.languages.ILanguagesManager;
import com.dalralix.dds2.greed.util.ObjectUtils;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpLanguagesManager extends HttpManager implements ILanguagesManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpLanguagesManager.class);

    private static final String VALUE_DATA_LANGUAGES = "languages";

    /**
     * Starts empty so getLanguages returns an empty copy when the first request fails.
     */
    private List<MarketNewsFilter.NewsLanguage> languages = new ArrayList<MarketNewsFilter.NewsLanguage>();
    private MarketNewsFilter.NewsLanguage defaultLanguage;

    public HttpLanguagesManager() {
        requestNewsLanguages();
        LOGGER.info(String.format("%s created.", HttpLanguagesManager.class.getSimpleName()));
    }

    @Override
    public void requestNewsLanguages() {
        HttpRequestParameters parameters = new HttpRequestParameters();
        parameters.withData(VALUE_DATA_LANGUAGES);
        LOGGER.debug("Get News Languages from HTTP Server with parameters: {}", parameters);
        try {
            JSONObject response = requestJSON(parameters);
            if (response != null) {
                // The parsed list replaces the stored one before it is checked, so an empty result
                // still clears earlier languages.
                languages = HttpJSONParser.parseLanguages(response);
                if (!ObjectUtils.isNullOrEmpty(languages)) {
                    for (MarketNewsFilter.NewsLanguage language : languages) {
                        // The first element becomes default only while no default exists; on a
                        // later call an earlier default is kept unless English is found. For codes
                        // [de, en, fr] the result is en and the loop stops there; for [de, fr] it
                        // is de.
                        if (defaultLanguage == null) {
                            defaultLanguage = language;
                        }
                        if (language != null && ObjectUtils.isEqual(language.getCode(), "en")) {
                            defaultLanguage = language;
                            break; //if exists English language - default, otherwise 1st in list - default
                        }
                    }
                    LOGGER.info("Http Server's available news languages: {}", languages);
                } else {
                    LOGGER.warn("Http Server returned empty list of languages");
                }
            } else {
                LOGGER.error("Http JSON response is null. Check error / warning logs.");
            }
        } catch (Exception e) {
            LOGGER.debug("Unable to get News Languages from HTTP Server. ", e);
            LOGGER.warn("Unable to get News Languages from HTTP Server. " + e.getMessage());
        }
    }

    @Override
    public List<MarketNewsFilter.NewsLanguage> getLanguages() {
        return new ArrayList<MarketNewsFilter.NewsLanguage>(languages);
    }

    @Override
    public MarketNewsFilter.NewsLanguage getDefaultLanguage() {
        return defaultLanguage;
    }
}
