/*
 * Action event that starts the FxSpider news subscription. doAction runs the base action and then
 * calls subscribe on the FxSpider news manager from GreedContext. The fixed string passed to the
 * base class serves as the event source, and with no manager registered nothing happens.
 */
package com.dalralix.dds2.greed.actions.news.fxspider;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.news.INewsManager;

/**
 * Subscribes from FXSpiderNewsManager.
 *
 */
public class SubscribeFxSpiderNewsActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

	private static final long serialVersionUID = -5702006952558439659L;

	/**
	 * Action event constructor.
	 */
	public SubscribeFxSpiderNewsActionEvent() {
		super("Subscribe FxSpiderNewsManager ActionEvent", false, false);
	}

	@Override
	public void doAction() {
		super.doAction();
		INewsManager fxSpiderNewsManager = GreedContext.getFxspiderNewsManager();
		if (fxSpiderNewsManager != null){
			fxSpiderNewsManager.subscribe();
		}
	}
}
