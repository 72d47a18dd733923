/*
 * Builds the instruments tab of the settings frame, with one column of order defaults for each
 * instrument category (forex, gold, silver, CFD, crypto) whose availability check passes. Each
 * column's widgets live in an InstrumentTypeControls instance, and every panel-level operation
 * (reset, verify, apply, defaults) fans out to each instance that was created, always in the same
 * category order. Values are read from and written to the shared ClientSettingsStorage keyed by
 * InstrumentsType. Saving is all-or-nothing across columns and ends by publishing a GUI-defaults
 * update event.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.UpdateGuiDefaultsAction;
import com.dalralix.dds2.greed.gui.CfdUnits;
import com.dalralix.dds2.greed.gui.CryptoUnits;
import com.dalralix.dds2.greed.gui.ForexUnits;
import com.dalralix.dds2.greed.gui.GoldUnits;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.SilverUnits;
import com.dalralix.dds2.greed.gui.component.dialog.JTimeUnitComboBox;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.CommonJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.TrailingStepJSpinner;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.CommonRoundedBorder;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Instruments settings panel
 */
public class InstrumentsPanel extends AbstractSettingsPanel {

    private static final long serialVersionUID = 2873789237301663268L;
    
    /**
     * Fetched once when the panel is constructed and shared by every inner controls instance for
     * both restoring and saving.
     */
    private ClientSettingsStorage settings = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    /**
     * Each of these stays null when its category is unavailable in build, which is why every
     * method below null-checks before delegating.
     */
    private InstrumentTypeControls<ForexUnits> fxInstrumentTypeControls;
    private InstrumentTypeControls<GoldUnits> xauInstrumentTypeControls;
    private InstrumentTypeControls<SilverUnits> xagInstrumentTypeControls;
    private InstrumentTypeControls<CfdUnits> cfdInstrumentTypeControls;
    private InstrumentTypeControls<CryptoUnits> cryptoInstrumentTypeControls;

    public InstrumentsPanel(SettingsTabbedFrame parent) {
        super(parent);
    }

    /**
     * Adds category columns left to right in a fixed order, with gridX counting the columns added
     * so far. The same constraints object is reused and also changed inside
     * createInstrumentSettingsPanel, so each block restores the anchor after adding its column.
     */
    protected void build() {
        setBorder(new CommonRoundedBorder("border.preferences.instruments", 18, 10, 18, 10));
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 4, 5);
        gbc.weighty = 2;
        gbc.weightx = 2;
        // Only the first column that gets added carries the row labels; every later column is
        // added with showLabels false so the labels appear once.
        boolean showLabels = true;
        int gridX = 0;

        if (InstrumentsSettingsUtils.isForexInstrumentsAvailable()) {
            fxInstrumentTypeControls = new InstrumentTypeControls<ForexUnits>(InstrumentsType.FX_CCY,
                    "preferences.instruments.fx", ForexUnits.VALUES);
            JComponent currenciesPanel = createInstrumentSettingsPanel(gbc, fxInstrumentTypeControls, showLabels);
            showLabels = false;
            // The column is pinned to the top-left of its cell so columns of different heights
            // line up at the top; CENTER is restored for the next column.
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(gridX, 0, gbc, this, currenciesPanel);
            gbc.anchor = GridBagConstraints.CENTER;
            gridX++;
        }

        if (InstrumentsSettingsUtils.isXauInstrumentAvailable()) {
            xauInstrumentTypeControls = new InstrumentTypeControls<GoldUnits>(InstrumentsType.GOLD,
                    "preferences.instruments.xau", GoldUnits.VALUES);
            JComponent goldPanel = createInstrumentSettingsPanel(gbc, xauInstrumentTypeControls, showLabels);
            showLabels = false;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(gridX, 0, gbc, this, goldPanel);
            gbc.anchor = GridBagConstraints.CENTER;
            gridX++;
        }

        if (InstrumentsSettingsUtils.isXagInstrumentAvailable()) {
            xagInstrumentTypeControls = new InstrumentTypeControls<SilverUnits>(InstrumentsType.SILVER,
                    "preferences.instruments.xag", SilverUnits.VALUES);
            JComponent silverPanel = createInstrumentSettingsPanel(gbc, xagInstrumentTypeControls, showLabels);
            showLabels = false;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(gridX, 0, gbc, this, silverPanel);
            gbc.anchor = GridBagConstraints.CENTER;
            gridX++;
        }

        if (InstrumentsSettingsUtils.isCfdInstrumentsAvailable()) {
            cfdInstrumentTypeControls = new InstrumentTypeControls<CfdUnits>(InstrumentsType.CFD,
                    "preferences.instruments.cfd", CfdUnits.VALUES);
            JComponent cfdPanel = createInstrumentSettingsPanel(gbc, cfdInstrumentTypeControls, showLabels);
            showLabels = false;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(gridX, 0, gbc, this, cfdPanel);
            gbc.anchor = GridBagConstraints.CENTER;
            gridX++;
        }

        if (InstrumentsSettingsUtils.isCryptoInstrumentsAvailable()) {
            cryptoInstrumentTypeControls = new InstrumentTypeControls<CryptoUnits>(InstrumentsType.CRYPTO,
                    "preferences.instruments.crypto", CryptoUnits.VALUES);
            JComponent cryptoPanel = createInstrumentSettingsPanel(gbc, cryptoInstrumentTypeControls, showLabels);
            showLabels = false;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(gridX, 0, gbc, this, cryptoPanel);
            gbc.anchor = GridBagConstraints.CENTER;
            gridX++;
        }

        // Fills unused width with glue when fewer than three columns exist. With two columns,
        // remainder is 2 and the glue gets weightx 6, pushing both columns left. With three
        // columns remainder is 1 and no glue is added; with four or five it is zero or negative.
        int remainder = 4 - gridX;
        if (remainder > 1) {
            gbc.weightx = 3 * remainder;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(gridX, 0, gbc, this, Box.createHorizontalGlue());
            gbc.anchor = GridBagConstraints.CENTER;
        }

        // Listeners are attached only after every column's widgets exist, so the construction and
        // layout above never trigger settingsChanged.
        addChangeListeners();
    }

    /**
     * Lays out one column as rows 0 to 9: header, units, amount, maximum amount, slippage, entry,
     * stop loss, take profit, trailing step and good-for time. When showLabels is set, a label
     * column is placed one grid column to the left of the controls. The shared gbc is changed here
     * and partly restored before returning (gridwidth, weightx, insets.right), so later calls see
     * the same starting values.
     */
    private JComponent createInstrumentSettingsPanel(GridBagConstraints gbc,
            InstrumentTypeControls<? extends IAmountUnits> instrumentTypeControls, boolean showLabels) {
        JComponent panel = new TransparentPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        gbc.gridx++;
        if (showLabels) {
            // Labels get a left inset and a smaller weight than the controls; both are put back to
            // the control values before the controls are added.
            gbc.insets.left = 5;
            gbc.weightx = 1;
            GridBagLayoutHelper.add(gbc.gridx, 1, gbc, panel, new JLocalizableLabel("preferences.instruments.amount.in"));
            GridBagLayoutHelper.add(gbc.gridx, 2, gbc, panel, new JLocalizableLabel("preferences.instruments.amount"));
            GridBagLayoutHelper.add(gbc.gridx, 3, gbc, panel, new JLocalizableLabel("preferences.instruments.maximum.amount"));
            GridBagLayoutHelper.add(gbc.gridx, 4, gbc, panel, new JLocalizableLabel("preferences.instruments.slippage"));
            GridBagLayoutHelper.add(gbc.gridx, 5, gbc, panel, new JLocalizableLabel("preferences.instruments.entry"));
            GridBagLayoutHelper.add(gbc.gridx, 6, gbc, panel, new JLocalizableLabel("preferences.instruments.sl"));
            GridBagLayoutHelper.add(gbc.gridx, 7, gbc, panel, new JLocalizableLabel("preferences.instruments.tp"));
            GridBagLayoutHelper.add(gbc.gridx, 8, gbc, panel, new JLocalizableLabel("preferences.instruments.trailing.step"));
            GridBagLayoutHelper.add(gbc.gridx, 9, gbc, panel, new JLocalizableLabel("preferences.instruments.good.for"));
            gbc.insets.left = 0;
            gbc.weightx = 2;
            gbc.gridx++;
        }
        
        // Controls in rows 0 to 8 span two grid columns so that row 9 can split the same width
        // between the time spinner and its unit combo box.
        gbc.gridwidth = 2;
        JLabel header = instrumentTypeControls.header;
        header.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        // A fixed minimum and preferred size keeps the header cell the same size whatever its
        // text.
        Dimension size = new Dimension(125, 16);
        header.setMinimumSize(size);
        header.setPreferredSize(size);
        GridBagLayoutHelper.add(gbc.gridx, 0, gbc, panel, header);
        // Only the header keeps the right inset it came in with; it is zeroed for the controls and
        // set back to 5 at the end of the method.
        gbc.insets.right = 0;
        GridBagLayoutHelper.add(gbc.gridx, 1, gbc , panel, instrumentTypeControls.unitsComboBox);
        GridBagLayoutHelper.add(gbc.gridx, 2, gbc, panel, instrumentTypeControls.amountSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 3, gbc, panel, instrumentTypeControls.maxAmountSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 4, gbc, panel, instrumentTypeControls.slippageSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 5, gbc, panel, instrumentTypeControls.entrySpinner);
        GridBagLayoutHelper.add(gbc.gridx, 6, gbc, panel, instrumentTypeControls.slSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 7, gbc, panel, instrumentTypeControls.tpSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 8, gbc, panel, instrumentTypeControls.trailingStepSpinner);
        // Row 9 splits the two-column span. The spinner gets weight 0.5 and the unit combo box
        // gets weight 3 in the next grid column, so the combo box takes most of the extra width.
        gbc.gridwidth = 1;
        gbc.weightx = 0.5;
        GridBagLayoutHelper.add(gbc.gridx, 9, gbc, panel, instrumentTypeControls.goodForTimeSpinner);
        gbc.gridx++;
        gbc.weightx = 3;
        GridBagLayoutHelper.add(gbc.gridx, 9, gbc, panel, instrumentTypeControls.goodForTimeUnitComboBox);
        // Steps gridx back so it ends where the controls started, and restores the weight used by
        // the other controls.
        gbc.gridx--;
        gbc.weightx = 2;
        gbc.insets.right = 5;
        return panel;
    }

    private void addChangeListeners() {
        if (fxInstrumentTypeControls != null) {
            fxInstrumentTypeControls.addListeners();
        }

        if (xauInstrumentTypeControls != null) {
            xauInstrumentTypeControls.addListeners();
        }

        if (xagInstrumentTypeControls != null) {
            xagInstrumentTypeControls.addListeners();
        }

        if (cfdInstrumentTypeControls != null) {
            cfdInstrumentTypeControls.addListeners();
        }

        if (cryptoInstrumentTypeControls != null) {
            cryptoInstrumentTypeControls.addListeners();
        }
    }

    /**
     * Reloads every present column from stored settings, discarding any unsaved edits in the
     * widgets.
     */
    public void resetFields() {
        if (fxInstrumentTypeControls != null) {
            fxInstrumentTypeControls.reset();
        }

        if (xauInstrumentTypeControls != null) {
            xauInstrumentTypeControls.reset();
        }

        if (xagInstrumentTypeControls != null) {
            xagInstrumentTypeControls.reset();
        }

        if (cfdInstrumentTypeControls != null) {
            cfdInstrumentTypeControls.reset();
        }

        if (cryptoInstrumentTypeControls != null) {
            cryptoInstrumentTypeControls.reset();
        }
    }

    /**
     * Checks the columns in fixed order and stops at the first one that fails, so at most one
     * contest message is shown per call. With no columns present it returns true.
     */
    public boolean verifySettings() {

        boolean valid = true;

        if (fxInstrumentTypeControls != null) {
            valid &= fxInstrumentTypeControls.verify();
        }
        
        if (valid && xauInstrumentTypeControls != null) {
            valid &= xauInstrumentTypeControls.verify();
        }
        
        if (valid && xagInstrumentTypeControls != null) {
            valid &= xagInstrumentTypeControls.verify();
        }

        if (valid && cfdInstrumentTypeControls != null) {
            valid &= cfdInstrumentTypeControls.verify();
        }

        if (valid && cryptoInstrumentTypeControls != null) {
            valid &= cryptoInstrumentTypeControls.verify();
        }

        return valid;
    }

    /**
     * Nothing is saved unless every column verifies. Columns are saved one after another, and only
     * then is the GUI-defaults update published.
     */
    public void applySettings() {
        if (!verifySettings()) {
            return;
        }

        if (fxInstrumentTypeControls != null) {
            fxInstrumentTypeControls.applySettings();
        }

        if (xauInstrumentTypeControls != null) {
            xauInstrumentTypeControls.applySettings();
        }

        if (xagInstrumentTypeControls != null) {
            xagInstrumentTypeControls.applySettings();
        }

        if (cfdInstrumentTypeControls != null) {
            cfdInstrumentTypeControls.applySettings();
        }

        if (cryptoInstrumentTypeControls != null) {
            cryptoInstrumentTypeControls.applySettings();
        }

        updateGuiWithDefaults();
    }
    
    /**
     * Changes only the widgets to the per-type defaults; nothing reaches storage until
     * applySettings runs.
     */
    public void resetToDefaults() {
        if (fxInstrumentTypeControls != null) {
            fxInstrumentTypeControls.resetToDefaults();
        }

        if (xauInstrumentTypeControls != null) {
            xauInstrumentTypeControls.resetToDefaults();
        }
        
        if (xagInstrumentTypeControls != null) {
            xagInstrumentTypeControls.resetToDefaults();
        }

        if (cfdInstrumentTypeControls != null) {
            cfdInstrumentTypeControls.resetToDefaults();
        }

        if (cryptoInstrumentTypeControls != null) {
            cryptoInstrumentTypeControls.resetToDefaults();
        }
    }

    /**
     * Sets the "backend.settings.updated" config flag to "false", then publishes an
     * UpdateGuiDefaultsAction with this panel as its argument.
     */
    private void updateGuiWithDefaults() {
        CommonContext.setConfig("backend.settings.updated", "false");
        UpdateGuiDefaultsAction updateGuiDefaultsAction = new UpdateGuiDefaultsAction(this);
        GreedContext.publishEvent(updateGuiDefaultsAction);
    }

    /**
     * Holds all widgets for one InstrumentsType and acts as the single action and change listener
     * for them. Every widget event funnels into settingsChanged.
     */
    private class InstrumentTypeControls<AU extends IAmountUnits> implements ActionListener, ChangeListener {

        private final InstrumentsType instrumentType;

        private final JLabel header;

        private final AmountUnitsComboBox<AU> unitsComboBox;

        private final AmountJSpinner amountSpinner;

        private final AmountJSpinner maxAmountSpinner;

        private final CommonJSpinner slippageSpinner;

        private final CommonJSpinner entrySpinner;
        private final CommonJSpinner slSpinner;
        private final CommonJSpinner tpSpinner;
        private final CommonJSpinner trailingStepSpinner;

        private final CommonJSpinner goodForTimeSpinner;
        private final JTimeUnitComboBox goodForTimeUnitComboBox;

        /**
         * The two amount spinners are obtained for this instrument type, while entry, stop loss
         * and take profit share the same pip spinner class. The header key and the units offered
         * in the combo box come from the caller.
         */
        public InstrumentTypeControls(InstrumentsType instrumentType, String headerKey, AU[] unitsComboBoxValues) {
            this.instrumentType = instrumentType;
            header = new JLocalizableLabel(headerKey);
            unitsComboBox = new AmountUnitsComboBox<AU>(unitsComboBoxValues);
            amountSpinner = AmountJSpinner.getInstance(instrumentType, false);
            maxAmountSpinner = AmountJSpinner.getInstance(instrumentType, false);
            slippageSpinner = new InstrumentsSlippageSpinner();
            entrySpinner = new InstrumentsPipSpinner();
            slSpinner = new InstrumentsPipSpinner();
            tpSpinner = new InstrumentsPipSpinner();
            trailingStepSpinner = new TrailingStepJSpinner(GuiUtilsAndConstants.TEN.doubleValue());
            goodForTimeSpinner = new CommonJSpinner(1.0, 1, 1000000000, 1.0, 0, false, false);
            goodForTimeUnitComboBox = new JTimeUnitComboBox();
        }

        public void addListeners() {
            unitsComboBox.addActionListener(this);
            amountSpinner.addChangeListener(this);
            maxAmountSpinner.addChangeListener(this);
            slippageSpinner.addChangeListener(this);
            entrySpinner.addChangeListener(this);
            slSpinner.addChangeListener(this);
            tpSpinner.addChangeListener(this);
            trailingStepSpinner.addChangeListener(this);
            goodForTimeSpinner.addChangeListener(this);
            goodForTimeUnitComboBox.addActionListener(this);
        }

        public void reset() {
            // Each widget is filled from the stored value for this instrumentType. The validity
            // unit is restored as a combo box index, matching the index saved in applySettings.
            unitsComboBox.setSelectedItem(settings.restoreAmountUnit(instrumentType));
            amountSpinner.setValue(settings.restoreAmount(instrumentType), true);
            maxAmountSpinner.setValue(settings.restoreMaxAmount(instrumentType), true);
            slippageSpinner.setValue(settings.restoreSlippage(instrumentType), true);
            entrySpinner.setValue(settings.restoreEntryOffset(instrumentType), true);
            slSpinner.setValue(settings.restoreStopLossOffset(instrumentType), true);
            tpSpinner.setValue(settings.restoreTakeProfitOffset(instrumentType), true);
            trailingStepSpinner.setValue(settings.restoreTrailingStep(instrumentType), true);
            goodForTimeSpinner.setValue(settings.restoreOrderValidityTime(instrumentType), true);
            goodForTimeUnitComboBox.setSelectedIndex(settings.restoreOrderValidityTimeUnit(instrumentType));
        }

        /**
         * Returns true only if every spinner's editor text validates and every value converts as a
         * BigDecimal. The && chain stops at the first spinner whose editor fails to validate.
         */
        public boolean verify() {

            // validate the editor value first, and get committed value
            if (amountSpinner.validateEditor() 
                    && maxAmountSpinner.validateEditor() 
                    && slippageSpinner.validateEditor() 
                    && entrySpinner.validateEditor() 
                    && slSpinner.validateEditor() 
                    && tpSpinner.validateEditor() 
                    && trailingStepSpinner.validateEditor() 
                    && goodForTimeSpinner.validateEditor()
                    ) {

                // Any failure in the casts or conversions below, such as a value that is not a
                // BigDecimal, lands in the catch and makes the column invalid without a message.
                try {
                    // converting the values fails for anything that is not a number
                    ((BigDecimal) amountSpinner.getValue()).floatValue();
                    ((BigDecimal) maxAmountSpinner.getValue()).floatValue();
                    ((BigDecimal) slippageSpinner.getValue()).floatValue();
                    float entry = ((BigDecimal) entrySpinner.getValue()).floatValue();
                    float sl = ((BigDecimal) slSpinner.getValue()).floatValue();
                    float tp = ((BigDecimal) tpSpinner.getValue()).floatValue();
                    // The contest minimums apply only to the forex column. Each offset must be at
                    // least the forex default for that field. For example, if the default stop
                    // loss were 10, a stop loss of 8 shows the min-sl message and returns false
                    // before take profit is checked.
                    if (GreedContext.isContest() && ObjectUtils.isEqual(InstrumentsType.FX_CCY, instrumentType)) {
                        if (entry < InstrumentsType.FX_CCY.getDefaultEntry()) {
                            CommonOptionPane.showInformationMessage(InstrumentsPanel.this, LocalizationManager.getTextWithArguments(
                                    "validation.contest.min.entry", InstrumentsType.FX_CCY.getDefaultEntry()));
                            return false;
                        }
                        if (sl < InstrumentsType.FX_CCY.getDefaultStopLoss()) {
                            CommonOptionPane.showInformationMessage(InstrumentsPanel.this, LocalizationManager.getTextWithArguments(
                                    "validation.contest.min.sl", InstrumentsType.FX_CCY.getDefaultStopLoss()));
                            return false;
                        }
                        if (tp < InstrumentsType.FX_CCY.getDefaultTakeProfit()) {
                            CommonOptionPane.showInformationMessage(InstrumentsPanel.this, LocalizationManager.getTextWithArguments(
                                    "validation.contest.min.tp", InstrumentsType.FX_CCY.getDefaultTakeProfit()));
                            return false;
                        }
                    }
                    ((BigDecimal) trailingStepSpinner.getValue()).floatValue();
                    ((BigDecimal) goodForTimeSpinner.getValue()).intValue();

                    return true;
                } catch (Throwable th) {
                    // Catching Throwable means any error here, including non-exception errors, is
                    // reported only as an invalid column, with no message shown.
                    return false;
                }
            }

            return false;
        }

        /**
         * Expects verify to have passed first, as the outer applySettings ensures. Otherwise the
         * BigDecimal casts here can throw partway through and leave some fields saved and others
         * not.
         */
        public void applySettings() {
            IAmountUnits amountUnits = (IAmountUnits) unitsComboBox.getSelectedItem();
            settings.saveAmountUnit(amountUnits, instrumentType);

            float amount = ((BigDecimal) amountSpinner.getValue()).floatValue();
            settings.saveAmount(amount, instrumentType);

            float maxAmount = ((BigDecimal) maxAmountSpinner.getValue()).floatValue();
            settings.saveMaxAmount(maxAmount, instrumentType);

            float slippage = ((BigDecimal) slippageSpinner.getValue()).floatValue();
            settings.saveSlippage(slippage, instrumentType);

            float entryOffset = ((BigDecimal) entrySpinner.getValue()).floatValue();
            settings.saveEntryOffset(entryOffset, instrumentType);

            float slOffset = ((BigDecimal) slSpinner.getValue()).floatValue();
            settings.saveStopLossOffset(slOffset, instrumentType);

            float tpOffset = ((BigDecimal) tpSpinner.getValue()).floatValue();
            settings.saveTakeProfitOffset(tpOffset, instrumentType);

            float trailingStep = ((BigDecimal) trailingStepSpinner.getValue()).floatValue();
            settings.saveTrailingStep(trailingStep, instrumentType);

            // intValue drops any fractional part, so a value of 2.7 would be saved as 2.
            int goodForTimeValue = ((BigDecimal) goodForTimeSpinner.getValue()).intValue();
            settings.saveOrderValidityTime(goodForTimeValue, instrumentType);

            // The time unit is stored by its position in the combo box rather than by value, so
            // reset and resetToDefaults both select it by index.
            settings.saveOrderValidityTimeUnit(goodForTimeUnitComboBox.getSelectedIndex(), instrumentType);
        }

        public void resetToDefaults() {
            // The amount and maximum amount come from the default units object rather than the
            // instrument type, so they match the unit selected on the line before.
            unitsComboBox.setSelectedItem(instrumentType.getDefaultAmountUnits());
            amountSpinner.setValue(instrumentType.getDefaultAmountUnits().getDefaultAmount());
            maxAmountSpinner.setValue(instrumentType.getDefaultAmountUnits().getDefaultMaxAmount());
            slippageSpinner.setValue(BigDecimal.valueOf(instrumentType.getDefaultSlippage()));
            entrySpinner.setValue(BigDecimal.valueOf(instrumentType.getDefaultEntry()));
            slSpinner.setValue(BigDecimal.valueOf(instrumentType.getDefaultStopLoss()));
            tpSpinner.setValue(BigDecimal.valueOf(instrumentType.getDefaultTakeProfit()));
            trailingStepSpinner.setValue(BigDecimal.valueOf(instrumentType.getDefaultTrailingStep()));
            goodForTimeSpinner.setValue(BigDecimal.valueOf(instrumentType.getDefaultValidityTime()));
            goodForTimeUnitComboBox.setSelectedIndex(instrumentType.getDefaultValidityTimeUnit());
        }

        /**
         * Any action marks the settings changed. When the source is the units combo box, both
         * amount spinners are also switched to the newly selected unit.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            settingsChanged();

            Object source = e.getSource();
            if (source == unitsComboBox) {
                amountUnitChanged(IAmountUnits.class.cast(unitsComboBox.getSelectedItem()), amountSpinner, maxAmountSpinner);
            }
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            settingsChanged();
        }

        /**
         * Raises the changed flag on the frame through the outer panel's parent.
         */
        private void settingsChanged() {
            parent.settingsChanged(true);
        }

        /**
         * The parameters shadow the fields of the same names; the only caller passes those fields.
         */
        private void amountUnitChanged(IAmountUnits amountUnit, AmountJSpinner amountSpinner, AmountJSpinner maxAmountSpinner) {
            amountSpinner.changeLot(amountUnit);
            maxAmountSpinner.changeLot(amountUnit);
        }
    }
}
