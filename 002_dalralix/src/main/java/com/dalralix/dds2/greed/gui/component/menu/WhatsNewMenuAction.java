/*
 * Menu action that opens the what's new dialog through the wiki documents service, which it takes
 * from the platform service provider singleton on each click.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;
import com.dalralix.dds2.greed.service.wiki.WhatsNewDialogParameters;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The menu action to show the what's new dialog
 */
public class WhatsNewMenuAction extends AbstractAction {

    private static final long serialVersionUID = -6537786215440954949L;

    public WhatsNewMenuAction() {
        super("menu.item.whats.new");
    }

    public void actionPerformed(ActionEvent e) {
        PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();

        IWikiDocumentsService wikiService = platformServiceProvider.getWikiDocumentsService();
        // A new parameter object with four fixed positional flags is built on every click, and
        // their meaning is defined by WhatsNewDialogParameters; the ActionEvent is not used.
        wikiService.showWhatsNewDialog(new WhatsNewDialogParameters(false, false, true, true));
    }

}
