/*
 * Builds the general preferences tab of the settings dialog and moves its values between Swing
 * controls and the client settings storage. build creates every control through small factory
 * methods, each of which attaches a listener calling parent.settingsChanged(true), and lays them
 * out in indented rows inside a vertically scrolling panel. resetFields loads stored values,
 * resetToDefaults loads fixed or storage-supplied defaults, and applySettings writes the controls
 * back to storage, to the live chart settings and to the main window's one-click checkbox. The
 * contest, deliverable XAU, global, test and pre-demo flags decide which controls exist, so all
 * three methods repeat the same checks and need build to have run first.
 */
package com.dalralix.dds2.greed.gui.component.settings.general;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds2.greed.util.PlatformTimeZoneUtils;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.CommonRoundedBorder;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormat;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Settings tab whose parent is the owning SettingsTabbedFrame; every control reports user edits to
 * that parent, and the parent drives the reset, verify and apply calls below.
 */
public class GeneralPanel extends AbstractSettingsPanel {

	private static final long serialVersionUID = 3190247466174823584L;

	/** Indent in pixels for the left side of the components in the panel. */
    private static final int LEFT_INSET = 16;

    /**
     * Settings store looked up by key in the application context. resetFields and resetToDefaults
     * read it and applySettings writes it, so it must be registered under settingsStorage before
     * this panel is created.
     */
    private ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    /**
     * Both combo boxes are assigned inside createComboBoxesPanel as a side effect of building that
     * grid, not through return values.
     */
    private TimeZoneComboBox platformTimeZoneComboBox;
    private NumberFormatComboBox numberFormatComboBox;

    private JCheckBox oneClickTradingCheck;
    private JCheckBox chartTradingCheckBox;
    private JCheckBox ordersValidation;
    private JCheckBox ordersNotification;

    /**
     * The slippage group is built in every mode, so these four fields are non-null once build has
     * run.
     */
    private JLabel applySlippageLabel;
    private JCheckBox applySlippageMarketOrders;
    private JCheckBox applySlippageStopOrders;
    private JCheckBox applySlippageMitOrders;

    /**
     * The stop-loss and take-profit fields stay null unless the client is neither deliverable XAU
     * nor global. For that reason disableStopLossTakeProfit tests for null before touching them.
     */
    private JLabel applyStopLossLabel;
    private JCheckBox applyStopLossMarketOrders;
    private JCheckBox applyStopLossStopLimitMitOrders;
    private JCheckBox applyStopLossBidOfferOrders;

    private JLabel applyTakeProfitLabel;
    private JCheckBox applyTakeProfitMarketOrders;
    private JCheckBox applyTakeProfitStopLimitMitOrders;
    private JCheckBox applyTakeProfitBidOfferOrders;
    
    /**
     * fillOrKillOrders is always created but shown only in test or pre-demo mode.
     * applyTimeValidationToAll stays null in deliverable XAU mode.
     */
    private JCheckBox fillOrKillOrders;
    private JCheckBox applyTimeValidationToAll;

    /**
     * The checkbox enables the spinner and combo, and the combo's index picks which of the two
     * models the spinner shows. All five are wired in createHighlightHolder and kept in step by
     * checkHighlightState.
     */
    private CommonCheckBox highlightDistanceCells;
    private CommonComboBox highlightDistanceComboBox;
    private CommonNumberSpinner highlightDistanceSpinner;
    private CommonSpinnerBigDecimalModel highlightSpreadModel;
    private CommonSpinnerBigDecimalModel highlightPercentageModel;

    /**
     * Creates new instance.
     *
     * @param parent reference to parent dialog.
     */
    public GeneralPanel(SettingsTabbedFrame parent) {
        super(parent);
    }

    /**
     * Builds the component.
     */
    @Override
    protected void build() {     
        // Column that stacks every row top to bottom. It is wrapped in a scroll pane at the end,
        // so rows keep their preferred height and scroll when the dialog is short.
        TransparentPanel panel = new TransparentPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        
        // Gap in pixels between ordinary rows. The first row after the combo boxes gets 15
        // instead, and the bottom note gets 30.
        final int rigid = 5;

        setLayout(new BorderLayout());
        setBorder(new CommonRoundedBorder("border.preferences.general"));
        
        TransparentPanel comboBoxesPanel = createComboBoxesPanel();
        panel.add(createHolder(comboBoxesPanel));
        
        // Each add factory only creates and wires its control, and build decides whether to place
        // it. Some controls therefore exist without being shown.
        oneClickTradingCheck = addOneClickTrading();
        
        panel.add(Box.createVerticalStrut(15));
        panel.add(createHolder(oneClickTradingCheck));
        
        chartTradingCheckBox = addChartTrading();
        // In contest or deliverable XAU mode the chart trading box is still built, and its factory
        // switches chart trading off, but the box is never added to the panel.
        if (!isContextOrDeliverableXAU()) {
            panel.add(Box.createVerticalStrut(rigid));
            panel.add(createHolder(chartTradingCheckBox));
        }
        
        ordersValidation = addOrdersValidation();
        panel.add(Box.createVerticalStrut(rigid));
        panel.add(createHolder(ordersValidation));
        
        ordersNotification = addShowOrdersNotification();
        panel.add(Box.createVerticalStrut(rigid));
        panel.add(createHolder(ordersNotification));

        // This field must be assigned before createHighlightHolder runs, because that method ends
        // with checkHighlightState, which reads it.
        highlightDistanceCells = addHighlightDistanceCells();
        panel.add(Box.createVerticalStrut(rigid));
        panel.add(createHighlightHolder(highlightDistanceCells));

        applySlippageLabel = addApplySlippageLabel();
        applySlippageMarketOrders = addApplySlippageMarketOrders();
        applySlippageStopOrders = addApplySlippageStopOrders();
        applySlippageMitOrders = addApplySlippageMitOrders();
        
        panel.add(Box.createVerticalStrut(rigid));        
        // The varargs holder places the label at LEFT_INSET and each checkbox a further LEFT_INSET
        // in, so 16 and then 32 pixels, plus the flow layout gap.
        panel.add(createHolder(applySlippageLabel, 
                   applySlippageMarketOrders,
                   applySlippageStopOrders,
                   applySlippageMitOrders));
        
        // Stop-loss, take-profit and time validation rows are built only outside deliverable XAU
        // mode, and the first two only when the client is also not global. The reset and apply
        // methods repeat these tests because the fields stay null otherwise.
        if (!GreedContext.isDeliverableXAU()) {
            if (!GreedContext.isGlobal()) {
                applyStopLossLabel = addApplyStopLossLabel();
                applyStopLossMarketOrders = addApplyStopLossMarketOrders();
                applyStopLossStopLimitMitOrders = addApplyStopLossStopLimitMitOrders();
                applyStopLossBidOfferOrders = addApplyStopLossBidOfferOrders();
        
                panel.add(Box.createVerticalStrut(rigid));                
                panel.add(createHolder(applyStopLossLabel, 
                           applyStopLossMarketOrders,
                           applyStopLossStopLimitMitOrders));
                
                applyTakeProfitLabel = addApplyTakeProfitLabel();
                applyTakeProfitMarketOrders = addApplyTakeProfitMarketOrders();
                applyTakeProfitStopLimitMitOrders = addApplyTakeProfitStopLimitMitOrders();
                applyTakeProfitBidOfferOrders = addApplyTakeProfitBidOfferOrders();
        
                panel.add(Box.createVerticalStrut(rigid));
                panel.add(createHolder(applyTakeProfitLabel,
                           applyTakeProfitMarketOrders,
                           applyTakeProfitStopLimitMitOrders));
            }            
            
            applyTimeValidationToAll = addApplyTimeValidationToAllBidOffers();
            panel.add(Box.createVerticalStrut(rigid));
            // The single-component holder adds no indent of its own, so this border lines the row
            // up with the labelled groups above.
            JComponent holder = createHolder(applyTimeValidationToAll);
            holder.setBorder(BorderFactory.createEmptyBorder(0, LEFT_INSET, 0, 0));
            panel.add(holder);
        }
        
        fillOrKillOrders = addFillOrKillOrders();
        // The box is created and is still reset and saved in every mode, but it appears only in
        // test or pre-demo mode.
        if (GreedContext.isTest() || GreedContext.isPreDemo()) {
            panel.add(Box.createVerticalStrut(rigid));
            panel.add(createHolder(fillOrKillOrders));
        }

        JLabel comment = new JLocalizableLabel("preferences.general.tz.comment", 0F);
        // The left border of LEFT_INSET lines the note up with the indented rows.
        comment.setBorder(BorderFactory.createEmptyBorder(5, LEFT_INSET, 0, 10));
        
        // push the comment to bottom
        panel.add(Box.createVerticalGlue());
        // Fixed gap that keeps the note at least 30 pixels below the last row even when the glue
        // above gets no extra height.
        panel.add(Box.createVerticalStrut(30));
        panel.add(createHolder(comment));
        // Horizontal scrolling is off, so rows must fit the available width. Only a vertical bar
        // appears, and only when the content is taller than the dialog.
        CommonScrollPane scrollPane = new CommonScrollPane(panel, CommonScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                CommonScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        add(scrollPane);
    }


    /**
     * Wraps one component in a leading-aligned flow panel with no indent. Single-argument calls
     * resolve here rather than to the varargs overload, because Java picks a fixed-arity method
     * before considering varargs.
     */
    private JComponent createHolder(JComponent c) {
        JComponent holder = new TransparentPanel(new FlowLayout(FlowLayout.LEADING));
        holder.add(c);
        return holder;
    }

    /**
     * Create component holder.
     *
     * @param components components
     * @return holder
     */
    private JComponent createHolder(JComponent... components) {
        JComponent holder = new TransparentPanel();
        holder.setBorder(BorderFactory.createEmptyBorder(0, LEFT_INSET, 0, 0));
        holder.setLayout(new BoxLayout(holder, BoxLayout.PAGE_AXIS));

        // The first component, a label in every call here, gets only the outer LEFT_INSET, while
        // each later one gets a second inset so it reads as a sub-item. The array must hold at
        // least one element, since index 0 is read without a check.
        JComponent child = createHolder(components[0]);
        holder.add(child);
        for (int i = 1; i < components.length; i ++) {
            JComponent component = components[i];
            child = createHolder(component);
            child.setBorder(BorderFactory.createEmptyBorder(0, LEFT_INSET, 0, 0));
            holder.add(child);
        }
        return holder;
    }

    private JComponent createHighlightHolder(CommonCheckBox checkBox) {
        JComponent holder = new TransparentPanel();
        holder.setLayout(new BoxLayout(holder, BoxLayout.LINE_AXIS));
        
        // Two models are kept alive and swapped in by checkHighlightState. The spread model is
        // built from whole numbers and the percentage model from tenths, with its output limited
        // to one fraction digit.
        highlightSpreadModel = new CommonSpinnerBigDecimalModel(5, 1, 10, 1);
        highlightPercentageModel = new CommonSpinnerBigDecimalModel(5.0, 0.1, 10.0, 0.1);
        highlightPercentageModel.setMaximumFractionDigits(1);

        highlightDistanceSpinner = new CommonNumberSpinner(highlightSpreadModel);
        highlightDistanceSpinner.setAllSizes(new Dimension(70, 22));
        
        // One listener is shared by both models, so a value change marks the settings dirty
        // whichever model is currently installed.
        ChangeListener modelChangeListener = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                parent.settingsChanged(true);
            }
        };
        
        highlightSpreadModel.addChangeListener(modelChangeListener);
        highlightPercentageModel.addChangeListener(modelChangeListener);
        // Typing in the spinner's editor marks the settings dirty on every edit, before any value
        // is committed. applySettings reads getLastValidValue rather than the editor text.
        highlightDistanceSpinner.getEditor().getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) { parent.settingsChanged(true); }
            @Override
            public void removeUpdate(DocumentEvent e) { parent.settingsChanged(true); }
            @Override
            public void changedUpdate(DocumentEvent e) { parent.settingsChanged(true); }
        });
        
        // Items are localization keys, not display text. The selected index (0 for spreads, 1 for
        // percentage) is what checkHighlightState switches on and what storage keeps, so
        // reordering this array changes the meaning of saved units.
        highlightDistanceComboBox = new CommonComboBox(new String[] { "combo.spreads", "combo.percentage" });
        highlightDistanceComboBox.setRenderer(new CommonComboboxCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                // The model keeps the key; only the rendered cell shows the text from
                // LocalizationManager.
                return super.getListCellRendererComponent(list, LocalizationManager.getText((String)value), index, isSelected, cellHasFocus);
            }
        });
        highlightDistanceComboBox.setAllSizes(new Dimension(70, 22));
        highlightDistanceComboBox.setFocusable(true);
        // Changing the unit swaps the spinner model before marking the settings dirty, so the
        // spinner's range follows the unit at once.
        highlightDistanceComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                checkHighlightState();
                parent.settingsChanged(true);
            }
        });
        
        holder.add(Box.createHorizontalStrut(5));
        holder.add(checkBox);
        holder.add(Box.createHorizontalStrut(5));
        holder.add(highlightDistanceSpinner);
        holder.add(Box.createHorizontalStrut(5));
        holder.add(highlightDistanceComboBox);
        holder.add(Box.createHorizontalGlue());
        
        // Sets the initial enabled state and model from the current checkbox and combo selection.
        checkHighlightState();
        
        return holder;
    }
    
    /**
     * Brings the spinner and combo in line with the checkbox and the unit selection. Both are
     * enabled only while the checkbox is ticked, and the spinner gets the model for the selected
     * unit. A model swap resets the value to that unit's starting number, 5 spreads or 0.1
     * percent, so a caller restoring a stored value must call this first and set the value
     * afterwards.
     */
    private void checkHighlightState() {
        boolean checked = highlightDistanceCells.isSelected();
        highlightDistanceSpinner.setEnabled(checked);
        highlightDistanceComboBox.setEnabled(checked);
        
        // Any index other than 0 or 1 leaves the installed model and value untouched.
        switch (highlightDistanceComboBox.getSelectedIndex()) {
            case 0: //spreads
                // A swap happens only when the other model is installed, so reselecting the
                // current unit keeps the user's value.
                if (highlightDistanceSpinner.getModel() != highlightSpreadModel) { // mind reference compare
                    highlightDistanceSpinner.setModel(highlightSpreadModel);
                    highlightDistanceSpinner.setValue(BigDecimal.valueOf(5));
                }
                break;
            case 1: //percentage
                if (highlightDistanceSpinner.getModel() != highlightPercentageModel) { // mind reference compare
                    highlightDistanceSpinner.setModel(highlightPercentageModel);
                    highlightDistanceSpinner.setValue(BigDecimal.valueOf(0.1));
                }
        }
    }
    
    
    /**
     * Reset input fields to initial or default values.
     */
    @Override
    public void resetFields() {
        // Each restore call overwrites whatever the user changed since the last apply.
        platformTimeZoneComboBox.setSelectedItem(storage.restorePlatformJFTimeZone());
        numberFormatComboBox.setSelectedItem(storage.restorePlatformNumberFormat());

        oneClickTradingCheck.setSelected(storage.restoreOneClickState());
        
        // Chart trading is read from ChartSettings rather than from storage, and it is forced off
        // in contest or deliverable XAU mode.
        boolean chartTrading = !isContextOrDeliverableXAU() ? ChartSettings.getBoolean(ChartSettings.Option.TRADING) : false;
        chartTradingCheckBox.setSelected(chartTrading);
        
        ordersValidation.setSelected(storage.restoreOrderValidationOn());
        ordersNotification.setSelected(storage.restoreOrderNotificationOn());

        highlightDistanceCells.setSelected(storage.isHighlightDistanceCells());
        // Stored units are an index into the combo's model, so they must be 0 or 1. The model
        // update that the combo's action listener would make is done by the explicit
        // checkHighlightState call below.
        highlightDistanceComboBox.setSelectedItemSilently(highlightDistanceComboBox.getModel().getElementAt(storage.getHighlightDistanceUnits()));
        checkHighlightState(); // make needed model update for spinner
        // Order matters here. With stored units 1 and value 2.5, checkHighlightState installs the
        // percentage model and sets 0.1, then this line replaces it with 2.5. Reversing the two
        // lines would leave 0.1.
        highlightDistanceSpinner.setValue(storage.getHighlightDistanceValue());
        
        applySlippageMarketOrders.setSelected(storage.restoreApplySlippageMarketOrders());
        applySlippageStopOrders.setSelected(storage.restoreApplySlippageStopOrders());
        applySlippageMitOrders.setSelected(storage.restoreApplySlippageMitOrders());
        // These are the same mode checks as in build, because the fields are null wherever build
        // skipped them.
        if (!GreedContext.isDeliverableXAU()) {
            if (!GreedContext.isGlobal()) {
                applyStopLossMarketOrders.setSelected(storage.restoreApplyStopLossMarketOrders());
                applyStopLossStopLimitMitOrders.setSelected(storage.restoreApplyStopLossStopLimitMitOrders());
                applyStopLossBidOfferOrders.setSelected(storage.restoreApplyStopLossBidOfferOrders());
        
                applyTakeProfitMarketOrders.setSelected(storage.restoreApplyTakeProfitMarketOrders());
                applyTakeProfitStopLimitMitOrders.setSelected(storage.restoreApplyTakeProfitStopLimitMitOrders());
                applyTakeProfitBidOfferOrders.setSelected(storage.restoreApplyTakeProfitBidOfferOrders());
            }
            applyTimeValidationToAll.setSelected(storage.restoreApplyTimeValidationToAllMarketOrders());
        }
        fillOrKillOrders.setSelected(storage.restoreFillOrKillOrders());

        // Contest rules apply after the stored values are loaded. Order validation is forced on
        // and locked, while one-click trading and the stop-loss and take-profit groups are locked
        // at the values just loaded.
        if (GreedContext.isContest()) {

            disableStopLossTakeProfit();
            
            oneClickTradingCheck.setEnabled(false);

            ordersValidation.setSelected(true);
            ordersValidation.setEnabled(false);
        }
    }

    /**
     * Verify some input settings
     *
     * @return true if user-input data is valid enough to be saved.
     */
    @Override
    public boolean verifySettings() {
        // Returns true unconditionally, so nothing on this tab blocks saving.
        return true;
    }

    /**
     * Apply user's settings to the application.
     */
    @Override
    public void applySettings() {
        // The main client window must be registered in the context under clientGui. The one-click
        // state is pushed into its status bar checkbox as well as into storage, so the change
        // shows at once.
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");

        // Class.cast throws ClassCastException if a combo holds an item of another type, and
        // passes null through to the save call.
        storage.savePlatformJFTimeZone(JFTimeZone.class.cast(platformTimeZoneComboBox.getSelectedItem()));
        storage.savePlatformNumberFormat(JLocalizableNumberFormat.class.cast(numberFormatComboBox.getSelectedItem()));

        clientForm.getStatusBar().getAccountStatement().getOneClickCheckbox()
                .setSelected(oneClickTradingCheck.isSelected());
        storage.saveOneClickState(oneClickTradingCheck.isSelected());

        // Forced to false in contest or deliverable XAU mode, then written both to the live
        // ChartSettings and to storage under the same option.
        boolean chartTrading = !isContextOrDeliverableXAU() ? chartTradingCheckBox.isSelected() : false;
        ChartSettings.set(ChartSettings.Option.TRADING, chartTrading);
        storage.save(ChartSettings.Option.TRADING, String.valueOf(chartTrading));

        storage.saveOrderValidationOn(ordersValidation.isSelected());
        storage.saveOrderNotificationOn(ordersNotification.isSelected());

        storage.saveHighlightDistanceCells(highlightDistanceCells.isSelected());
        // The spinner value is stored as a double and the units as the combo index, which is the
        // form resetFields reads back.
        storage.saveHighlightDistanceValue(highlightDistanceSpinner.getLastValidValue().doubleValue());
        storage.saveHighlightDistanceUnits(highlightDistanceComboBox.getSelectedIndex());

        storage.saveApplySlippageMarketOrders(applySlippageMarketOrders.isSelected());
        storage.saveApplySlippageStopOrders(applySlippageStopOrders.isSelected());
        
        // The extra contest test means the locked stop-loss and take-profit boxes never overwrite
        // their stored values in contest mode.
        if (!GreedContext.isDeliverableXAU()) {
            if (!GreedContext.isGlobal() && !GreedContext.isContest()) {
                storage.saveApplyStopLossMarketOrders(applyStopLossMarketOrders.isSelected());
                storage.saveApplyStopLossStopLimitMitOrders(applyStopLossStopLimitMitOrders.isSelected());
                storage.saveApplyStopLossBidOfferOrders(applyStopLossBidOfferOrders.isSelected());
            
                storage.saveApplyTakeProfitMarketOrders(applyTakeProfitMarketOrders.isSelected());
                storage.saveApplyTakeProfitStopLimitMitOrders(applyTakeProfitStopLimitMitOrders.isSelected());
                storage.saveApplyTakeProfitBidOfferOrders(applyTakeProfitBidOfferOrders.isSelected());
            }
            
            storage.saveApplyTimeValidationToAllMarketOrders(applyTimeValidationToAll.isSelected());
        }

        storage.saveFillOrKillOrders(fillOrKillOrders.isSelected());
    }

    /**
     * Reset settings to their default values.
     */
    @Override
    public void resetToDefaults() {
        // Read once, because it drives both the stop-loss and take-profit defaults and the locking
        // at the end.
        final boolean isContest = GreedContext.isContest();

        platformTimeZoneComboBox.setSelectedItem(PlatformTimeZoneUtils.getDefault());
        // The default number format depends on GreedContext.isJapanWL().
        numberFormatComboBox.setSelectedItem(JLocalizableNumberFormatManager.getDefault(GreedContext.isJapanWL()));

        oneClickTradingCheck.setSelected(false);
        
        // True outside contest and deliverable XAU mode, where the box is shown, and false
        // otherwise.
        boolean chartTrading = !isContextOrDeliverableXAU() ? true : false;
        chartTradingCheckBox.setSelected(chartTrading);
        
        ordersValidation.setSelected(true);
        ordersNotification.setSelected(true);

        // Highlight defaults come from storage rather than constants. checkHighlightState runs
        // before the default value is set, for the same ordering reason as in resetFields.
        highlightDistanceCells.setSelected(storage.getDefaultHighlightDistanceCells());
        highlightDistanceComboBox.setSelectedIndex(storage.getDefaultHighlightDistanceUnits());
        checkHighlightState(); // make needed model update for spinner
        highlightDistanceSpinner.setValue(storage.getDefaultHighlightDistanceValue());
        
        applySlippageMarketOrders.setSelected(false);
        applySlippageStopOrders.setSelected(false);
        // The MIT slippage box is disabled when created, so users cannot toggle it; by default it
        // is ticked while the other two slippage boxes are cleared.
        applySlippageMitOrders.setSelected(true);
        if (!GreedContext.isDeliverableXAU()) {
            if (!GreedContext.isGlobal()) {
                // Stop-loss and take-profit boxes default to ticked only in contest mode.
                applyStopLossMarketOrders.setSelected(isContest);
                applyStopLossStopLimitMitOrders.setSelected(isContest);
                applyStopLossBidOfferOrders.setSelected(isContest);
        
                applyTakeProfitMarketOrders.setSelected(isContest);
                applyTakeProfitStopLimitMitOrders.setSelected(isContest);
                applyTakeProfitBidOfferOrders.setSelected(isContest);
            }
            
            applyTimeValidationToAll.setSelected(false);
        }
        fillOrKillOrders.setSelected(false);

        if (isContest) {
            oneClickTradingCheck.setEnabled(false);

            disableStopLossTakeProfit();
            
            ordersValidation.setSelected(true);
            ordersValidation.setEnabled(false);
        }
    }

    /**
     * Contest mode locks the stop-loss and take-profit checkboxes, where the panel has them.
     */
    private void disableStopLossTakeProfit() {
        // Testing the label alone is enough, because build assigns all eight fields together or
        // none of them.
        if (applyStopLossLabel != null) {
            applyStopLossLabel.setEnabled(false);
            applyStopLossMarketOrders.setEnabled(false);
            applyStopLossStopLimitMitOrders.setEnabled(false);
            applyStopLossBidOfferOrders.setEnabled(false);

            applyTakeProfitLabel.setEnabled(false);
            applyTakeProfitMarketOrders.setEnabled(false);
            applyTakeProfitStopLimitMitOrders.setEnabled(false);
            applyTakeProfitBidOfferOrders.setEnabled(false);
        }
    }

    /**
     * Adds one click trading setting check box.
     */
    private JCheckBox addOneClickTrading() {
        // Like every factory here, this attaches an ItemListener that marks the settings dirty.
        // Swing also fires it when the reset methods call setSelected and the state really
        // changes.
        JCheckBox oneClickTradingCheck = new JLocalizableCheckBox("check.one.click.trading");
        oneClickTradingCheck.setToolTipText("check.one.click.trading.tooltip");
        oneClickTradingCheck.setAlignmentX(LEFT_ALIGNMENT);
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
        // In contest or deliverable XAU mode the chart trading option is switched off in
        // ChartSettings as soon as the panel is built. The box gets no listener, since it is never
        // shown.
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

    private JCheckBox addShowOrdersNotification() {
        JCheckBox ordersNotification = new JLocalizableCheckBox("check.show.orders.notification");
        ordersNotification.setToolTipText("check.show.orders.notification.tooltip");
        ordersNotification.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return ordersNotification;
    }

    private CommonCheckBox addHighlightDistanceCells() {
        CommonCheckBox highlightDistanceCells = new JLocalizableCheckBox("check.highlight.distance.cells");
        highlightDistanceCells.setToolTipText("check.highlight.distance.cells.tooltip");
        // Toggling this box enables or disables the spinner and combo through checkHighlightState
        // before marking the settings dirty.
        highlightDistanceCells.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                checkHighlightState();
                parent.settingsChanged(true);
            }
        });
        return highlightDistanceCells;
    }

    private JLocalizableLabel addApplySlippageLabel() {
        return new JLocalizableLabel("label.apply.default.max.slippage.to");
    }

    private JCheckBox addApplySlippageMarketOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.market.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JCheckBox addApplySlippageStopOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.stop.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JCheckBox addApplySlippageMitOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.mit.orders");
        // Created disabled, so the user cannot change it. Its value still comes from storage in
        // resetFields and from the defaults in resetToDefaults.
        checkBox.setEnabled(false);
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JLocalizableLabel addApplyStopLossLabel() {
        return new JLocalizableLabel("label.apply.default.sl.to");
    }

    private JCheckBox addApplyStopLossMarketOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.market.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JCheckBox addApplyStopLossStopLimitMitOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.stop.limit.mit.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }
    
    private JCheckBox addApplyStopLossBidOfferOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.place.bid.offer.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }    

    private JLocalizableLabel addApplyTakeProfitLabel() {
        return new JLocalizableLabel("label.apply.default.tp.to");
    }

    private JCheckBox addApplyTakeProfitMarketOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.market.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JCheckBox addApplyTakeProfitStopLimitMitOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.stop.limit.mit.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JCheckBox addApplyTakeProfitBidOfferOrders() {
        JCheckBox checkBox = new JLocalizableCheckBox("check.place.bid.offer.orders");
        checkBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return checkBox;
    }

    private JCheckBox addApplySlippageToAllMarket() {
        JCheckBox applySlippageToAll = new JLocalizableCheckBox("check.one.default.slipp");
        applySlippageToAll.setToolTipText("check.one.default.slipp.tooltip");
        applySlippageToAll.addItemListener(new ItemListener() {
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
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return applyTimeValidationToAll;
    }

    private JCheckBox addApplyStopLossToAllMarket() {
        JCheckBox applyStopLossToAll = new JLocalizableCheckBox("check.one.default.sl");
        applyStopLossToAll.setToolTipText("check.one.default.sl.tooltip");
        applyStopLossToAll.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return applyStopLossToAll;
    }

    private JCheckBox addApplyTakeProfitToAllMarket() {
        JCheckBox applyTakeProfitToAll = new JLocalizableCheckBox("check.one.default.tp");
        applyTakeProfitToAll.setToolTipText("check.one.default.tp.tooltip");
        applyTakeProfitToAll.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return applyTakeProfitToAll;
    }

    private JCheckBox addFillOrKillOrders() {
        JCheckBox fillOrKillOrders = new JLocalizableCheckBox("check.fill.or.kill");
        fillOrKillOrders.setToolTipText("check.fill.or.kill.tooltip");
        fillOrKillOrders.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        return fillOrKillOrders;
    }


    /**
     * Creates the time zone and number format combo boxes with their labels.
     *
     * @return panel with selectable time zones and number formats
     */
    private TransparentPanel createComboBoxesPanel() {
        // Two-row grid for time zone and number format, each row with a label in the first column
        // and its combo in the second.
        TransparentPanel comboBoxesPanel = new TransparentPanel();
        comboBoxesPanel.setLayout(new GridBagLayout());
        comboBoxesPanel.setAlignmentX(LEFT_ALIGNMENT);
        comboBoxesPanel.setAlignmentY(TOP_ALIGNMENT);
        GridBagConstraints gbc = new GridBagConstraints();

        JLocalizableLabel timeZoneLabel = new JLocalizableLabel("preferences.general.tz");
        // LEFT_INSET appears among the label's insets so the grid lines up with the indented rows
        // below.
        GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, LEFT_INSET, 10, 5, 10, 0, GridBagConstraints.LINE_START, gbc, comboBoxesPanel, timeZoneLabel);
        platformTimeZoneComboBox = new TimeZoneComboBox();
        // A selection change in either combo only marks the settings dirty; the values are saved
        // in applySettings.
        platformTimeZoneComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        GridBagLayoutHelper.add(1, 0, 0.0, 0.0, 1, 1, 0, 10, 5, 10, 0, GridBagConstraints.LINE_START, gbc, comboBoxesPanel, platformTimeZoneComboBox);


        JLocalizableLabel numberFormatLabel = new JLocalizableLabel("preferences.general.number.format");

        GridBagLayoutHelper.add(0, 1, 0.0, 0.0, 1, 1, LEFT_INSET, 0, 5, 0, 0, GridBagConstraints.LINE_START, gbc, comboBoxesPanel, numberFormatLabel);
        numberFormatComboBox = new NumberFormatComboBox();
        numberFormatComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                parent.settingsChanged(true);
            }
        });
        GridBagLayoutHelper.add(1, 1, 1.0, 0.0, 1, 1, 0, 0, 5, 0, 0, GridBagConstraints.LINE_START, gbc, comboBoxesPanel, numberFormatComboBox);

        // Adding vertical strut to gridbag to shrink comboboxes to their minimal size and stick to the top of the comboBoxesPanel
        GridBagLayoutHelper.add(0, 2, 1.0, 1.0, 2, 1, 0, 0, 5, 0, 3, GridBagConstraints.CENTER, gbc, comboBoxesPanel, Box.createVerticalStrut(1));

        return comboBoxesPanel;
    }
    
    /**
     * True in contest or deliverable XAU mode. It gates whether chart trading is shown, read from
     * ChartSettings or saved.
     */
    private boolean isContextOrDeliverableXAU() {
        return GreedContext.isContest() || GreedContext.isDeliverableXAU();
    }
}
