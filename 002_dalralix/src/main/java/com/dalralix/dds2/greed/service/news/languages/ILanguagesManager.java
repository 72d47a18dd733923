/*
 * Contract for loading available news languages, then reading the list and one chosen default
 * language.
 */
package com.dalralix.dds2.greed.service.news.languages;

import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;

import java.util.List;

public interface ILanguagesManager {

	void requestNewsLanguages();
	List<MarketNewsFilter.NewsLanguage> getLanguages();
	MarketNewsFilter.NewsLanguage getDefaultLanguage();
	
}
