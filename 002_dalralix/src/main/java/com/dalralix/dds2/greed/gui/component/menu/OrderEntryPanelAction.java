/*
 * Opens a detached order entry window, bound to the F9 key, for the instrument tied to whichever
 * widget fired the action. actionPerformed first checks the shared limit on undocked frames
 * through the layout manager stored in GreedContext. It then dispatches on the concrete type of
 * the event source to an overloaded doAction. Chart and order entry widgets supply their own
 * instrument, while the other widgets use their current selection and fall back to the first
 * subscribed instrument. When neither exists nothing opens, and each accepted call builds a new
 * OrderEntryDetached owned by the widget's ancestor window and displays it.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.detached.OrderEntryDetached;
import com.dalralix.dds2.greed.gui.component.moverview.MiniPanel;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.instruments.InstrumentsWidget;
import com.dalralix.dds2.greed.gui.component.widget.market.orderentry.OrderEntryWidget;
import com.dalralix.dds2.greed.gui.component.widget.orders.OrdersWidget;
import com.dalralix.dds2.greed.gui.component.widget.positions.PositionsWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Opens a detached order entry panel for the instrument of the source component.
 */
public class OrderEntryPanelAction extends AbstractAction {

    public static final String ORDER_ENTRY_PANEL_KEY = "orderEntryPanelAction";

    @Override
    public void actionPerformed(ActionEvent e) {

        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");

        // Once the limit on detached order entry frames is reached, the action returns quietly,
        // without opening a window or telling the user.
        if (layoutManager.getUndockedFramesController().isMaxCountOrderEntryDetachedFramesReached()) {
            return;
        }

        Object source = e.getSource();
        
        // A source of any type not tested here, such as a plain menu item, falls through every
        // branch and the action does nothing.
        if (source instanceof ChartWidget) {
            doAction((ChartWidget)source);
        } else if (source instanceof OrderEntryWidget) {
            doAction((OrderEntryWidget)source);
        } else if (source instanceof InstrumentsWidget) {
            doAction((InstrumentsWidget)source);
        } else if (source instanceof PositionsWidget) {
            doAction((PositionsWidget)source);
        } else if (source instanceof SummaryWidget) {
            doAction((SummaryWidget)source);
        } else if (source instanceof OrdersWidget) {
            doAction((OrdersWidget)source);
        } else if (source instanceof MiniPanel) {
            doAction((MiniPanel)source);
        }
	}

    private void doAction(ChartWidget widget) {
        // The instrument's toString() is the name the detached panel receives; the owner is the
        // window that contains the chart, or null if the chart is not inside a window.
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),widget.getInstrument().toString());
        detachedPanel.display();
    }

    private void doAction(OrderEntryWidget widget) {
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),widget.getInstrument().toString());
        detachedPanel.display();
    }

    private void doAction(InstrumentsWidget widget) {
        // With nothing selected, the first subscribed instrument is used, and if there are no
        // subscriptions either, no panel opens. The positions, summary and orders overloads below
        // repeat this same fallback.
        String selectedInstrument = widget.getSelectedInstrument();
        if (selectedInstrument == null) {
            selectedInstrument = getInstrument();
            if (selectedInstrument == null) {
                return;
            }
        }
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),selectedInstrument);
        detachedPanel.display();
    }

    private void doAction(PositionsWidget widget) {
        String selectedInstrument = widget.getSelectedInstrument();
        if (selectedInstrument == null) {
            selectedInstrument = getInstrument();
            if (selectedInstrument == null) {
                return;
            }
        }
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),selectedInstrument);
        detachedPanel.display();
    }

    private void doAction(SummaryWidget widget) {
        String selectedInstrument = widget.getSelectedInstrument();
        if (selectedInstrument == null) {
            selectedInstrument = getInstrument();
            if (selectedInstrument == null) {
                return;
            }
        }
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),selectedInstrument);
        detachedPanel.display();
    }


    private void doAction(OrdersWidget widget) {
        String selectedInstrument = widget.getSelectedInstrument();
        if (selectedInstrument == null) {
            selectedInstrument = getInstrument();
            if (selectedInstrument == null) {
                return;
            }
        }
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),selectedInstrument);
        detachedPanel.display();
    }


    private void doAction(MiniPanel widget) {
        // MiniPanel exposes its instrument name directly rather than a selection, but a null name
        // gets the same fallback to the first subscribed instrument.
        String selectedInstrument = widget.getInstrument();
        if (selectedInstrument == null) {
            selectedInstrument = getInstrument();
            if (selectedInstrument == null) {
                return;
            }
        }
        OrderEntryDetached detachedPanel = new OrderEntryDetached(SwingUtilities.getWindowAncestor(widget),selectedInstrument);
        detachedPanel.display();
    }

	/**
	 * getKeyStroke and getReadableValue both describe F9, so changing the shortcut means updating
	 * both to keep the displayed text in step with the binding.
	 */
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke("F9");
	}
	
	public String getReadableValue() {
		return "F9";
	}

    /**
     * @return name of the first subscribed instrument, or null if there is none
     */
    protected String getInstrument() {
        // Returns the name of whichever instrument the subscription collection's iterator yields
        // first, so the fallback depends on that collection's ordering. An empty collection or a
        // null first element gives null, which every caller treats as nothing to open.
        Iterator<?> instruments = InstrumentSubscriptionUtils.getSubscribedInstruments().iterator();
        if (!instruments.hasNext()) {
            return null;
        }
        Instrument i = (Instrument) instruments.next();
        if (i == null) {
            return null;
        }
        return i.toString();
    }
}
