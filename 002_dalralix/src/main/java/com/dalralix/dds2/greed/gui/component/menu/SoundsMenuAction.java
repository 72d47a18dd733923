/*
 * Menu action that flips the sound setting kept by the ClientSettingsStorage registered in
 * GreedContext under settingsStorage, and logs the resulting state.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link AbstractAction} that toggles the sounds state.
 *
 */
public class SoundsMenuAction extends AbstractAction {

    private static final long serialVersionUID = -1183928613497627899L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SoundsMenuAction.class);
    
    @Override
    public void actionPerformed(ActionEvent e) {
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // Toggling comes before reading so that the log line reports the state after this click,
        // not before it.
        storage.toggleSoundsDisabled();
        boolean disabled = storage.isSoundsDisabled();
        LOGGER.info("Platform sounds " + (disabled ? "disabled" : "enabled"));
    }

}
