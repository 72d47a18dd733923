/*
 * Swing action that sends ticker panel menu commands to InstrumentRemover. The close command
 * removes only the instruments selected in the panel. The remove-all command removes every
 * instrument without using the panel.
 */
package com.dalralix.dds2.greed.gui.component.ticker.actions;

import com.dalralix.dds2.greed.actions.subscribe.InstrumentRemover;
import com.dalralix.dds2.greed.gui.component.ticker.TickerPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseSelectedItemsAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(CloseSelectedItemsAction.class);

    public TickerPanel tickerPanel;

    public CloseSelectedItemsAction(TickerPanel tickerPanel) {
        this.tickerPanel = tickerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // The command string picks the branch; any other action command matches neither check and
        // the action does nothing.
        if (e.getActionCommand().equals("item.close.currency")) {
            InstrumentRemover.removeInstruments(tickerPanel, tickerPanel.getSelectedInstruments());
        } else if (e.getActionCommand().equals("item.remove.currency.all")) {
            InstrumentRemover.removeAllInstruments();
        }



    }
}
