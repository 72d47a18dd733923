/*
 * Keeps a period combo box in step with the saved chart periods, limited to tick and
 * time-aggregation entries. The settings storage is looked up in GreedContext when the object is
 * built, and periodsChanged refills the combo from getRenkoSessions while trying to keep the
 * earlier choice.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class RenkoSessionChangeListener {

    private JComboBox periodsCmb;

    private ClientSettingsStorage settingsStorage;

    public RenkoSessionChangeListener(final JComboBox periodsCmb) {
        // Cast to ClientSettingsStorage, so the context entry must have that type.
        this.settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        this.periodsCmb = periodsCmb;
    }

    public void periodsChanged() {
        Period selectedPeriod = (Period) periodsCmb.getSelectedItem();
        // The current selection is read before clearing, because removeAllItems empties the list
        // and the choice would otherwise be lost.
        periodsCmb.removeAllItems();

        List<Period> periods = getRenkoSessions();
        for (Period p : periods) {
            periodsCmb.addItem(p);
        }

        // Restores the earlier choice after the refill, so a saved period that is still listed
        // stays selected.
        periodsCmb.setSelectedItem(selectedPeriod);
    }

    /**
     * Returns periods in first-seen order without duplicates, or an empty list when nothing is
     * stored; for example TICKS with no period, ONE_MIN twice and a RENKO entry give [TICK,
     * ONE_MIN].
     */
    public List<Period> getRenkoSessions() {
        List<JForexPeriod> jfPeriods = settingsStorage.restoreChartPeriods();
        List<Period> timePeriods = new ArrayList<Period>();
        if (jfPeriods != null) {
            for (JForexPeriod jfPeriod : jfPeriods) {
                if (DataType.TICKS.equals(jfPeriod.getDataType()) || DataType.TIME_PERIOD_AGGREGATION.equals(jfPeriod.getDataType())) {
                    Period pp = jfPeriod.getPeriod();
                    // A tick entry stored without a period is listed as Period.TICK.
                    if (pp == null) {
                        pp = Period.TICK;
                    }
                    if (!timePeriods.contains(pp)) {
                        timePeriods.add(pp);
                    }
                }

            }
        }
        return timePeriods;
    }

}
