/*
 * Wraps the shared strategies panel from the layout manager in a bottom-docked widget and refuses
 * to build on contest accounts. Construction restores the toolbar filter text from client
 * settings. It then registers a listener that selects the matching strategy when an editor widget
 * is selected, and fires the created event before reinitialising the pane. The filter text is
 * written back to settings on both save and dispose. dispose also unregisters the listener and
 * disposes the pane. Errors while reading or writing the filter are logged, not thrown.
 */
package com.dalralix.dds2.greed.gui.component.widget.strategies;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.component.strategy.tab.toolbar.StrategiesToolbar;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrategiesWidget extends AbstractWidget {
    private static final Logger LOGGER = LoggerFactory.getLogger(StrategiesWidget.class);

    /**
     * Kept in a field so that dispose can remove this exact listener instance.
     */
    private WidgetEventAdapter widgetSelectionListener;

    /** Stores content pane. Like strategy list, toolbar and so on. */
    private StrategiesContentPane contentPane;

    public StrategiesWidget(Integer panelId) {
        super(panelId, "tab.strategies");

        // The check runs after the super constructor, so a contest account fails with
        // IllegalStateException before any content is set.
        if (GreedContext.isContest()) {
            throw new IllegalStateException("Cannot load strategies widget for Contest account");
        }

        JForexClientFormLayoutManager layoutManager =
            (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        contentPane = layoutManager.getStrategiesPanel();
        setContentPanel(contentPane);

        this.toolbar.setVisible(false);

        containerType = ContainerType.BOTTOM;

        // The filter is restored before the created event and before reinit, so the pane
        // reinitialises with the saved filter text already in place.
        restoreStrategiesFilterKey();
        subscribe();

        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);
        contentPane.reinit(); // reinit after event
    }

    private void subscribe() {
        widgetSelectionListener = new WidgetEventAdapter() {

            @Override
            public void onWidgetSelected(IWidget widget) {
                // A null selection is ignored.
                if (widget == null) {
                    return;
                }

                // Only editor widgets drive selection, and the editor's panel id is passed as the
                // strategy to select.
                if (widget instanceof EditorWidget) {
                    contentPane.selectStrategy(widget.getPanelId());
                }
            }

        };

        GreedContext.getWidgetEventManager().addWidgetEventListener(widgetSelectionListener);
    }

    @Override
    public void dispose() {
        ClientSettingsStorage settingsStorage =
            (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // The filter is read from the pane's toolbar here, before the pane is disposed at the end
        // of this method.
        saveStrategiesFilterKey(settingsStorage);

        super.dispose();
        GreedContext.getWidgetEventManager().removeWidgetEventListener(widgetSelectionListener);

        contentPane.dispose();
    }

    /**
     * {@inheritDoc}
     *
     * Saves strategies filter key
     *
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#save(java.util.Properties)
     */
    @Override
    public void save(Properties properties) {
        super.save(properties);

        ClientSettingsStorage settingsStorage =
            (ClientSettingsStorage) GreedContext.get("settingsStorage");
        saveStrategiesFilterKey(settingsStorage);
    }

    /**
     * Restores strategies filter key
     */
    private void restoreStrategiesFilterKey() {
        // Any exception, including a missing settings storage or toolbar, is logged and leaves the
        // filter field as it was.
        try {
            ClientSettingsStorage settingsStorage =
                (ClientSettingsStorage) GreedContext.get("settingsStorage");
            String restoredFilterKey = settingsStorage.getStrategiesFilterKey();

            StrategiesToolbar strategiesToolbar = contentPane.getToolbar();
            CommonTextField filterTextField = strategiesToolbar.getFilterTextField();
            filterTextField.setText(restoredFilterKey);
        } catch (Exception e) {
            LOGGER.error("Cannot restore strategies filter key. ", e);
        }
    }

    /**
     * Saves strategies filter key
     *
     * @param settingsStorage for save filter key
     */
    private void saveStrategiesFilterKey(ClientSettingsStorage settingsStorage) {
        // Any exception is logged, so a failed save never stops save or dispose from going on.
        try {
            StrategiesToolbar strategiesToolbar = contentPane.getToolbar();
            CommonTextField filterTextField = strategiesToolbar.getFilterTextField();
            String filterKey = filterTextField.getText();

            settingsStorage.saveStrategiesFilterKey(filterKey);
        } catch (Exception e) {
            LOGGER.error("Cannot save strategies filter key. ", e);
        }
    }
}
