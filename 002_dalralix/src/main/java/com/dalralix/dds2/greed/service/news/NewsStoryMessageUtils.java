/*
 * Turns raw news text into display text. Each full-story URL tag span is replaced, then the result
 * is run through GuiUtilsAndConstants.bbcode.
 */
package com.dalralix.dds2.greed.service.news;

import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;

import org.apache.commons.lang3.StringUtils;

public class NewsStoryMessageUtils {

    public static String prepareTextNews(String newsContent, String fullStoryReplacement) {
        // A null replacement becomes an empty string, so the tagged spans are then removed.
        fullStoryReplacement = StringUtils.defaultString(fullStoryReplacement);
        // The lazy .*? stops at the first closing tag and does not cross line breaks. Within the
        // replacement, $ and backslash are read as group syntax.
        newsContent = newsContent.replaceAll("\\[FULLSTORYURL\\](.*?)\\[/FULLSTORYURL\\]", fullStoryReplacement);
        newsContent = GuiUtilsAndConstants.bbcode(newsContent);

        return newsContent;
    }
}
