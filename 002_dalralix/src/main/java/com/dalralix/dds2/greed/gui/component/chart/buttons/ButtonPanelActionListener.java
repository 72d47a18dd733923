/*
 * Turns the toolbar events of one chart into calls on the charts controller, choosing the action
 * by the event's action command together with the type of its source. Period and side choices go
 * to the chart's ChartController only when they differ from the chart state, and toggle buttons
 * pass their selected flag to switchButton. A chosen instrument is kept in pendingInstrument.
 * subscribeInstrument applies it, either straight away or, for an exotic instrument not yet
 * subscribed, once the disclaimer dialog has been shown, which is handed this object. The instant
 * order panel is created on first show and held here until it is hidden or dispose is called.
 */
package com.dalralix.dds2.greed.gui.component.chart.buttons;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.chart.widgets.instant.InstantChartWidgetPanel;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLayeredPane;

/**
 * Carries out what the user chose on a chart's toolbar: another instrument (an exotic one only
 * after its disclaimer), period or side, the cursor, vertical shift and auto shift switches, and
 * the instant order panel on the chart.
 */
public class ButtonPanelActionListener implements ActionListener, IExoticInstrSubscribable {

    public static final String INSTRUMENT = "instrumentSelected";
    public static final String PERIOD = "periodSelected";
    public static final String OFFER_SIDE = "offerSideSelected";
    public static final String INSTANT_ORDER = "instantOrder";
    public static final String CURSOR = "cursor";
    public static final String VERTICAL_SHIFT = "verticalShift";
    public static final String AUTOSHIFT = "autoShift";

    /**
     * The id sent with every call on the charts controller and used to look up this chart's
     * ChartController.
     */
    private final int chartId;
    private final DDSChartsController ddsChartsController;

    /**
     * The last instrument requested. It outlives the disclaimer dialog so subscribeInstrument can
     * apply it later, and it is not cleared afterwards, so calling subscribeInstrument again
     * applies the same instrument again.
     */
    private Instrument pendingInstrument;
    /**
     * Set only while this listener has the panel added to the chart's layered pane. It returns to
     * null when the panel is hidden or disposed.
     */
    private InstantChartWidgetPanel instantChartWidgetPanel;

    public ButtonPanelActionListener(int chartId, DDSChartsController ddsChartsController) {
        this.chartId = chartId;
        this.ddsChartsController = ddsChartsController;
    }

    public int getChartPanelId() {
        return chartId;
    }

    private ChartController getChartController() {
        // Only the DDSChartsControllerImpl implementation hands out a per-chart ChartController.
        // Any other controller gives null, and then only the instrument and vertical shift
        // commands still take effect.
        return ddsChartsController instanceof DDSChartsControllerImpl ? ((DDSChartsControllerImpl) ddsChartsController).getChartController(chartId) : null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        ChartController chartController = getChartController();
        String command = e.getActionCommand();
        // The instrument combo is matched by its class, while the period and side combos are
        // matched as any JComboBox. This is why the action command must also match before either
        // branch runs.
        if (INSTRUMENT.equals(command) && source instanceof CurrencyPairComboBoxBig) {
            selectInstrument(((CurrencyPairComboBoxBig) source).getSelectedInstrument());
        } else if (PERIOD.equals(command) && source instanceof JComboBox && chartController != null) {
            Object period = ((JComboBox<?>) source).getSelectedItem();
            // The period is compared with equals so that a combo event for the period already
            // shown does not reset the chart.
            if (period instanceof JForexPeriod && !period.equals(chartController.getChartState().getJForexPeriod())) {
                chartController.setJForexPeriod((JForexPeriod) period);
            }
        } else if (OFFER_SIDE.equals(command) && source instanceof JComboBox && chartController != null) {
            Object side = ((JComboBox<?>) source).getSelectedItem();
            if (side instanceof OfferSide && side != chartController.getChartState().getOfferSide()) {
                chartController.setOfferSide((OfferSide) side);
            }
        } else if (source instanceof AbstractButton) {
            // Every other button event reaches switchButton with the button's toggle state. Its
            // command decides the action, and unknown commands do nothing.
            switchButton(command, ((AbstractButton) source).isSelected(), chartController);
        }
    }

    private void switchButton(String command, boolean selected, ChartController chartController) {
        if (VERTICAL_SHIFT.equals(command)) {
            // A selected button turns vertical movement off, and an unselected one turns it back
            // on. This runs before the null check because it goes through the charts controller by
            // chart id.
            ddsChartsController.setVerticalChartMovementEnabled(chartId, !selected);
        } else if (chartController == null) {
            return;
        } else if (CURSOR.equals(command)) {
            chartController.getChartState().setMouseCrossCursorVisible(selected);
            // Only a state flag changes, so the chart content is refreshed to show or hide the
            // cross cursor at once.
            chartController.getGuiRefresher().refreshAllContent();
        } else if (AUTOSHIFT.equals(command)) {
            chartController.getChartState().setChartShiftActive(selected);
            // Switching auto shift on moves the view to the last tick straight away. Switching it
            // off leaves the view where it is.
            if (selected) {
                chartController.shiftToLastTick();
            }
        } else if (INSTANT_ORDER.equals(command)) {
            showInstantOrderPanel(selected, chartController);
        }
    }

    /**
     * Puts the instant order panel over the chart, or takes it away; the chart remembers whether
     * it shows.
     */
    private void showInstantOrderPanel(boolean show, ChartController chartController) {
        ChartBean chartBean = chartController.getChartBean();
        JLayeredPane pane = chartController.getGuiRefresher().getChartsLayeredPane();
        // Both guards make a repeated show or hide leave the panel alone, so a second show never
        // adds a second panel. Instrument 0 is the chart's main instrument.
        if (show && instantChartWidgetPanel == null) {
            instantChartWidgetPanel = new InstantChartWidgetPanel(chartBean.getInstantChartWidgetWrapper(), chartId,
                    chartController.getChartState().getInstrument(0));
            // PALETTE_LAYER lies above JLayeredPane's default layer, so the panel is drawn over
            // components on the default layer.
            pane.add(instantChartWidgetPanel, JLayeredPane.PALETTE_LAYER);
            instantChartWidgetPanel.initLocation();
        } else if (!show && instantChartWidgetPanel != null) {
            pane.remove(instantChartWidgetPanel);
            instantChartWidgetPanel.dispose();
            instantChartWidgetPanel = null;
        }
        // The wrapper's visible flag follows the button on every call, even when the panel itself
        // was already in the requested state.
        chartBean.getInstantChartWidgetWrapper().setVisible(show);
        pane.revalidate();
        pane.repaint();
    }

    /**
     * Shows the instrument in the chart; an exotic instrument not yet subscribed needs its
     * disclaimer accepted first.
     */
    public void selectInstrument(Instrument instrument) {
        // A null instrument, or the one already at index 0, returns early. Choosing the current
        // instrument again neither subscribes it again nor opens the disclaimer.
        if (instrument == null || Objects.equals(instrument, ddsChartsController.getInstruments(chartId)[0])) {
            return;
        }
        pendingInstrument = instrument;
        // The disclaimer is needed only when all three hold: the instrument is not subscribed, the
        // availability manager exists, and it reports the instrument as exotic. In every other
        // case the instrument is applied at once.
        if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument) && InstrumentAvailabilityManager.getInstance() != null
                && InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
            DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog().showDialog(this);
        } else {
            subscribeInstrument();
        }
    }

    @Override
    public void subscribeInstrument() {
        Instrument instrument = pendingInstrument;
        if (instrument == null) {
            return;
        }
        // The instrument is subscribed before it is set on the chart's slot 0.
        InstrumentSubscriptionUtils.subscribe(instrument);
        ddsChartsController.setInstrument(chartId, 0, instrument);
        if (instantChartWidgetPanel != null) {
            // Keeps the instant order panel on the same instrument as the chart.
            instantChartWidgetPanel.setInstrument(instrument);
        }
    }

    public void dispose() {
        // Only disposes the panel and drops the reference; it does not remove the panel from the
        // layered pane. ChartToolBar.dispose calls this.
        if (instantChartWidgetPanel != null) {
            instantChartWidgetPanel.dispose();
            instantChartWidgetPanel = null;
        }
    }
}
