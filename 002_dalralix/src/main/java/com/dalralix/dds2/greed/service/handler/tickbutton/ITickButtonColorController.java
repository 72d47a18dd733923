/*
 * Declares how the selected tick button color mode is loaded from preferences, read back and
 * changed, and how listeners subscribe to hear of each change.
 */
package com.dalralix.dds2.greed.service.handler.tickbutton;

import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;

/**
 * 
 * Manages color behavior for Tick Buttons.
 * 
 */
public interface ITickButtonColorController {

    void loadMap();

    void addListener(ITickButtonColorListener listener);

    void removeListener(ITickButtonColorListener listener);

    void fireColorChanged(TickButtonColorMode mode);
    
    TickButtonColorMode getSelectedColorMode();

    boolean isAsianColorsModeSelected();

}
