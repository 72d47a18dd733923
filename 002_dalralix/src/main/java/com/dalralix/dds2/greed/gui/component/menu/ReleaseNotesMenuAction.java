/*
 * Main menu action that opens the release notes dialog through the wiki documents service, fetched
 * from PlatformServiceProvider on every click, so no service reference is kept between clicks.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;
import com.dalralix.dds2.greed.service.wiki.WhatsNewDialogParameters;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 
 * Main menu item that shows the release notes dialog.
 *
 */
public class ReleaseNotesMenuAction extends AbstractAction {

    private static final long serialVersionUID = 66845808393488809L;

    public ReleaseNotesMenuAction() {
        // The action name is the key string menu.item.release.notes, which a menu item bound to
        // this action shows as its text.
        super("menu.item.release.notes");
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
        IWikiDocumentsService wikiDocumentsService = platformServiceProvider.getWikiDocumentsService();

        wikiDocumentsService.showReleaseNotesDialog(new WhatsNewDialogParameters(false, false, true, true));
    }
}
