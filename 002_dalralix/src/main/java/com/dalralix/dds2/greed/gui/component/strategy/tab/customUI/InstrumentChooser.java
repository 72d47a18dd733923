/*
 * Acts as the popup menu listener for instrument choice, building on CurrencyPopupMenuListener.
 * Menu actions carry an instrument string as their action command; the listener parses it with
 * Instrument.fromString and passes the result to the consumer given at construction.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.gui.component.tree.listeners.CurrencyPopupMenuListener;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.Consumer;

public class InstrumentChooser extends CurrencyPopupMenuListener {
    protected ActionListener action;
    Consumer<Instrument> instrumentConsumer;

    public InstrumentChooser(Consumer<Instrument> instrumentConsumer){

        super();
        this.instrumentConsumer = instrumentConsumer;
    }

    /**
     * Created lazily and cached, so repeated calls return the same listener; if setAction ran
     * first with a non-null value, that listener is returned instead of the parsing one.
     */
    protected ActionListener getActionListener() {
        if (action == null) {
            action = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Instrument instrument = Instrument.fromString(e.getActionCommand());
                    instrumentConsumer.accept(instrument);
                }
            };
        }
        return action;
    }

    protected JLocalizableMenuItem createInstrumentItem(IFinancialInstrument financialInstrument) {
        JLocalizableMenuItem instrumentItem = new CommonMenuItem();
        return instrumentItem;
    }

    public ActionListener getAction() {
        return action;
    }

    public void setAction(ActionListener action) {
        this.action = action;
    }
}
