/*
 * Refills a period combo box from the chart periods kept in the client settings storage and
 * reports the new list and selection to an update listener. getTimeSessions reads the stored chart
 * periods. periodsChanged adds the four standard periods when missing and sorts the list through
 * the storage's sortChartPeriods by converting to JForexPeriod and back. It then reloads the combo
 * and restores the earlier selection where it can. The combo and listener are passed in; the
 * storage comes from GreedContext under "settingsStorage".
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.period.ITimeSessionCmbItemUpdateListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class TimeSessionChangeListener {

    private JComboBox<Period> periodsCmb;
    /**
     * Looked up at construction, so GreedContext must already hold "settingsStorage" when this
     * listener is created.
     */
    private ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
    private ITimeSessionCmbItemUpdateListener updateListener;
    
    public TimeSessionChangeListener(JComboBox<Period> periodsCmb, ITimeSessionCmbItemUpdateListener updateListener){
        this.periodsCmb = periodsCmb;
        this.updateListener = updateListener;
    }
    
    /**
     * Appends missing defaults to the passed list, so that list must be modifiable; the ArrayList
     * from getTimeSessions is.
     */
    public void periodsChanged(List<Period> newPeriods) {

        // Read before removeAllItems(), which clears the selection.
        Period selectedPeriod = (Period) periodsCmb.getSelectedItem();
        periodsCmb.removeAllItems();
        
        // Presence is checked by interval only, so any stored period with the same interval as
        // ONE_HOUR counts as present and no second entry is added.
        if (!containsCompareWithoutTimeZone (newPeriods,Period.TICK)) {
            newPeriods.add(Period.TICK);
        }
        if (!containsCompareWithoutTimeZone (newPeriods,Period.ONE_MIN)) {
            newPeriods.add(Period.ONE_MIN);
        }
        if (!containsCompareWithoutTimeZone (newPeriods,Period.ONE_HOUR)) {
            newPeriods.add(Period.ONE_HOUR);
        }
        if (!containsCompareWithoutTimeZone (newPeriods,Period.DAILY)) {
            newPeriods.add(Period.DAILY);
        }
        
        List<JForexPeriod> jfPeriods = convertPeriodsToJFPeriods(newPeriods);
        jfPeriods = ((ClientSettingsStorage)GreedContext.get("settingsStorage")).sortChartPeriods(jfPeriods);
        newPeriods = convertJForexPeriodsToPeriods(jfPeriods);
        for (Period p : newPeriods) {
            periodsCmb.addItem(p);
        }
        // Index 0 is reported when the old selection is absent from the new list; otherwise it is
        // the index of its first equal entry.
        int selectedIndex = 0;
        if (newPeriods.contains(selectedPeriod)) {
            for (int x=0; x<newPeriods.size(); x++) {
                Period pp = newPeriods.get(x);
                if (pp.equals(selectedPeriod)) {
                    selectedIndex = x;
                    break;
                }
            }
        }
        periodsCmb.setSelectedItem(selectedPeriod);
        updateListener.updateListSelectionForTimeSessionCmb(newPeriods, selectedIndex);
    }
    
    /**
     * TICK maps to the TICKS data type and every other period to TIME_PERIOD_AGGREGATION, the two
     * types getTimeSessions keeps.
     */
    private List<JForexPeriod> convertPeriodsToJFPeriods(List<Period> newPeriods) {
        List<JForexPeriod> jfPeriods = new ArrayList<JForexPeriod>();
        if (newPeriods == null) {
            return jfPeriods;
        }

        for (Period period : newPeriods) {
            if (Period.TICK.equals(period)) {
                jfPeriods.add(new JForexPeriod(DataType.TICKS, Period.TICK));
            } else {
                jfPeriods.add(new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, period));
            }
        }
        return jfPeriods;
    }
    private List<Period> convertJForexPeriodsToPeriods(List<JForexPeriod> jfPeriods) {
        List<Period> periods = new ArrayList<Period>();
        if (jfPeriods == null) {
            return periods;
        }

        for (JForexPeriod jfPeriod : jfPeriods) {
            periods.add(jfPeriod.getPeriod());
        }
        return periods;
    }
    /**
     * Returns false for a null period or an empty list; otherwise true if any entry has the same
     * getInterval().
     */
    private boolean containsCompareWithoutTimeZone(List<Period> periods, Period period) {
        for (Period pp : periods) {
            if (period == null) {
                return false;
            }
            if (pp.getInterval() == period.getInterval()) {
                return true;
            }
        }
        return false;
    }
    public void periodsChanged() {
        periodsChanged(getTimeSessions());
    }

    /**
     * Keeps only tick and time-aggregation entries and maps a null period to TICK. It drops
     * repeats by equals, keeping first-occurrence order. A null result from storage gives an empty
     * list.
     */
    public List<Period> getTimeSessions() {
        List<JForexPeriod> jfPeriods = settingsStorage.restoreChartPeriods();
        List<Period> timePeriods = new ArrayList<Period>();
        if (jfPeriods != null) {
            for (JForexPeriod jfPeriod : jfPeriods) {
                if (!DataType.TICKS.equals(jfPeriod.getDataType()) && !DataType.TIME_PERIOD_AGGREGATION.equals(jfPeriod.getDataType())) {
                    continue;
                }
                Period pp = jfPeriod.getPeriod();
                if (pp == null) {
                    pp = Period.TICK;
                }
                if (!timePeriods.contains(pp)) {
                    timePeriods.add(pp);
                }
            }
        }
        return timePeriods;

    }
}
