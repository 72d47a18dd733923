/*
 * Contract for fetching historical news: a list of messages, or one message's full content, from
 * request parameters.
 */
package com.dalralix.dds2.greed.service.news.http;

import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;

import java.util.List;

public interface IHttpNewsManager {

	List<PlatformNewsMessageImpl> requestHistoricalNews(HttpRequestParameters parameters);
	PlatformNewsMessageImpl requestHistoricalNewsContent(HttpRequestParameters parameters);
	
}
