/*
 * Builds the general-preferences tab as one vertical box of trading checkboxes and a platform
 * time-zone combo, each of whose listeners tells `parent` that settings changed. `resetFields`
 * loads the controls from `ClientSettingsStorage` and `ChartSettings`, `applySettings` writes them
 * back and `resetToDefaults` sets fixed values without saving. Which checkboxes exist depends on
 * `GreedContext` mode flags (`isDeliverableXAU`, `isGlobalOrGlobalExtended`, `isContest`,
 * `isTest`, `isPreDemo`). Each method repeats the same guards as `build`, so it relies on those
 * flags reading the same as when `build` ran; otherwise it would reach a null field. In contest
 * mode several controls are disabled and order validation is forced on.
 */
package com.dalralix.dds2.greed.gui.component.settings.general;

import com.dalralix.api.JFTimeZone;
import com.dalralix.charts.settings.ChartSettings;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableCheckBox;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.PlatformTimeZoneUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class GeneralPanel extends AbstractSettingsPanel {
    private static final long serialVersionUID = 3190247466174823584L;

    /**
     * Looked up once by the key "settingsStorage" when the panel is constructed; every load and
     * save below goes through this instance.
     */
    private ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    /**
     * Unlike the checkboxes, this combo is assigned inside `addPlatformTimeZone` rather than
     * returned from it.
     */
    private JComboBox platformTimeZone;
    private JCheckBox oneClickTradingCheck;
    private JCheckBox chartTradingCheckBox;
    private JCheckBox ordersValidation;

    private JCheckBox applySlippageToAll;
    private JCheckBox fillOrKillOrders;

    /**
     * Stays null unless `build` ran outside deliverable-XAU and outside global or global-extended
     * mode.
     */
    private JCheckBox applyStopLossToAll;
    private JCheckBox applyTakeProfitToAll;

    /**
     * Stays null in deliverable-XAU mode.
     */
    private JCheckBox applyTimeValidationToAll;

    public GeneralPanel(SettingsTabbedFrame parent) {
        super(parent);
    }

    @Override
    protected void build() {
        Box panel = Box.createVerticalBox();
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        // A 1x1 grid makes the single vertical box fill the whole bordered panel.
        setLayout(new GridLayout(1, 1));
        setBorder(new JLocalizableRoundedBorder(this, "border.preferences.general"));
        Dimension rigid = new Dimension(0, 5);
        oneClickTradingCheck = addOneClickTrading();
        // The first row gets a 15 px gap above it; every later checkbox row gets the 5 px `rigid`
        // gap.
        panel.add(Box.createRigidArea(new Dimension(0, 15)));
        panel.add(oneClickTradingCheck);
        // Created in every mode so that `resetFields` and `applySettings` can read it, but added
        // to the layout only outside contest and deliverable-XAU mode.
        chartTradingCheckBox = addChartTrading();
        if (!isContextOrDeliverableXAU()) {
            panel.add(Box.createRigidArea(rigid));
            panel.add(chartTradingCheckBox);
        }
        ordersValidation = addOrdersValidation();
        panel.add(Box.createRigidArea(rigid));
        panel.add(ordersValidation);
        applySlippageToAll = addApplySlippageToAllMarket();
        panel.add(Box.createRigidArea(rigid));
        panel.add(applySlippageToAll);
        // Time validation is hidden for deliverable XAU; stop loss and take profit are
        // additionally hidden in global or global-extended mode, which leaves their fields null.
        if (!GreedContext.isDeliverableXAU()) {
            applyTimeValidationToAll = addApplyTimeValidationToAllBidOffers();
            panel.add(Box.createRigidArea(rigid));
            panel.add(applyTimeValidationToAll);
            if (!GreedContext.isGlobalOrGlobalExtended()) {
                applyStopLossToAll = addApplyStopLossToAllMarket();
                panel.add(Box.createRigidArea(rigid));
                panel.add(applyStopLossToAll);
                applyTakeProfitToAll = addApplyTakeProfitToAllMarket();
                panel.add(Box.createRigidArea(rigid));
                panel.add(applyTakeProfitToAll);
            }
        }
        // Always created, and its value is loaded and saved in every mode, but it is shown only in
        // test or pre-demo mode.
        fillOrKillOrders = addFillOrKillOrders();
        if (GreedContext.isTest() || GreedContext.isPreDemo()) {
            panel.add(Box.createRigidArea(rigid));
            panel.add(fillOrKillOrders);
        }
        // No rigid gap goes before this row because the row carries its own 20 px empty border.
        Box platformTimeZonePanel = addPlatformTimeZone();
        panel.add(platformTimeZonePanel);
        JLabel comment = new JLocalizableLabel("preferences.general.tz.comment", Component.LEFT_ALIGNMENT);
        comment.setBorder(BorderFactory.createEmptyBorder(5, 15, 0, 10));
        // When the panel is taller than its rows, the glue takes the extra height so the time-zone
        // note sits at the bottom.
        panel.add(Box.createVerticalGlue());
        panel.add(comment);
        add(panel);

    }

    @Override
    public void resetFields() {
        // Setting values here can fire the item listeners, so loading may itself call
        // `parent.settingsChanged(true)`.
        platformTimeZone.setSelectedItem(storage.restorePlatformJFTimeZone());
        oneClickTradingCheck.setSelected(storage.restoreOneClickState());
        // Chart trading reads as off in contest or deliverable-XAU mode, whatever `ChartSettings`
        // holds.
        boolean chartTrading = !isContextOrDeliverableXAU() && ChartSettings.getBoolean(ChartSettings.Option.TRADING);
        chartTradingCheckBox.setSelected(chartTrading);
        ordersValidation.setSelected(storage.restoreOrderValidationOn());
        applySlippageToAll.setSelected(storage.restoreApplySlippageToAllMarketOrders());

        // These guards match `build`, so only checkboxes that were created are touched.
        if (!GreedContext.isDeliverableXAU()) {
            if (!GreedContext.isGlobalOrGlobalExtended()) {
                applyStopLossToAll.setSelected(storage.restoreApplyStopLossToAllMarketOrders());
                applyTakeProfitToAll.setSelected(storage.restoreApplyTakeProfitToAllMarketOrders());
            }
            applyTimeValidationToAll.setSelected(storage.restoreApplyTimeValidationToAllMarketOrders());
        }
        fillOrKillOrders.setSelected(storage.restoreFillOrKillOrders());
        // The null checks are needed because a contest can run in global mode, where stop loss and
        // take profit were never created; order validation is forced on and locked.
        if (GreedContext.isContest()) {
            if (applyStopLossToAll != null) {
                applyStopLossToAll.setEnabled(false);
            }
            if (applyTakeProfitToAll != null) {
                applyTakeProfitToAll.setEnabled(false);
            }
            oneClickTradingCheck.setEnabled(false);
            ordersValidation.setSelected(true);
            ordersValidation.setEnabled(false);
        }
    }

    @Override
    public boolean verifySettings() {
        // The checkboxes hold booleans and the combo holds only `JFTimeZone` values, so there is
        // nothing to reject.
        return true;
    }

    @Override
    public void applySettings() {
        // Fetched on every apply from `GreedContext` under "clientGui"; it is used only to reach
        // the status-bar one-click checkbox.
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        storage.savePlatformJFTimeZone((JFTimeZone) platformTimeZone.getSelectedItem());

        // Mirrors the choice onto the status-bar checkbox so that the visible toggle matches
        // before the value is stored.
        clientForm.getStatusBar().getAccountStatement().getOneClickCheckbox().setSelected(oneClickTradingCheck.isSelected());
        storage.saveOneClickState(oneClickTradingCheck.isSelected());

        // Written both to the in-memory `ChartSettings` and to storage as a string; in contest
        // mode, for example, "false" is stored even if the hidden box is ticked.
        boolean chartTrading = !isContextOrDeliverableXAU() && chartTradingCheckBox.isSelected();
        ChartSettings.set(ChartSettings.Option.TRADING, chartTrading);
        storage.save(ChartSettings.Option.TRADING, String.valueOf(chartTrading));

        storage.saveOrderValidationOn(ordersValidation.isSelected());
        storage.saveApplySlippageToAllMarketOrders(applySlippageToAll.isSelected());
        if (!GreedContext.isDeliverableXAU()) {
            // In global modes the stop-loss and take-profit checkboxes are null, so false is
            // stored explicitly instead of reading them.
            if (GreedContext.isGlobalOrGlobalExtended()) {
                storage.saveApplyStopLossToAllMarketOrders(false);
                storage.saveApplyTakeProfitToAllMarketOrders(false);
            } else {
                storage.saveApplyStopLossToAllMarketOrders(applyStopLossToAll.isSelected());
                storage.saveApplyTakeProfitToAllMarketOrders(applyTakeProfitToAll.isSelected());
            }
            storage.saveApplyTimeValidationToAllMarketOrders(applyTimeValidationToAll.isSelected());
        }
        // Saved in every mode, even when the checkbox is hidden.
        storage.saveFillOrKillOrders(fillOrKillOrders.isSelected());
    }

    @Override
    public void resetToDefaults() {
        // Only the controls change here; nothing reaches storage until `applySettings` runs. Stop
        // loss and take profit default to on only in a contest.
        boolean isContest = GreedContext.isContest();
        platformTimeZone.setSelectedItem(PlatformTimeZoneUtils.getDefault());
        oneClickTradingCheck.setSelected(false);
        boolean chartTrading = !isContextOrDeliverableXAU();
        chartTradingCheckBox.setSelected(chartTrading);
        ordersValidation.setSelected(true);
        applySlippageToAll.setSelected(false);

        if (!GreedContext.isDeliverableXAU()) {
            if (!GreedContext.isGlobalOrGlobalExtended()) {
                applyStopLossToAll.setSelected(isContest);
                applyTakeProfitToAll.setSelected(isContest);
            }
            applyTimeValidationToAll.setSelected(false);
        }


        fillOrKillOrders.setSelected(false);

        // Repeats the contest lock from `resetFields`, so after restoring defaults the same
        // controls stay disabled and order validation stays on.
        if (isContest) {
            oneClickTradingCheck.setEnabled(false);
            if (applyStopLossToAll != null) {
                applyStopLossToAll.setEnabled(false);
            }
            if (applyTakeProfitToAll != null) {
                applyTakeProfitToAll.setEnabled(false);
            }
            ordersValidation.setSelected(true);
            ordersValidation.setEnabled(false);
        }
    }

    //-----------------------------------------------------------------------------------------------
    // Private methods
    //-----------------------------------------------------------------------------------------------

    private JCheckBox addOneClickTrading() {
        // Like the other `add...` builders, this returns a localizable checkbox whose listener
        // reports any state change, including changes set from code, as a settings change.
        JCheckBox oneClickTradingCheck = new JLocalizableCheckBox("check.one.click.trading");
        oneClickTradingCheck.setToolTipText("check.one.click.trading.tooltip");
        oneClickTradingCheck.setAlignmentX(Component.LEFT_ALIGNMENT);
        oneClickTradingCheck.setMnemonic(KeyEvent.VK_T);
        oneClickTradingCheck.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return oneClickTradingCheck;
    }

    private JCheckBox addChartTrading() {
        JCheckBox chartTradingCheckBox = new JLocalizableCheckBox("check.chart.trading");
        chartTradingCheckBox.setToolTipText("check.chart.trading.tooltip");
        // When the box is hidden, chart trading is switched off in `ChartSettings` as soon as the
        // panel is built, and no listener is attached.
        if (isContextOrDeliverableXAU()) {
            ChartSettings.set(ChartSettings.Option.TRADING, false);
        } else {
            chartTradingCheckBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent itemEvent) {
                    parent.settingsChanged(true);
                }
            });
        }
        return chartTradingCheckBox;
    }

    private JCheckBox addOrdersValidation() {
        JCheckBox ordersValidation = new JLocalizableCheckBox("check.orders.validation");
        ordersValidation.setToolTipText("check.orders.validation.tooltip");
        ordersValidation.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return ordersValidation;
    }

    private JCheckBox addApplySlippageToAllMarket() {
        JCheckBox applySlippageToAll = new JLocalizableCheckBox("check.one.default.slipp");
        applySlippageToAll.setToolTipText("check.one.default.slipp.tooltip");
        applySlippageToAll.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return applySlippageToAll;
    }

    private JCheckBox addApplyTimeValidationToAllBidOffers() {
        JCheckBox applyTimeValidationToAll = new JLocalizableCheckBox("check.deafault.good.for");
        applyTimeValidationToAll.setToolTipText("check.deafault.good.for.tooltip");
        applyTimeValidationToAll.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                parent.settingsChanged(true);
            }
        });
        return applyTimeValidationToAll;
    }

    private JCheckBox addApplyStopLossToAllMarket() {
        JCheckBox applyStopLossToAll = new JLocalizableCheckBox("check.one.default.sl");
        applyStopLossToAll.setToolTipText("check.one.default.sl.tooltip");
        applyStopLossToAll.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                parent.settingsChanged(true);
            }
        });

        return applyStopLossToAll;
    }

    private JCheckBox addApplyTakeProfitToAllMarket() {
        JCheckBox applyTakeProfitToAll = new JLocalizableCheckBox("check.one.default.tp");
        applyTakeProfitToAll.setToolTipText("check.one.default.tp.tooltip");
        applyTakeProfitToAll.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                parent.settingsChanged(true);
            }
        });

        return applyTakeProfitToAll;
    }

    private JCheckBox addFillOrKillOrders() {
        JCheckBox fillOrKillOrders = new JLocalizableCheckBox("check.fill.or.kill");
        fillOrKillOrders.setToolTipText("check.fill.or.kill.tooltip");
        fillOrKillOrders.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                parent.settingsChanged(true);
            }
        });

        return fillOrKillOrders;
    }

    private Box addPlatformTimeZone() {
        Box platformTimeZonePanel = Box.createHorizontalBox();
        platformTimeZonePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        platformTimeZonePanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        platformTimeZonePanel.add(new JLocalizableLabel("preferences.general.tz"));
        platformTimeZonePanel.add(Box.createRigidArea(new Dimension(5, 0)));
        // Uses the default constructor, so the list shows full time-zone names at the 180x24 size.
        platformTimeZone = new TimeZoneComboBox();
        platformTimeZone.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        platformTimeZonePanel.add(platformTimeZone);
        return platformTimeZonePanel;
    }

    /**
     * True in contest or deliverable-XAU mode; it is used to hide chart trading and force it off.
     */
    private boolean isContextOrDeliverableXAU() {
        return GreedContext.isContest() || GreedContext.isDeliverableXAU();
    }
}
