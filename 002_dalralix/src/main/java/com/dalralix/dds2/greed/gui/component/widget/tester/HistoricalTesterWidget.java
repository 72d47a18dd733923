/*
 * Wraps a strategy test panel in a widget docked in the bottom container. The panel is either
 * passed in or built from the shared layout manager, then shown inside a borderless scroll pane.
 * On load it is filled from stored settings, and on dispose it is unsubscribed. The widget keeps
 * one panel for its whole life, so load and dispose act on the same instance that the constructor
 * wrapped.
 */
package com.dalralix.dds2.greed.gui.component.widget.tester;

import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.scrollpane.NoBorderScrollPane;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.util.Properties;

import javax.swing.JScrollPane;

public class HistoricalTesterWidget extends AbstractWidget {

    private StrategyTestPanel strategyTestPanel;

    public HistoricalTesterWidget(final Integer panelId) {
        // Passing null makes the two-argument constructor build a panel of its own.
        this(panelId, null);
    }

    public HistoricalTesterWidget(final Integer panelId, StrategyTestPanel strategyTestPanel) {
        super(panelId, "tab.historical.tester");
        // A null panel is replaced by a new one wired to the layout manager's chart tabs and
        // workspace tree controllers. build() runs before the panel is wrapped in the scroll pane.
        if (strategyTestPanel == null) {
            JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
            strategyTestPanel = new StrategyTestPanel(layoutManager.getChartTabsController(), layoutManager.getWorkspaceTreeController());
            strategyTestPanel.build();
        }
        this.strategyTestPanel = strategyTestPanel;

        final JScrollPane scrollPane = new NoBorderScrollPane(strategyTestPanel);
        setContentPanel(scrollPane);
        containerType = ContainerType.BOTTOM;
    }

    public StrategyTestPanel getStrategyTestPanel() {
        return strategyTestPanel;
    }

    @Override
    public void load(final Properties properties) {
        super.load(properties);
        // In contest mode saved test settings are skipped, so the panel keeps the state it was
        // built with.
        if (GreedContext.isContest()) {
            return;
        }

        final ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        final StrategyTestBean strategyTestBean = settingsStorage.getStrategyTestBean(getPanelId());

        // Stored settings are looked up by this widget's panel id; when nothing is stored, the
        // panel is left unchanged.
        if (strategyTestBean != null) {
            strategyTestPanel.set(strategyTestBean);
        }

    }

    @Override
    public void dispose() {
        super.dispose();
        strategyTestPanel.unsubscribe();
    }

}
