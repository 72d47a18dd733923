/*
 * Asks the platform's wiki documents service to enable its wiki document menu items, looking the
 * service up each time the action runs rather than when the action is built.
 */
package com.dalralix.dds2.greed.actions.wiki;

import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnableWikiDocumentsMenuItemsActionEvent extends AppActionEvent {

    private static final long serialVersionUID = 6230021261827296144L;

    private static final Logger LOGGER = LoggerFactory.getLogger(EnableWikiDocumentsMenuItemsActionEvent.class);

    public EnableWikiDocumentsMenuItemsActionEvent(Object source) {
        super(source, false, false);
    }

    @Override
    public void doAction() {
        PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
        IWikiDocumentsService wikiDocumentsService = platformServiceProvider.getWikiDocumentsService();
        // The provider may hand back no service; in that case the menu items are left as they are
        // and only an error is logged.
        if (wikiDocumentsService != null) {
            wikiDocumentsService.enableWikiDocumentsMenuItems();
        } else {
            LOGGER.error("WikiDocumentService is null. Cannot update wiki menu items status");
        }
    }
}
