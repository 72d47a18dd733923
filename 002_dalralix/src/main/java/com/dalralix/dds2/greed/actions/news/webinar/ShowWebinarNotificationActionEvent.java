/*
 * Shows the webinar notification dialog for a news story during the GUI step that follows the
 * action. updateGuiAfter is the only step this class overrides. It shows the dialog only when a
 * webinar manager exists, the story has details, its source is the webinar source, and the manager
 * reports notifications as both accessible and enabled. Otherwise it returns without doing
 * anything.
 */
package com.dalralix.dds2.greed.actions.news.webinar;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.service.webinar.IWebinarManager;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;

/**
 * Shows webinar notification dialog.
 *
 */
public class ShowWebinarNotificationActionEvent extends AppActionEvent {

	private static final long serialVersionUID = 2017259046379450034L;
	
	private final NewsStoryMessage newsMessage;

	/**
	 * Action event constructor.
	 * 
	 * @param source message source
	 * @param newsMessage news message
	 */
	public ShowWebinarNotificationActionEvent(Object source, NewsStoryMessage newsMessage) {
		super(source, false, true);
		this.newsMessage = newsMessage;
	}

	@Override
	public void updateGuiAfter() {
		IWebinarManager webinarManager = GreedContext.getWebinarManager();
		if (webinarManager != null){
			if (newsMessage.getDetails() == null
					|| !ObjectUtils.isEqual(newsMessage.getNewsSource(), NewsSource.DALRALIX_WEBINAR)
					|| !webinarManager.isWebinarNotificationAccessible()
					|| !webinarManager.isShowWebinarNotifications()
					) {
				return;
			}
			webinarManager.showWebinarNotificationDialog(newsMessage);
		}
	}
}
