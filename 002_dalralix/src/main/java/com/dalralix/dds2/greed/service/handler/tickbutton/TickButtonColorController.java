/*
 * Holds the selected tick button color mode and tells registered listeners when it changes.
 * loadMap sets the mode from workspace preferences without notifying anyone. fireColorChanged both
 * stores the new mode and sends a TickButtonColorEvent. Listener changes, firing and reading the
 * mode are synchronized on this controller, but loadMap is not.
 */
package com.dalralix.dds2.greed.service.handler.tickbutton;

import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.docking.left.OrderWidgetsPanel;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tick Button color behavior manager.
 */
public class TickButtonColorController implements ITickButtonColorController {

	private static final Logger LOGGER = LoggerFactory.getLogger(TickButtonColorController.class);
	private List<ITickButtonColorListener> listeners = new ArrayList<ITickButtonColorListener>();
	/**
	 * Used until loadMap or fireColorChanged replaces it.
	 */
	private TickButtonColorMode selectedMode = OrderWidgetsPanel.DEFAULT_COLOR_MODE;

    @Override
    public void loadMap() {

        Preferences workspaceSettingsNode = PreferenceUtils.getNode(SettingsNode.WORKSPACE_SETTINGS);
        // Appending 0L to the tag title adds the character "0" to the key. When the key is
        // missing, the default mode's id is read instead.
        int defaultMode = workspaceSettingsNode.getInt(SettingsNode.WORKSPACE_TICK_BUTTONS_COLOR_MODE.getTagTitle() + 0L, OrderWidgetsPanel.DEFAULT_COLOR_MODE.getId());
        // Only the field changes here; listeners get no event for a loaded mode.
        selectedMode = intToMode(defaultMode);
    }

    @Override
    public synchronized void addListener(ITickButtonColorListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(ITickButtonColorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void fireColorChanged(TickButtonColorMode mode) {
        // A null mode is ignored, so the previous mode stays and no event is sent.
        if (mode == null) {
            return;
        }

        selectedMode = mode;

        TickButtonColorEvent event = new TickButtonColorEvent(mode);

        // Listeners are called on a copy, so a callback can add or remove listeners without
        // disturbing this loop.
        List<ITickButtonColorListener> copy = new ArrayList<ITickButtonColorListener>(listeners);
        for (ITickButtonColorListener listener : copy) {
            try {
                listener.onTickButtonColorChanged(event);
            } catch (Throwable t) {
                // Catching Throwable logs even an Error from one listener, and the remaining
                // listeners are still notified.
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    private TickButtonColorMode intToMode(int mode) {
        switch (mode) {
        case 1:
            return TickButtonColorMode.MODE_1;
        case 2:
            return TickButtonColorMode.MODE_2;
        case 3:
            return TickButtonColorMode.MODE_3;
        case 4:
            return TickButtonColorMode.MODE_4;
        case 5:
            return TickButtonColorMode.MODE_5;
        case 6:
            return TickButtonColorMode.MODE_6;
        case 7:
            return TickButtonColorMode.MODE_7;
        case 8:
            return TickButtonColorMode.MODE_8;
        // Any stored id outside 1 to 8, for example 0 or 9, falls back to MODE_3, which is not
        // necessarily the panel's default mode.
        default:
            return TickButtonColorMode.MODE_3;
        }
    }

    @Override
    public synchronized TickButtonColorMode getSelectedColorMode() {
        return selectedMode;
    }

    @Override
    public boolean isAsianColorsModeSelected() {
        // Reads through the synchronized getter, so this method needs no lock of its own.
        TickButtonColorMode mode = getSelectedColorMode();
        return mode.isAsian();
    }

}
