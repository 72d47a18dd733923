/*
 * Asks the FxSpider news manager for historical news, carrying a map from news source to the last
 * known news id. doAction runs the base action and forwards the map unchanged. When GreedContext
 * has no FxSpider manager, a warning is logged instead and nothing is requested.
 */
package com.dalralix.dds2.greed.actions.news.fxspider;

import com.dalralix.api.INewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.service.news.INewsManager;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxSpiderHistoricalNewsActionEvent extends AppActionEvent {

	private static final long serialVersionUID = 329592152007885971L;
	private static final Logger LOGGER = LoggerFactory.getLogger(FxSpiderHistoricalNewsActionEvent.class);

	/**
	 * Kept by reference as passed in, so changes the caller makes to the map before doAction runs
	 * are seen by the request.
	 */
	private final Map<INewsFilter.NewsSource, String> lastKnownNewsIds;

	/**
	 * Historical news request.
	 *
	 * @param source event source
	 * @param lastKnownNewsIds last known news ids
	 */
	public FxSpiderHistoricalNewsActionEvent(Object source, Map<INewsFilter.NewsSource, String> lastKnownNewsIds) {
		super(source, false, false);
		this.lastKnownNewsIds = lastKnownNewsIds;
	}

	@Override
	public void doAction() {
		super.doAction();
		INewsManager fxSpiderNewsManager = GreedContext.getFxspiderNewsManager();
		if (fxSpiderNewsManager != null) {
			fxSpiderNewsManager.requestHistoricalNews(lastKnownNewsIds);
		} else {
			LOGGER.warn("Unable to request historical news. FxSpiderNewsManager is unavailable.");
		}
	}
}
