package com.dalralix.dds2.greed.gui.component.dialog.order.neworder;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.components.dialog.CommonDialog;

import java.awt.Window;
import java.math.BigDecimal;

import javax.swing.WindowConstants;

/**
 * Window of the new order panel: an entry order of one instrument whose side, condition and price
 * are fixed by the chart line it was opened from.
 */
public class NewOrderEditDialog extends CommonDialog {

    private static final long serialVersionUID = 3189023449214632101L;

    private final Instrument instrument;

    public NewOrderEditDialog(Window owner, Instrument instrument, OrderSide side, String lineName, StopDirection stopDirection,
                              BigDecimal stopPrice, boolean limit) {
        super(owner, false);
        this.instrument = instrument;
        setTitle("dialog.new.order.title");
        NewOrderEditPanelMediator mediator = new NewOrderEditPanelMediator(this, instrument, side, lineName, stopDirection, stopPrice, limit);
        setContentPane(new NewOrderEditPanelBuilder().build(mediator));
        new NewOrderEditPanelDecorator().decorate(mediator);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        pack();
    }

    public Instrument getInstrument() {
        return instrument;
    }
}
