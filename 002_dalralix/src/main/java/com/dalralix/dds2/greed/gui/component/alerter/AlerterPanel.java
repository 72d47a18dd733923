/*
 * Shows the alerts kept by AlertsManager in a scrollable table with a toolbar above it, and keeps
 * that table in step with the manager. The constructor first fills the table model from the
 * manager's current list, then registers the panel as an alerts listener, so later additions,
 * edits and deletions reach the model one at a time; clear() removes that registration. Each
 * change also refreshes the toolbar's alert group choices. load and save carry the toolbar's
 * status selection and filter text through a Properties object under two fixed keys.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertsListener;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Properties;

import javax.swing.JScrollPane;

/**
 * Manages PriceAlerter alerter tab.
 */
public class AlerterPanel extends CommonPanel implements AlertsListener
{

    /**
     * Properties key for the toolbar's selected alert status; save writes it only when a status is
     * selected.
     */
    private static final String ALERT_STATUS = "alertStatus";

    /**
     * Properties key for the toolbar filter text; load falls back to an empty string when the key
     * is absent.
     */
    private static final String FILTER_TEXT = "filterText";

    /**
     * Alert table.
     */
    private AlerterTable alerterTable;

    /**
     * Alerter toolbar panel.
     */
    private AlerterToolbarPanel alerterToolbarPanel;

    /**
     * Construct an alerter panel.
     */
    public AlerterPanel()
    {
        setLayout(new BorderLayout());
        setLafPropertyBackground("CommonPanel.toolbar");

        alerterTable = new AlerterTable(new AlerterTableModel());
        // The toolbar is given the table it works on, so the table has to be built first.
        alerterToolbarPanel = new AlerterToolbarPanel(alerterTable);

        JScrollPane scrollPane = new CommonScrollPane(alerterTable);
        // The scroll pane and its viewport are made non-opaque so the toolbar background set above
        // shows through behind the table.
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        add(alerterToolbarPanel, BorderLayout.PAGE_START);
        add(scrollPane, BorderLayout.CENTER);

        // Existing alerts go into the model before the listener is registered, and the group combo
        // box is refreshed once after this bulk load rather than once per alert.
        loadAlerts();
        alerterToolbarPanel.updateAlertGroupsComboBoxModel();

        AlertsManager.getInstance().registerAlertsListener(this);
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    /**
     * Clear the object.
     */
    public void clear()
    {
        // Only the alerts listener is removed here; the appearance theme listener added in the
        // constructor is left as it is.
        AlertsManager.getInstance().unregisterAlertsListener(this);
    }

    /**
     * Load the alerts into the table model.
     */
    private void loadAlerts()
    {
        List<Alert> alerts = AlertsManager.getInstance().getAlerts();
        for (Alert alert : alerts)
        {
            alerterTable.getModel().addAlert(alert);
        }
    }

    @Override
    public void alertAdded(Alert alert)
    {
        alerterTable.getModel().addAlert(alert);
        // Adding a row can change what the check column header should show, so it is recomputed
        // after the model changes.
        alerterTable.updateCheckColumnHeader();
        alerterToolbarPanel.updateAlertGroupsComboBoxModel();
    }

    @Override
    public void alertEdited(Alert alert)
    {
        alerterTable.getModel().editAlert(alert);
        // Unlike add and delete, an edit leaves the check column header alone and only refreshes
        // the group choices.
        alerterToolbarPanel.updateAlertGroupsComboBoxModel();
    }

    @Override
    public void alertDeleted(Alert alert)
    {
        alerterTable.getModel().deleteAlert(alert);
        alerterTable.updateCheckColumnHeader();
        alerterToolbarPanel.updateAlertGroupsComboBoxModel();
    }

    /**
     * Gets the table.
     * 
     * @return AlerterTable
     */
    public AlerterTable getTable()
    {
        return alerterTable;
    }

    public void load(Properties properties)
    {
        // When no status was saved, null is passed on to the toolbar unchanged.
        String selectedAlertStatus = properties.getProperty(ALERT_STATUS, null);
        alerterToolbarPanel.setSelectedAlertStatus(selectedAlertStatus);

        String enteredFilterText = properties.getProperty(FILTER_TEXT, "");
        alerterToolbarPanel.setEnteredFilterText(enteredFilterText);
    }

    public void save(Properties properties)
    {
        String selectedAlertStatus = alerterToolbarPanel.getSelectedAlertStatus();
        // A null status is skipped because Properties, being a Hashtable, throws
        // NullPointerException on a null value.
        if (selectedAlertStatus != null)
        {
            properties.put(ALERT_STATUS, selectedAlertStatus);
        }

        properties.put(FILTER_TEXT, alerterToolbarPanel.getEnteredFilterText());
    }
}
