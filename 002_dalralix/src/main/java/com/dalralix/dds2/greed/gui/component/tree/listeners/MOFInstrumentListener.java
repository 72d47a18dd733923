/*
 * Reuses the instrument menu to manage mini panels supplied by a subclass. Check states come from
 * getAddedInstruments rather than from subscription status. Unchecking removes only the
 * instrument's mini panel, without unsubscribing. Checking follows the inherited subscribe path,
 * including the exotic disclaimer, and then adds a mini panel. menuSelected refreshes the list
 * each time the menu opens, before the inherited handling runs.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;

public abstract class MOFInstrumentListener extends InstrumentMenuListener {

    /**
     * Null until the first menuSelected call; createInstrumentItem reads it, so items must be
     * built only after the menu has been selected.
     */
    private List<Instrument> addedInstruments = null;

    @Override
    public void menuSelected(MenuEvent e) {
        // Fetched before calling super so that any items created during that call see the current
        // list.
        addedInstruments = getAddedInstruments();
        super.menuSelected(e);
    }

    public abstract List<Instrument> getAddedInstruments();
    public abstract void removeMiniPanelByInstruments(String[] instrumentNames);
    public abstract void addMiniPanelByInstruments(String[] instrumentNames);

    @Override
    protected JLocalizableMenuItem createInstrumentItem(IFinancialInstrument financialInstrument) {
        JLocalizableMenuItem instrumentItem = new CommonCheckBoxMenuItem(null);
        Instrument instrument = Instrument.fromString(financialInstrument.getName());
        instrumentItem.setSelected(addedInstruments.contains(instrument));
        return instrumentItem;
    }

    @Override
    protected ActionListener getActionListener() {
        if (action == null) {
            action = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    instrument = Instrument.fromString(e.getActionCommand());
                    if (((JMenuItem) e.getSource()).isSelected()) {
                        if (InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
                            DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog().showDialog(MOFInstrumentListener.this);
                        } else {
                            subscribeInstrument();
                        }
                    } else {
                        // Unlike the parent listener, this removes the mini panel and leaves the
                        // subscription in place.
                        removeMiniPanelByInstruments(new String[]{e.getActionCommand()});
                    }
                }
            };
        }
        return action;
    }

    @Override
    public void subscribeInstrument() {
        super.subscribeInstrument();
        // Runs even where the parent skipped subscribing because instrument was null, so a toggle
        // must have set instrument first.
        addMiniPanelByInstruments(new String[]{instrument.toString()});
    }
}
