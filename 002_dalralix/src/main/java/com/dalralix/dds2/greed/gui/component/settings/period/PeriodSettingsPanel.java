/*
 * Holds two sub tabs, a period list editor and a calculation settings editor, and gives both this
 * panel and the parent frame. The sub tabs record what they changed through the two flag setters.
 * applySettings saves and broadcasts the period list only when its flag is set, but it always
 * passes the calculation settings to their panel. resetFields reloads the period list before
 * giving its periods to the calculation panel, and then clears both flags.
 */
package com.dalralix.dds2.greed.gui.component.settings.period;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.component.settings.period.panel.CalculationSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.period.panel.PeriodPanel;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * The period preferences: the periods of the charts' period list, and how the price based periods
 * are calculated. Each sub tab tells what it changed, so only that is saved.
 */
public class PeriodSettingsPanel extends AbstractSettingsPanel {

    private static final long serialVersionUID = 1L;

    /**
     * These keys serve as the sub tab titles and are also handed to the sub panels; setSelectedTab
     * compares tab titles against them.
     */
    public static final String PERIOD_SELECTION_KEY = "custom.period.selection";
    public static final String CALCULATION_SETTINGS_KEY = "custom.calculation.settings";

    /**
     * getDefaultPeriods returns the periods in this order.
     */
    private static final Period[] DEFAULT_PERIODS = {Period.TICK, Period.ONE_MIN, Period.FIVE_MINS, Period.TEN_MINS,
        Period.FIFTEEN_MINS, Period.THIRTY_MINS, Period.ONE_HOUR, Period.FOUR_HOURS, Period.DAILY, Period.WEEKLY, Period.MONTHLY};

    private CommonTabbedPane tabbedPane;
    private PeriodPanel periodPanel;
    private CalculationSettingsPanel calculationSettingsPanel;
    private boolean calculationSettingsChanged;
    private boolean customPeriodSelectionSettingsChanged;

    public PeriodSettingsPanel(SettingsTabbedFrame parent) {
        super(parent);
    }

    /**
     * The time periods the period list starts with.
     */
    public static List<JForexPeriod> getDefaultPeriods() {
        List<JForexPeriod> periods = new ArrayList<JForexPeriod>();
        for (Period period : DEFAULT_PERIODS) {
            // Only TICK becomes tick data; every other period becomes a time period aggregation,
            // so ONE_HOUR, for example, gives (TIME_PERIOD_AGGREGATION, ONE_HOUR).
            periods.add(new JForexPeriod(Period.TICK.equals(period) ? DataType.TICKS : DataType.TIME_PERIOD_AGGREGATION, period));
        }
        return periods;
    }

    @Override
    protected void build() {
        setLayout(new BorderLayout());
        tabbedPane = new CommonTabbedPane();
        // getDefaultPeriods builds a new list on each call, so the period panel gets a list of its
        // own.
        periodPanel = new PeriodPanel(PERIOD_SELECTION_KEY, getDefaultPeriods(), parent, this);
        calculationSettingsPanel = new CalculationSettingsPanel(CALCULATION_SETTINGS_KEY, parent, this);
        tabbedPane.addTabWithDefaultTabComponent(PERIOD_SELECTION_KEY, periodPanel, 180);
        tabbedPane.addTabWithDefaultTabComponent(CALCULATION_SETTINGS_KEY, calculationSettingsPanel, 180);
        add(tabbedPane, BorderLayout.CENTER);
    }

    /**
     * Selects the sub tab of that title key.
     */
    public void setSelectedTab(String titleKey) {
        // The loop does not stop at a match, so when several titles match, the last one stays
        // selected; when none matches, the selection is left unchanged.
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            if (tabbedPane.getTitleAt(i).equals(titleKey)) {
                tabbedPane.setSelectedIndex(i);
            }
        }
    }

    /**
     * Sub tabs call this to enable the frame's Apply button.
     */
    public void settingsChanged() {
        parent.settingsChanged(true);
    }

    public boolean isCalculationSettingsChanged() {
        return calculationSettingsChanged;
    }

    public void setCalculationSettingsChanged(boolean changed) {
        calculationSettingsChanged = changed;
    }

    public boolean isCustomPeriodSelectionSettingsChanged() {
        return customPeriodSelectionSettingsChanged;
    }

    public void setCustomPeriodSelectionSettingsChanged(boolean changed) {
        customPeriodSelectionSettingsChanged = changed;
    }

    @Override
    public void resetFields() {
        // The period list must be reloaded before its periods are read on the next line.
        periodPanel.reset();
        // the time sessions offered: the stored time periods with tick, 1 min, 1 hour and daily
        calculationSettingsPanel.updateAvailablePeriods(periodPanel.getPresentedPeriods());
        calculationSettingsPanel.resetFields();
        // The values just loaded match storage, so nothing is pending.
        calculationSettingsChanged = false;
        customPeriodSelectionSettingsChanged = false;
    }

    @Override
    public boolean verifySettings() {
        // The period list is never checked; only the calculation settings can reject input.
        return calculationSettingsPanel.verifySettings();
    }

    /**
     * A changed period list is saved and announced (PERIODS_CHANGED) to the charts' period lists.
     */
    @Override
    public void applySettings() {
        // Skipping an unchanged list avoids saving it again and firing PERIODS_CHANGED on every
        // Apply.
        if (customPeriodSelectionSettingsChanged) {
            List<JForexPeriod> periods = periodPanel.getPresentedPeriods();
            ((ClientSettingsStorage) GreedContext.get("settingsStorage")).saveChartPeriods(periods);
            PeriodProcessControl.fireProcessEvent(PeriodProcessControl.ProcessName.PERIODS_CHANGED, periods);
            // Cleared so that a second Apply without edits does not save the list again.
            customPeriodSelectionSettingsChanged = false;
        }
        // This runs whether or not calculationSettingsChanged is set; the flag is only cleared
        // here.
        calculationSettingsPanel.applySettings();
        calculationSettingsChanged = false;
    }

    @Override
    public void resetToDefaults() {
        // Both sub tabs get their defaults here; the frame enables Apply itself after this call.
        periodPanel.resetToDefaults();
        calculationSettingsPanel.resetToDefaults();
    }
}
