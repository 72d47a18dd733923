/*
 * Builds an instrument combo, a period combo, one side combo per data type named in ComboBoxType,
 * and one toggle button per ButtonType, all sending their events to a shared
 * ButtonPanelActionListener. Combo events pass through a filter that drops them while applying is
 * set, so applyChartBean and refreshInstrComboBoxSelectedEntry can set selections from the chart
 * without sending them back to it. The constructor subscribes to PeriodProcessControl so the
 * period list is rebuilt when the settings change. dispose unsubscribes and disposes the listener,
 * and must be called when the toolbar is discarded.
 */
package com.dalralix.dds2.greed.gui.component.chart.toolbar;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.listener.ChartModeChangeListener;
import com.dalralix.charts.listener.DisableEnableListener;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.chart.buttons.ButtonPanelActionListener;
import com.dalralix.dds2.greed.gui.component.settings.period.IPeriodProcessListener;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodProcessControl;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxSmall;
import com.dalralix.dds2.greed.gui.component.widget.instant.WidgetToolbarCurrencyPairComboBoxSmall;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.toolbar.WidgetResizableToolbar;
import com.dalralix.ui.components.toolbar.WidgetResizableToolbarButton;
import com.dalralix.ui.components.toolbar.WidgetToolbarComboBox;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

/**
 * The toolbar above a chart: its instrument, period and (for the chart's data type) side, and the
 * cursor, vertical shift, auto shift and instant order switches. The choices go to the chart
 * through the ButtonPanelActionListener; applyChartBean shows the chart's state.
 */
public class ChartToolBar extends WidgetResizableToolbar implements DisableEnableListener, ChartModeChangeListener, IPeriodProcessListener {

    private static final long serialVersionUID = 1L;

    /**
     * PERIODS has no data type. Every other constant stands for one data type's side combo, and
     * its name() becomes that combo's name.
     */
    public enum ComboBoxType {
        PERIODS(null),
        TIME_AGGREAGTION_OFFER_SIDE(DataType.TIME_PERIOD_AGGREGATION),
        TICK_BAR_OFFER_SIDE(DataType.TICK_BAR),
        PRICE_RANGE_OFFER_SIDE(DataType.PRICE_RANGE_AGGREGATION),
        POINT_AND_FIGURE_OFFER_SIDE(DataType.POINT_AND_FIGURE),
        RENKO_OFFER_SIDE(DataType.RENKO),
        KAGI_OFFER_SIDE(DataType.KAGI),
        NLINE_BREAK_OFFER_SIDE(DataType.LINE_BREAK);

        private final DataType dataType;

        ComboBoxType(DataType dataType) {
            this.dataType = dataType;
        }

        /**
         * The data type whose side this combo box chooses (null for the periods).
         */
        public DataType getDataType() {
            return dataType;
        }
    }

    /**
     * Each button holds its icon file, its tooltip key and an action command taken from
     * ButtonPanelActionListener's constants, so that switchButton can tell the buttons apart.
     */
    public enum ButtonType {
        INSTANT_ORDER("toolbar_instant_order.png", "instant.order.tooltip", ButtonPanelActionListener.INSTANT_ORDER),
        CURSOR("toolbar_cursor.png", "tooltip.switch.cursor", ButtonPanelActionListener.CURSOR),
        VERTICAL_SHIFT("toolbar_locked.png", "tooltip.vertical", ButtonPanelActionListener.VERTICAL_SHIFT),
        AUTOSHIFT("toolbar_shift_horizontal.png", "tooltip.auto.shift", ButtonPanelActionListener.AUTOSHIFT);

        private final String iconName;
        private final String tooltipKey;
        private final String actionCommand;

        ButtonType(String iconName, String tooltipKey, String actionCommand) {
            this.iconName = iconName;
            this.tooltipKey = tooltipKey;
            this.actionCommand = actionCommand;
        }
    }

    private final ButtonPanelActionListener actionListener;
    private final CurrencyPairComboBoxSmall instrumentsComboBox;
    /**
     * Side combos for every data type exist side by side; applyChartBean makes at most one of them
     * visible.
     */
    private final Map<ComboBoxType, JComboBox<?>> comboBoxes = new EnumMap<ComboBoxType, JComboBox<?>>(ComboBoxType.class);
    private final Map<ButtonType, WidgetResizableToolbarButton> buttons = new EnumMap<ButtonType, WidgetResizableToolbarButton>(ButtonType.class);

    private ChartBean chartBean;
    /**
     * True only while selections are set from the chart bean. Every combo listener checks it
     * before passing an event on.
     */
    private boolean applying;

    public ChartToolBar(ChartBean chartBean, ButtonPanelActionListener actionListener) {
        this.chartBean = chartBean;
        this.actionListener = actionListener;

        // the toolbar's layout places only its own kind of items
        instrumentsComboBox = new WidgetToolbarCurrencyPairComboBoxSmall(chartBean.getId(), "instrument", "column.instrument", false);
        instrumentsComboBox.setActionCommand(ButtonPanelActionListener.INSTRUMENT);
        // The filter drops combo events fired while the chart's own state is being shown, which
        // would otherwise be sent back to the chart as user choices.
        instrumentsComboBox.addActionListener(e -> {
            if (!applying) {
                actionListener.actionPerformed(e);
            }
        });
        add(instrumentsComboBox);

        WidgetToolbarComboBox<JForexPeriod> periods = new WidgetToolbarComboBox<JForexPeriod>(null, "period", "column.period");
        periods.setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // Periods are listed by their short localized name; any other value is rendered as
                // it is.
                Object text = value instanceof JForexPeriod ? ChartsLocalizator.localizeShort((JForexPeriod) value) : value;
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        addComboBox(ComboBoxType.PERIODS, periods, ButtonPanelActionListener.PERIOD);
        // One side combo is made per data type, each holding all OfferSide values and sharing the
        // OFFER_SIDE command. Which one is visible is decided in applyChartBean.
        for (ComboBoxType type : ComboBoxType.values()) {
            if (type.getDataType() != null) {
                WidgetToolbarComboBox<OfferSide> side = new WidgetToolbarComboBox<OfferSide>(null, type.name(), "label.side");
                side.setModel(new DefaultComboBoxModel<OfferSide>(OfferSide.values()));
                addComboBox(type, side, ButtonPanelActionListener.OFFER_SIDE);
            }
        }
        for (ButtonType type : ButtonType.values()) {
            WidgetResizableToolbarButton button = new WidgetResizableToolbarButton(ImageFactory.getResizedIcon(type.iconName), type.tooltipKey, true);
            button.getButton().setActionCommand(type.actionCommand);
            // Buttons are wired straight to the listener without the applying filter, since
            // applyChartBean never changes their state.
            button.getButton().addActionListener(actionListener);
            buttons.put(type, button);
            add(button);
        }
        // Runs last because applyChartBean reads every combo from the map.
        applyChartBean(chartBean);
        PeriodProcessControl.subscribeListener(this);
    }

    private void addComboBox(ComboBoxType type, JComboBox<?> comboBox, String actionCommand) {
        comboBox.setActionCommand(actionCommand);
        comboBox.addActionListener(e -> {
            if (!applying) {
                actionListener.actionPerformed(e);
            }
        });
        comboBoxes.put(type, comboBox);
        add(comboBox);
    }

    public CurrencyPairComboBoxSmall getInstrumentsComboBox() {
        return instrumentsComboBox;
    }

    public JComboBox getComboBox(ComboBoxType type) {
        return comboBoxes.get(type);
    }

    public JComponent getButton(ButtonType type) {
        return buttons.get(type);
    }

    /**
     * The combo box that chooses the side of that data type, null for ticks (both sides show).
     */
    static ComboBoxType getOfferSideComboBoxType(DataType dataType) {
        // PERIODS is skipped by the null check. For example, RENKO gives RENKO_OFFER_SIDE, while
        // null or a data type without a constant gives null.
        for (ComboBoxType type : ComboBoxType.values()) {
            if (type.getDataType() != null && type.getDataType() == dataType) {
                return type;
            }
        }
        return null;
    }

    /**
     * The periods of the charts' period list, with the chart's own period where it is missing.
     */
    static List<JForexPeriod> getPeriods(List<JForexPeriod> stored, JForexPeriod chartPeriod) {
        // The stored list is copied, so it is never changed here. The chart's period is appended
        // only if absent: stored [1 min, 1 hour] with a chart on 4 hours gives [1 min, 1 hour, 4
        // hours]. A null period leaves the copy as it was.
        List<JForexPeriod> periods = new ArrayList<JForexPeriod>(stored);
        if (chartPeriod != null && !periods.contains(chartPeriod)) {
            periods.add(chartPeriod);
        }
        return periods;
    }

    /**
     * Shows the chart's instrument, period and side without sending them back to the chart.
     */
    @SuppressWarnings("unchecked")
    public void applyChartBean(ChartBean bean) {
        chartBean = bean;
        // The flag is cleared in finally, so an exception cannot leave the combos' events muted
        // for good.
        applying = true;
        try {
            instrumentsComboBox.setSelectedInstrument(bean.getInstruments()[0]);
            ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            // Without a settings storage the list holds only the chart's own period.
            List<JForexPeriod> stored = storage == null ? new ArrayList<JForexPeriod>() : storage.restoreChartPeriods();
            JComboBox<JForexPeriod> periods = (JComboBox<JForexPeriod>) comboBoxes.get(ComboBoxType.PERIODS);
            periods.setModel(new DefaultComboBoxModel<JForexPeriod>(getPeriods(stored, bean.getJForexPeriod()).toArray(new JForexPeriod[0])));
            periods.setSelectedItem(bean.getJForexPeriod());
            // A null period gives a null data type, so no side combo matches and all of them are
            // hidden.
            DataType dataType = bean.getJForexPeriod() == null ? null : bean.getJForexPeriod().getDataType();
            ComboBoxType sideType = getOfferSideComboBoxType(dataType);
            for (ComboBoxType type : ComboBoxType.values()) {
                if (type.getDataType() != null) {
                    JComboBox<?> comboBox = comboBoxes.get(type);
                    comboBox.setVisible(type == sideType);
                    // Every side combo gets the chart's side, hidden ones too, so whichever combo
                    // turns visible later already shows it.
                    comboBox.setSelectedItem(bean.getOfferSide());
                }
            }
        } finally {
            applying = false;
        }
        render();
    }

    public void changeInstrument(Instrument instrument) {
        // Unlike refreshInstrComboBoxSelectedEntry, this leaves applying false, so any action
        // event the combo fires goes on to the listener.
        instrumentsComboBox.setSelectedInstrument(instrument);
    }

    /**
     * Shows the chart's instrument again (after the user refused an exotic instrument).
     */
    public void refreshInstrComboBoxSelectedEntry() {
        // Muted so that putting the chart's instrument back does not send it to the listener as a
        // new choice.
        applying = true;
        try {
            instrumentsComboBox.setSelectedInstrument(chartBean.getInstruments()[0]);
        } finally {
            applying = false;
        }
    }

    @Override
    public void disabled() {
        setControlsEnabled(false);
    }

    @Override
    public void enabled() {
        setControlsEnabled(true);
    }

    /**
     * The instrument combo, every combo and every button are switched together.
     */
    private void setControlsEnabled(boolean enabled) {
        instrumentsComboBox.setEnabled(enabled);
        for (JComboBox<?> comboBox : comboBoxes.values()) {
            comboBox.setEnabled(enabled);
        }
        for (WidgetResizableToolbarButton button : buttons.values()) {
            button.getButton().setEnabled(enabled);
        }
    }

    /**
     * The toolbar has no drawing controls; nothing changes while the chart draws.
     */
    @Override
    public void drawingModeChanged(boolean drawing) {
    }

    /**
     * The period list follows the periods chosen in the settings.
     */
    @Override
    public void consumeProcess(PeriodProcessControl.ProcessName processName, List<JForexPeriod> data) {
        // Other process names are ignored, and the data is unused. The list is read again from
        // settings storage and applied with the last bean shown.
        if (processName == PeriodProcessControl.ProcessName.PERIODS_CHANGED) {
            applyChartBean(chartBean);
        }
    }

    @Override
    public void consumeProcess(PeriodProcessControl.ProcessName processName) {
        // The single-argument form passes null data to the two-argument handler.
        consumeProcess(processName, null);
    }

    public void dispose() {
        // Unsubscribing stops PeriodProcessControl from calling this toolbar. Disposing the
        // listener releases the instant order panel.
        PeriodProcessControl.unsubscribeListener(this);
        actionListener.dispose();
    }
}
