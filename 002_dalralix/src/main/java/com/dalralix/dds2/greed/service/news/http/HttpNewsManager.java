/*
 * Builds the two historical news HTTP requests and turns their JSON responses into platform news
 * messages. Each method stamps fixed data and scenario values onto the caller's parameters object,
 * sends it through the inherited requestJSON, and hands a non-null response to HttpJSONParser; a
 * null response or any exception yields a null result, not a thrown error.
 */
package com.dalralix.dds2.greed.service.news.http;

import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import org.json.JSONObject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpNewsManager extends HttpManager implements IHttpNewsManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(HttpNewsManager.class);
	
	private static final String VALUE_TAGS = "news_sector:finance";
	private static final String VALUE_SCENARIO = "jforex";
	private static final String VALUE_SCENARIO_EXT = "jforex_ext";
	
	private static final String VALUE_DATA_NEWS = "news";
	private static final String VALUE_DATA_ARTICLE = "article";
	
	@Override
	public List<PlatformNewsMessageImpl> requestHistoricalNews(HttpRequestParameters parameters) {
		List<PlatformNewsMessageImpl> news = null;
		// This changes the caller's object, so these values replace any earlier data and scenario
		// and stay on it after the call.
		parameters.withData(VALUE_DATA_NEWS).withScenario(VALUE_SCENARIO);
		LOGGER.info("Request historical news with parameters: {}", parameters);
		try {
			JSONObject response = requestJSON(parameters);
			if(response != null) {
				news = HttpJSONParser.parseNews(response);
			}
			else {
				LOGGER.warn("Http JSON response is null. Check error / warning logs.");
			}
		} catch (Exception e) {
			// The stack trace goes only to debug level; warn gets just the message.
			LOGGER.debug("Unable to get historical news. ", e);
			LOGGER.warn("Unable to get historical news. " + e.getMessage());
		}
		return news;
	}

	@Override
	public PlatformNewsMessageImpl requestHistoricalNewsContent(HttpRequestParameters parameters) {
		PlatformNewsMessageImpl newsMessage = null;
		// Article requests also set the finance tag and use the extended scenario, unlike the news
		// list request.
		parameters.withData(VALUE_DATA_ARTICLE).withTags(VALUE_TAGS).withScenario(VALUE_SCENARIO_EXT);
		LOGGER.info("Request historical news content with parameters: {}", parameters);
		try {
			JSONObject response = requestJSON(parameters);
			if(response != null) {
				newsMessage = HttpJSONParser.parseArticle(response);
			}
			else {
				LOGGER.warn("Http JSON response is null. Check error / warning logs.");
			}
		} catch (Exception e) {
			LOGGER.debug("Unable to get historical news content. ", e);
			LOGGER.warn("Unable to get historical news content. " + e.getMessage());
		}
		return newsMessage;
	}

}
