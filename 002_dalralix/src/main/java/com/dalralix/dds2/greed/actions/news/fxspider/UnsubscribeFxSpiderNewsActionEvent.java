/*
 * Stops the FxSpider news subscription. doAction runs the base action and calls the FxSpider news
 * manager's unsubscribe, passing along the force flag given at construction. When GreedContext
 * holds no manager, the event does nothing.
 */
package com.dalralix.dds2.greed.actions.news.fxspider;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.news.INewsManager;

/**
 * Unsubscribes from FXSpiderNewsManager.
 *
 */
public class UnsubscribeFxSpiderNewsActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

	private static final long serialVersionUID = -5702006952558439659L;
	
	/**
	 * Forwarded untouched to the manager's unsubscribe; this class gives it no meaning of its own.
	 */
	private final boolean force;

	/**
	 * Action event constructor.
	 * 
	 * @param force force flag
	 */
    public UnsubscribeFxSpiderNewsActionEvent(boolean force) {
        super("Unsubscribe FxSpiderNewsManager ActionEvent", false, false);
		this.force = force;
    }

	@Override
	public void doAction() {
        super.doAction();
        INewsManager fxSpiderNewsManager = GreedContext.getFxspiderNewsManager();
		if (fxSpiderNewsManager != null) {
			fxSpiderNewsManager.unsubscribe(force);
		}
	}
}
