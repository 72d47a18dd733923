/*
 * Fetches the menu of news filter items for a language set over HTTP and keeps the parsed list.
 * setLanguages is the only trigger: it stores the languages, falling back to English, then
 * requests at once, so getItems returns null until that first call and keeps the last good list
 * when a later request fails.
 */
package com.dalralix.dds2.greed.service.news.http;

import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFilterItems;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpNewsFilterItemsManager extends HttpManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(HttpNewsFilterItemsManager.class);
	
	private Set<String> languages;
	private List<NewsFilterItems> items;
	
	private void requestMenuItems() {
		HttpMultiLanguageRequestParameters parameters = new HttpMultiLanguageRequestParameters();
		parameters.withData("menusitems").withNewsId("mainwebmenu").withScenario("jforex-ext").withLanguages(languages);
		LOGGER.trace("Get News Filter Items from HTTP Server with parameters: {}", parameters);
		try {
			JSONObject response = requestJSON(parameters);
			if(response != null) {
				items = new ArrayList<NewsFilterItems>();
				// The parser gets only the first language in the set's iteration order, for
				// example "en" from the default set.
				items = HttpJSONParser.parseMenuItemsToList(response, languages.toArray()[0]);
			}
			else {
				LOGGER.warn("HTTP JSON response is null. Check error/warning logs");
			}
		} catch (Exception e) {
			LOGGER.warn("Unable get News Filter Items from HTTP serve: " + e.getMessage());
		}
	}
	
	private void setDefaultLanguage() {
		languages = new LinkedHashSet<String>(Arrays.asList("en"));
	}
	
	public List<NewsFilterItems> getItems() {
		return items;
	}
	public Set<String> getLanguages() {
		return languages;
	}
	
	public void setLanguages(Set<String> languages) {
		LOGGER.info("Receiving Set with languages {}", languages);
		// Null or empty input becomes a one-element set holding "en"; otherwise the caller's set
		// is kept by reference, not copied.
		if(languages == null || languages.size() == 0) {
			setDefaultLanguage();
		} else {
			this.languages = languages;
		}
		requestMenuItems();
	}
	
}
