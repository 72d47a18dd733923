package com.dalralix.dds2.greed.gui.component.detached;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.docking.left.OrderWidgetsPanel;
import com.dalralix.ui.components.dialog.CommonFrame;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

/**
 * An order entry panel in a window of its own, opened on an instrument (F9). The undocked frames
 * controller counts these windows and limits how many may be open.
 */
public class OrderEntryDetached extends CommonFrame {

    private static final long serialVersionUID = -5150263924707493294L;

    private final Window owner;
    private final OrderWidgetsPanel orderWidgetsPanel = new OrderWidgetsPanel();

    public OrderEntryDetached(Window owner, String instrument) {
        this.owner = owner;
        setTitle(instrument);
        orderWidgetsPanel.getWidget().setInstrument(Instrument.fromString(instrument));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(orderWidgetsPanel, BorderLayout.CENTER);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                getUndockedFramesController().removeOrderEntryDetachedFrame(OrderEntryDetached.this);
                orderWidgetsPanel.getWidget().dispose();
            }
        });
    }

    private static UndockedFramesController getUndockedFramesController() {
        return ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getUndockedFramesController();
    }

    /**
     * Counts the window in and shows it beside its owner.
     */
    public void display() {
        getUndockedFramesController().addOrderEntryDetachedFrame(this);
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    /**
     * Fits the window to the panel after a zoom change.
     */
    public void applyZoomMode() {
        pack();
    }
}
