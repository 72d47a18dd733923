/*
 * Shows periods in a JList whose DefaultListModel is the only store of the list. setPeriods
 * replaces the contents, getPeriods copies them out, and removals match by equality. Adding sorts
 * the whole list through the client settings storage when GreedContext has one, so a new entry
 * lands at its place in the storage's order instead of at the end.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The periods offered in the charts' period list, kept in the storage's order.
 */
public class CustomPeriodListPanel extends CommonPanel {

    private static final long serialVersionUID = 1L;

    private final DefaultListModel<JForexPeriod> model = new DefaultListModel<JForexPeriod>();
    private final JList<JForexPeriod> periodsList = new JList<JForexPeriod>(model);

    public CustomPeriodListPanel() {
        super(new BorderLayout());
        periodsList.setCellRenderer(new CustomPeriodsRenderer());
        add(new JScrollPane(periodsList), BorderLayout.CENTER);
    }

    public JList<JForexPeriod> getPeriodsList() {
        return periodsList;
    }

    public void setPeriods(List<JForexPeriod> periods) {
        model.clear();
        for (JForexPeriod period : periods) {
            model.addElement(period);
        }
    }

    public List<JForexPeriod> getPeriods() {
        // Collections.list copies the elements into a new ArrayList, so callers can change the
        // result without touching the model.
        return Collections.list(model.elements());
    }

    public List<JForexPeriod> getPresentedPeriods() {
        return getPeriods();
    }

    public boolean periodAlreadyAdded(JForexPeriod period) {
        return model.contains(period);
    }

    /**
     * Adds the period at its place in the storage's order and selects it.
     */
    public void addPeriod(JForexPeriod period) {
        // No duplicate check is made here; periodAlreadyAdded answers that question separately.
        List<JForexPeriod> periods = new ArrayList<JForexPeriod>(getPeriods());
        periods.add(period);
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // Without a storage the new period simply goes last.
        setPeriods(storage == null ? periods : storage.sortChartPeriods(periods));
        // Passing true scrolls the list so that the added period is visible.
        periodsList.setSelectedValue(period, true);
    }

    public List<JForexPeriod> getSelectedPeriods() {
        return periodsList.getSelectedValuesList();
    }

    public void removePeriods(List<JForexPeriod> periods) {
        for (JForexPeriod period : periods) {
            // removeElement drops only the first equal entry for each given period.
            model.removeElement(period);
        }
    }
}
