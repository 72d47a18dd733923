/*
 * Edits per-instrument order defaults for four groups (FX currencies, gold, silver and CFD). Each
 * group has a column with an amount unit, default and maximum amount, slippage, entry, stop-loss
 * and take-profit offsets, a trailing step, and a good-for time with its unit. build lays out the
 * columns and attaches this panel as listener to every control. resetFields fills the controls
 * from ClientSettingsStorage and resetToDefaults from InstrumentsType defaults. applySettings runs
 * verifySettings, writes each value back to the same storage and publishes an
 * UpdateGuiDefaultsAction. Any control change marks the parent frame dirty, and a unit change
 * passes the new unit to both amount spinners of that group.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.UpdateGuiDefaultsAction;
import com.dalralix.dds2.greed.gui.CfdUnits;
import com.dalralix.dds2.greed.gui.ForexUnits;
import com.dalralix.dds2.greed.gui.GoldUnits;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.SilverUnits;
import com.dalralix.dds2.greed.gui.component.dialog.JTimeUnitComboBox;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.CommonJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.TrailingStepJSpinner;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as the single listener for its own controls: spinners report through stateChanged and combo
 * boxes through actionPerformed, and both routes end in settingsChanged. The field groups below
 * come in fours, one per instrument group, and every method handles them in the same fx, xau, xag,
 * cfd order.
 */
public class InstrumentsPanel extends AbstractSettingsPanel implements ChangeListener, ActionListener {

    private static final long serialVersionUID = 2873789237301663268L;

    /**
     * Looked up from GreedContext under "settingsStorage" when the instance is created;
     * resetFields reads from it and applySettings writes to it. If the registered object is not a
     * ClientSettingsStorage, the cast throws ClassCastException and construction fails.
     */
    private ClientSettingsStorage settings = (ClientSettingsStorage) GreedContext
            .get("settingsStorage");

    /**
     * Kept as fields, unlike the gold header which is a local in build, because updateControlState
     * must disable these labels together with their columns in deliverable-XAU mode.
     */
    private JLabel fxHeader ;
    private JLabel xagHeader ;
    private JLabel cfdHeader ;

    /**
     * Unit selectors typed by each group's unit enum. A selection change reaches actionPerformed,
     * which hands the unit to the matching amount and maximum-amount spinners, and applySettings
     * stores the selected item.
     */
    private AmountUnitsComboBox<ForexUnits> fxUnitsComboBox ;
    private AmountUnitsComboBox<GoldUnits> xauUnitsComboBox ;
    private AmountUnitsComboBox<SilverUnits> xagUnitsComboBox ;
    private AmountUnitsComboBox<CfdUnits> cfdUnitsComboBox ;
    /**
     * Default order amount per group, created by AmountJSpinner.getInstance for the matching
     * InstrumentsType and saved as a float by applySettings.
     */
    private AmountJSpinner fxAmountSpinner ;
    private AmountJSpinner xauAmountSpinner ;
    private AmountJSpinner xagAmountSpinner ;
    private AmountJSpinner cfdAmountSpinner ;
    /**
     * Maximum amount per group; receives the same unit changes as the default amount spinner of
     * its group, so the two stay in one unit.
     */
    private AmountJSpinner fxMaxAmountSpinner ;
    private AmountJSpinner xauMaxAmountSpinner ;
    private AmountJSpinner xagMaxAmountSpinner ;
    private AmountJSpinner cfdMaxAmountSpinner ;
    /**
     * Slippage per group. Like every spinner here, its value is read back by casting to
     * BigDecimal, so values set on it must stay BigDecimal.
     */
    private CommonJSpinner fxSlippageSpinner ;
    private CommonJSpinner xauSlippageSpinner ;
    private CommonJSpinner xagSlippageSpinner ;
    private CommonJSpinner cfdSlippageSpinner ;
    /**
     * Entry offset per group; the FX one is also checked against a contest minimum in
     * verifySettings.
     */
    private CommonJSpinner fxEntrySpinner ;
    private CommonJSpinner xauEntrySpinner ;
    private CommonJSpinner xagEntrySpinner ;
    private CommonJSpinner cfdEntrySpinner ;
    /**
     * Stop-loss offset per group; the FX one also has a contest minimum in verifySettings.
     */
    private CommonJSpinner fxSLSpinner ;
    private CommonJSpinner xauSLSpinner ;
    private CommonJSpinner xagSLSpinner ;
    private CommonJSpinner cfdSLSpinner ;
    /**
     * Take-profit offset per group; the FX one also has a contest minimum in verifySettings.
     */
    private CommonJSpinner fxTPSpinner ;
    private CommonJSpinner xauTPSpinner ;
    private CommonJSpinner xagTPSpinner ;
    private CommonJSpinner cfdTPSpinner ;
    /**
     * Trailing step per group, each built as a TrailingStepJSpinner from GuiUtilsAndConstants.TEN.
     */
    private CommonJSpinner fxTrailingStepSpinner ;
    private CommonJSpinner xauTrailingStepSpinner ;
    private CommonJSpinner xagTrailingStepSpinner ;
    private CommonJSpinner cfdTrailingStepSpinner ;
    /**
     * Good-for time per group. Unlike the other spinners it is saved as an int, so any fractional
     * part is dropped on apply.
     */
    private CommonJSpinner fxGoodForTimeSpinner ;
    private CommonJSpinner xauGoodForTimeSpinner ;
    private CommonJSpinner xagGoodForTimeSpinner ;
    private CommonJSpinner cfdGoodForTimeSpinner ;
    /**
     * Good-for time unit per group. It is restored, defaulted and saved by selected index rather
     * than by item, so stored values refer to the order of entries in JTimeUnitComboBox.
     */
    private JTimeUnitComboBox fxGoodForTimeUnitComboBox ;
    private JTimeUnitComboBox xauGoodForTimeUnitComboBox ;
    private JTimeUnitComboBox xagGoodForTimeUnitComboBox ;
    private JTimeUnitComboBox cfdGoodForTimeUnitComboBox ;

    /**
     * Only hands the owning frame to the superclass, whose parent reference is what
     * settingsChanged notifies. The controls are created later in build, so the control fields
     * stay null until build has run.
     */
    public InstrumentsPanel(final SettingsTabbedFrame parent) {
        super(parent);
    }

    /**
     * Creates the four groups' controls, builds one column panel per group and places the panels
     * left to right on this panel. One GridBagConstraints is shared by every
     * createInstrumentSettingsPanel call and by the final placement, so its state carries from one
     * call into the next. Listeners are attached only after every control exists, and
     * updateControlState runs last so that disabling acts on finished controls.
     */
    @Override
    protected void build() {
        // Titled through a localization key, so the border text follows the active language.
        setBorder(new JLocalizableRoundedBorder(this, "border.preferences.instruments", 18, 10, 18, 10));
        setLayout(new GridBagLayout());
        // gridx starts at GridBagConstraints.RELATIVE (-1) and is never reset. Each
        // createInstrumentSettingsPanel call raises it by one on entry, and the FX call raises it
        // by one more for its caption column, so the controls land in column 1 for FX, 2 for gold,
        // 3 for silver and 4 for CFD. Each column is a separate panel with its own layout, so
        // these offsets only shift cells inside that panel.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Gaps of 4 pixels below and 5 to the right of each cell. createInstrumentSettingsPanel
        // changes left and right temporarily and puts them back to 0 and 5 before returning.
        gbc.insets = new Insets(0, 0, 4, 5);
        // Shared weights of 2.0. Inside a column the caption cells temporarily drop weightx to
        // 1.0, and the good-for row uses 0.5 and 3.0.
        gbc.weighty = 2.0;
        gbc.weightx = 2.0;

        // Only the FX column is built with showLabels true, so the row captions appear once,
        // inside the FX column panel and to the left of its controls.
        fxHeader = new JLocalizableLabel("preferences.instruments.fx");
        fxUnitsComboBox = new AmountUnitsComboBox<ForexUnits>(ForexUnits.VALUES);
        fxAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.FX_CCY);
        fxMaxAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.FX_CCY);
        fxSlippageSpinner = new InstrumentsSlippageSpinner();
        fxEntrySpinner = new InstrumentsPipSpinner();
        fxSLSpinner = new InstrumentsPipSpinner();
        fxTPSpinner = new InstrumentsPipSpinner();
        fxTrailingStepSpinner = new TrailingStepJSpinner(GuiUtilsAndConstants.TEN.doubleValue());
        // The same constructor arguments are repeated for all four good-for spinners, so a change
        // to them has to be made in each group.
        fxGoodForTimeSpinner = new CommonJSpinner(GuiUtilsAndConstants.ONE
            .doubleValue(), GuiUtilsAndConstants.ONE.doubleValue(), Double.MAX_VALUE, GuiUtilsAndConstants.ONE
            .doubleValue(), 0, false, false);
        fxGoodForTimeUnitComboBox = new JTimeUnitComboBox();
        // The row layout is identical for every group: header in row 0, unit selector in row 1,
        // then amount, maximum amount, slippage, entry, stop loss, take profit and trailing step
        // in rows 2 to 8, and the good-for pair in row 9.
        JPanel currenciesPanel = createInstrumentSettingsPanel(gbc, fxHeader, fxUnitsComboBox, fxAmountSpinner,
            fxMaxAmountSpinner, fxSlippageSpinner, fxEntrySpinner, fxSLSpinner, fxTPSpinner, fxTrailingStepSpinner,
            fxGoodForTimeSpinner, fxGoodForTimeUnitComboBox, true);

        // A local rather than a field because the gold column is the one updateControlState leaves
        // enabled.
        JLabel xauHeader = new JLocalizableLabel("preferences.instruments.xau");
        xauUnitsComboBox = new AmountUnitsComboBox<GoldUnits>(GoldUnits.VALUES);
        xauAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.GOLD);
        xauMaxAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.GOLD);
        xauSlippageSpinner = new InstrumentsSlippageSpinner();
        xauEntrySpinner = new InstrumentsPipSpinner();
        xauSLSpinner = new InstrumentsPipSpinner();
        xauTPSpinner = new InstrumentsPipSpinner();
        xauTrailingStepSpinner = new TrailingStepJSpinner(GuiUtilsAndConstants.TEN.doubleValue());
        xauGoodForTimeSpinner = new CommonJSpinner(GuiUtilsAndConstants.ONE
            .doubleValue(), GuiUtilsAndConstants.ONE.doubleValue(), Double.MAX_VALUE, GuiUtilsAndConstants.ONE
            .doubleValue(), 0, false, false);
        xauGoodForTimeUnitComboBox = new JTimeUnitComboBox();
        JPanel xauPanel = createInstrumentSettingsPanel(gbc, xauHeader, xauUnitsComboBox, xauAmountSpinner,
            xauMaxAmountSpinner, xauSlippageSpinner, xauEntrySpinner, xauSLSpinner, xauTPSpinner, xauTrailingStepSpinner,
            xauGoodForTimeSpinner, xauGoodForTimeUnitComboBox, false);

        xagHeader = new JLocalizableLabel("preferences.instruments.xag");
        xagUnitsComboBox = new AmountUnitsComboBox<SilverUnits>(SilverUnits.VALUES);
        xagAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.SILVER);
        xagMaxAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.SILVER);
        xagSlippageSpinner = new InstrumentsSlippageSpinner();
        xagEntrySpinner = new InstrumentsPipSpinner();
        xagSLSpinner = new InstrumentsPipSpinner();
        xagTPSpinner = new InstrumentsPipSpinner();
        xagTrailingStepSpinner = new TrailingStepJSpinner(GuiUtilsAndConstants.TEN.doubleValue());
        xagGoodForTimeSpinner = new CommonJSpinner(GuiUtilsAndConstants.ONE
            .doubleValue(), GuiUtilsAndConstants.ONE.doubleValue(), Double.MAX_VALUE, GuiUtilsAndConstants.ONE
            .doubleValue(), 0, false, false);
        xagGoodForTimeUnitComboBox = new JTimeUnitComboBox();
        JPanel xagPanel = createInstrumentSettingsPanel(gbc, xagHeader, xagUnitsComboBox, xagAmountSpinner,
            xagMaxAmountSpinner, xagSlippageSpinner, xagEntrySpinner, xagSLSpinner, xagTPSpinner, xagTrailingStepSpinner,
            xagGoodForTimeSpinner, xagGoodForTimeUnitComboBox, false);

        cfdHeader = new JLocalizableLabel("preferences.instruments.cfd");
        cfdUnitsComboBox = new AmountUnitsComboBox<CfdUnits>(CfdUnits.VALUES);
        cfdAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.CFD);
        cfdMaxAmountSpinner = AmountJSpinner.getInstance(InstrumentsType.CFD);
        cfdSlippageSpinner = new InstrumentsSlippageSpinner();
        cfdEntrySpinner = new InstrumentsPipSpinner();
        cfdSLSpinner = new InstrumentsPipSpinner();
        cfdTPSpinner = new InstrumentsPipSpinner();
        cfdTrailingStepSpinner = new TrailingStepJSpinner(GuiUtilsAndConstants.TEN.doubleValue());
        cfdGoodForTimeSpinner = new CommonJSpinner(GuiUtilsAndConstants.ONE
            .doubleValue(), GuiUtilsAndConstants.ONE.doubleValue(), Double.MAX_VALUE, GuiUtilsAndConstants.ONE
            .doubleValue(), 0, false, false);
        cfdGoodForTimeUnitComboBox = new JTimeUnitComboBox();
        JPanel cfdPanel = createInstrumentSettingsPanel(gbc, cfdHeader, cfdUnitsComboBox, cfdAmountSpinner,
            cfdMaxAmountSpinner, cfdSlippageSpinner, cfdEntrySpinner, cfdSLSpinner, cfdTPSpinner, cfdTrailingStepSpinner,
            cfdGoodForTimeSpinner, cfdGoodForTimeUnitComboBox, false);

        // Switched only for placing the finished column panels on this panel; every
        // createInstrumentSettingsPanel call before this point used CENTER.
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        // FX, gold, silver and CFD take columns 0 to 3 of row 0 in that order. The coordinates are
        // passed explicitly, matching how createInstrumentSettingsPanel passes gbc.gridx and a row
        // number.
        GridBagLayoutHelper.add(0, 0, gbc, this, currenciesPanel);
        GridBagLayoutHelper.add(1, 0, gbc, this, xauPanel);
        GridBagLayoutHelper.add(2, 0, gbc, this, xagPanel);
        GridBagLayoutHelper.add(3, 0, gbc, this, cfdPanel);

        // Attached after construction, so building the controls notifies no listener. From here
        // on, programmatic value changes also reach the listeners and mark the frame as changed,
        // including those made by resetFields and resetToDefaults.
        addChangeListeners();

        // Called only here, and no code in this panel enables the controls again.
        updateControlState();
    }

    /**
     * When deliverable-XAU mode is on, disables the header and all ten value controls of the FX,
     * silver and CFD columns, leaving only gold editable. Disabled controls still take part in
     * resetFields, resetToDefaults, verifySettings and applySettings, so their values are still
     * saved on apply.
     */
    private void updateControlState() {
        if (GreedContext.isDeliverableXAU()) {
            fxHeader.setEnabled(false);
            fxUnitsComboBox.setEnabled(false);
            fxAmountSpinner.setEnabled(false);
            fxMaxAmountSpinner.setEnabled(false);
            fxSlippageSpinner.setEnabled(false);
            fxEntrySpinner.setEnabled(false);
            fxSLSpinner.setEnabled(false);
            fxTPSpinner.setEnabled(false);
            fxTrailingStepSpinner.setEnabled(false);
            fxGoodForTimeSpinner.setEnabled(false);
            fxGoodForTimeUnitComboBox.setEnabled(false);

            xagHeader.setEnabled(false);
            xagUnitsComboBox.setEnabled(false);
            xagAmountSpinner.setEnabled(false);
            xagMaxAmountSpinner.setEnabled(false);
            xagSlippageSpinner.setEnabled(false);
            xagEntrySpinner.setEnabled(false);
            xagSLSpinner.setEnabled(false);
            xagTPSpinner.setEnabled(false);
            xagTrailingStepSpinner.setEnabled(false);
            xagGoodForTimeSpinner.setEnabled(false);
            xagGoodForTimeUnitComboBox.setEnabled(false);

            cfdHeader.setEnabled(false);
            cfdUnitsComboBox.setEnabled(false);
            cfdAmountSpinner.setEnabled(false);
            cfdMaxAmountSpinner.setEnabled(false);
            cfdSlippageSpinner.setEnabled(false);
            cfdEntrySpinner.setEnabled(false);
            cfdSLSpinner.setEnabled(false);
            cfdTPSpinner.setEnabled(false);
            cfdTrailingStepSpinner.setEnabled(false);
            cfdGoodForTimeSpinner.setEnabled(false);
            cfdGoodForTimeUnitComboBox.setEnabled(false);
        }
    }

    /**
     * Builds one column panel on its own GridBagLayout. The panel has an optional caption column,
     * then the group's controls, each spanning two grid columns, except row 9, where the good-for
     * spinner and time-unit combo take one column each. The method mutates the shared constraints:
     * gridwidth, weightx and insets end at 1, 2.0 and right 5, but gridx is left higher than on
     * entry, and the next call builds on that.
     */
    private JPanel createInstrumentSettingsPanel(GridBagConstraints gbc, JLabel header, JComboBox amountComboBox,
                                                 CommonJSpinner defaultAmountSpinner, CommonJSpinner maximumAmountSpinner, CommonJSpinner slippageSpinner, CommonJSpinner entrySpinner, CommonJSpinner stopLossSpinner, CommonJSpinner takeProfitSpinner, CommonJSpinner trailingStepJSpinner, CommonJSpinner goodForSpinner, JTimeUnitComboBox timeUnitComboBox, boolean showLabels) {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        panel.setAlignmentY(0.0F);
        // Moves to this panel's first column. For FX that column holds the captions, which is why
        // the FX control cells are shifted one column further below.
        gbc.gridx++;

        // Captions go in rows 1 to 9, so each lines up with the control in the same row; row 0
        // holds the group header and gets no caption.
        if (showLabels) {
            // Captions get a 5-pixel left gap and half the controls' horizontal weight. Both are
            // reset right after, so the control cells keep the shared values.
            gbc.insets.left = 5 ;
            gbc.weightx = 1.0 ;
            // formatter:off
            GridBagLayoutHelper.add(gbc.gridx, 1, gbc, panel, new JLocalizableLabel("preferences.instruments.amount.in"));
            GridBagLayoutHelper.add(gbc.gridx, 2, gbc, panel, new JLocalizableLabel("preferences.instruments.amount"));
            GridBagLayoutHelper.add(gbc.gridx, 3, gbc, panel, new JLocalizableLabel("preferences.instruments.maximum.amount"));
            GridBagLayoutHelper.add(gbc.gridx, 4, gbc, panel, new JLocalizableLabel("preferences.instruments.slippage"));
            GridBagLayoutHelper.add(gbc.gridx, 5, gbc, panel, new JLocalizableLabel("preferences.instruments.entry"));
            GridBagLayoutHelper.add(gbc.gridx, 6, gbc, panel, new JLocalizableLabel("preferences.instruments.sl"));
            GridBagLayoutHelper.add(gbc.gridx, 7, gbc, panel, new JLocalizableLabel("preferences.instruments.tp"));
            GridBagLayoutHelper.add(gbc.gridx, 8, gbc, panel, new JLocalizableLabel("preferences.instruments.trailing.step"));
            GridBagLayoutHelper.add(gbc.gridx, 9, gbc, panel, new JLocalizableLabel("preferences.instruments.good.for"));
            // formatter:on
            gbc.insets.left = 0 ;
            gbc.weightx = 2.0 ;
            // Control cells start one column to the right of the captions.
            gbc.gridx++;
        }
        // formatter:off
        gbc.gridwidth = 2;
        header.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        // Every header gets the same fixed 125x16 minimum and preferred size, which keeps the
        // header cell of all four columns the same size whatever the localized text.
        Dimension size = new Dimension(125, 16);
        header.setMinimumSize(size);
        header.setPreferredSize(size);
        GridBagLayoutHelper.add(gbc.gridx, 0, gbc, panel, header);
        // The unit combo alone is placed with no right inset; the inset goes back to 5 for the
        // spinners that follow.
        gbc.insets.right = 0;
        GridBagLayoutHelper.add(gbc.gridx, 1, gbc, panel, amountComboBox);
        gbc.insets.right = 5;
        GridBagLayoutHelper.add(gbc.gridx, 2, gbc, panel, defaultAmountSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 3, gbc, panel, maximumAmountSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 4, gbc, panel, slippageSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 5, gbc, panel, entrySpinner);
        GridBagLayoutHelper.add(gbc.gridx, 6, gbc, panel, stopLossSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 7, gbc, panel, takeProfitSpinner);
        GridBagLayoutHelper.add(gbc.gridx, 8, gbc, panel, trailingStepJSpinner);
        // Row 9 splits into two single-column cells with their own weights, 0.5 for the spinner
        // and 3.0 for the unit combo, in place of the shared 2.0.
        gbc.gridwidth = 1;
        gbc.weightx = 0.5;
        gbc.insets.right = 0;
        GridBagLayoutHelper.add(gbc.gridx, 9, gbc, panel, goodForSpinner);
        // The unit combo goes one column right of the spinner, then gridx steps back, so the net
        // change this call makes stays at one (two for FX).
        gbc.gridx++;
        gbc.weightx = 3.0;
        GridBagLayoutHelper.add(gbc.gridx, 9, gbc, panel, timeUnitComboBox);
        gbc.gridx--;
        // Restores the shared weight and right inset so the next group's column is laid out with
        // the same values.
        gbc.weightx = 2.0;
        gbc.insets.right = 5;
        // formatter:on
        return panel ;
    }

    /**
     * Registers this panel on all 40 controls: the eight combo boxes through addActionListener and
     * the 32 spinners through addChangeListener. It is called once, from build. Calling it again
     * would register the panel a second time and double every notification.
     */
    private void addChangeListeners() {
        fxUnitsComboBox.addActionListener(this);
        xauUnitsComboBox.addActionListener(this);
        xagUnitsComboBox.addActionListener(this);
        cfdUnitsComboBox.addActionListener(this);
        fxAmountSpinner.addChangeListener(this);
        xauAmountSpinner.addChangeListener(this);
        xagAmountSpinner.addChangeListener(this);
        cfdAmountSpinner.addChangeListener(this);
        fxMaxAmountSpinner.addChangeListener(this);
        xauMaxAmountSpinner.addChangeListener(this);
        xagMaxAmountSpinner.addChangeListener(this);
        cfdMaxAmountSpinner.addChangeListener(this);
        fxSlippageSpinner.addChangeListener(this);
        xauSlippageSpinner.addChangeListener(this);
        xagSlippageSpinner.addChangeListener(this);
        cfdSlippageSpinner.addChangeListener(this);
        fxEntrySpinner.addChangeListener(this);
        xauEntrySpinner.addChangeListener(this);
        xagEntrySpinner.addChangeListener(this);
        cfdEntrySpinner.addChangeListener(this);
        fxSLSpinner.addChangeListener(this);
        xauSLSpinner.addChangeListener(this);
        xagSLSpinner.addChangeListener(this);
        cfdSLSpinner.addChangeListener(this);
        fxTPSpinner.addChangeListener(this);
        xauTPSpinner.addChangeListener(this);
        xagTPSpinner.addChangeListener(this);
        cfdTPSpinner.addChangeListener(this);
        fxTrailingStepSpinner.addChangeListener(this);
        xauTrailingStepSpinner.addChangeListener(this);
        xagTrailingStepSpinner.addChangeListener(this);
        cfdTrailingStepSpinner.addChangeListener(this);
        fxGoodForTimeSpinner.addChangeListener(this);
        xauGoodForTimeSpinner.addChangeListener(this);
        xagGoodForTimeSpinner.addChangeListener(this);
        cfdGoodForTimeSpinner.addChangeListener(this);
        fxGoodForTimeUnitComboBox.addActionListener(this);
        xauGoodForTimeUnitComboBox.addActionListener(this);
        xagGoodForTimeUnitComboBox.addActionListener(this);
        cfdGoodForTimeUnitComboBox.addActionListener(this);
    }

    /**
     * Loads the stored values of all four groups into the controls without saving anything. Units
     * are set before amounts, so whatever the unit change does through actionPerformed and
     * amountUnitChanged happens first. The stored amounts written afterwards are then the values
     * the spinners end up holding. Time units are restored by index.
     */
    @Override
    public void resetFields() {
        // With standard JComboBox behaviour, setSelectedItem fires an action event even when the
        // item is unchanged, so these calls go through actionPerformed and mark the frame as
        // changed.
        fxUnitsComboBox.setSelectedItem(settings.restoreAmountUnit(InstrumentsType.FX_CCY));
        xauUnitsComboBox.setSelectedItem(settings.restoreAmountUnit(InstrumentsType.GOLD));
        xagUnitsComboBox.setSelectedItem(settings.restoreAmountUnit(InstrumentsType.SILVER));
        cfdUnitsComboBox.setSelectedItem(settings.restoreAmountUnit(InstrumentsType.CFD));
        fxAmountSpinner.setValue(settings.restoreAmount(InstrumentsType.FX_CCY));
        xauAmountSpinner.setValue(settings.restoreAmount(InstrumentsType.GOLD));
        xagAmountSpinner.setValue(settings.restoreAmount(InstrumentsType.SILVER));
        cfdAmountSpinner.setValue(settings.restoreAmount(InstrumentsType.CFD));
        fxMaxAmountSpinner.setValue(settings.restoreMaxAmount(InstrumentsType.FX_CCY));
        xauMaxAmountSpinner.setValue(settings.restoreMaxAmount(InstrumentsType.GOLD));
        xagMaxAmountSpinner.setValue(settings.restoreMaxAmount(InstrumentsType.SILVER));
        cfdMaxAmountSpinner.setValue(settings.restoreMaxAmount(InstrumentsType.CFD));
        fxSlippageSpinner.setValue(settings.restoreSlippage(InstrumentsType.FX_CCY));
        xauSlippageSpinner.setValue(settings.restoreSlippage(InstrumentsType.GOLD));
        xagSlippageSpinner.setValue(settings.restoreSlippage(InstrumentsType.SILVER));
        cfdSlippageSpinner.setValue(settings.restoreSlippage(InstrumentsType.CFD));
        fxEntrySpinner.setValue(settings.restoreEntryOffset(InstrumentsType.FX_CCY));
        xauEntrySpinner.setValue(settings.restoreEntryOffset(InstrumentsType.GOLD));
        xagEntrySpinner.setValue(settings.restoreEntryOffset(InstrumentsType.SILVER));
        cfdEntrySpinner.setValue(settings.restoreEntryOffset(InstrumentsType.CFD));
        fxSLSpinner.setValue(settings.restoreStopLossOffset(InstrumentsType.FX_CCY));
        xauSLSpinner.setValue(settings.restoreStopLossOffset(InstrumentsType.GOLD));
        xagSLSpinner.setValue(settings.restoreStopLossOffset(InstrumentsType.SILVER));
        cfdSLSpinner.setValue(settings.restoreStopLossOffset(InstrumentsType.CFD));
        fxTPSpinner.setValue(settings.restoreTakeProfitOffset(InstrumentsType.FX_CCY));
        xauTPSpinner.setValue(settings.restoreTakeProfitOffset(InstrumentsType.GOLD));
        xagTPSpinner.setValue(settings.restoreTakeProfitOffset(InstrumentsType.SILVER));
        cfdTPSpinner.setValue(settings.restoreTakeProfitOffset(InstrumentsType.CFD));
        fxTrailingStepSpinner.setValue(settings.restoreTrailingStep(InstrumentsType.FX_CCY));
        xauTrailingStepSpinner.setValue(settings.restoreTrailingStep(InstrumentsType.GOLD));
        xagTrailingStepSpinner.setValue(settings.restoreTrailingStep(InstrumentsType.SILVER));
        cfdTrailingStepSpinner.setValue(settings.restoreTrailingStep(InstrumentsType.CFD));
        fxGoodForTimeSpinner.setValue(settings.restoreOrderValidityTime(InstrumentsType.FX_CCY));
        xauGoodForTimeSpinner.setValue(settings.restoreOrderValidityTime(InstrumentsType.GOLD));
        xagGoodForTimeSpinner.setValue(settings.restoreOrderValidityTime(InstrumentsType.SILVER));
        cfdGoodForTimeSpinner.setValue(settings.restoreOrderValidityTime(InstrumentsType.CFD));
        // Stored time-unit values are combo indices; with plain JComboBox behaviour an index
        // outside the combo's range makes setSelectedIndex throw IllegalArgumentException.
        fxGoodForTimeUnitComboBox.setSelectedIndex(settings.restoreOrderValidityTimeUnit(InstrumentsType.FX_CCY));
        xauGoodForTimeUnitComboBox.setSelectedIndex(settings.restoreOrderValidityTimeUnit(InstrumentsType.GOLD));
        xagGoodForTimeUnitComboBox.setSelectedIndex(settings.restoreOrderValidityTimeUnit(InstrumentsType.SILVER));
        cfdGoodForTimeUnitComboBox.setSelectedIndex(settings.restoreOrderValidityTimeUnit(InstrumentsType.CFD));
    }

    /**
     * Returns true only if three stages pass. Every spinner's editor must validate, every read in
     * the try block must cast to BigDecimal without throwing, and in contest mode the FX entry,
     * stop-loss and take-profit offsets must reach their defaults. The unit and time-unit combos
     * are not checked. Failures in the first two stages return false silently; a contest failure
     * shows a dialog first.
     */
    @Override
    public boolean verifySettings() {
        // The && chain stops at the first spinner whose validateEditor returns false, so later
        // spinners are not validated in that call.
        if (fxAmountSpinner.validateEditor() &&
            xauAmountSpinner.validateEditor() &&
            xagAmountSpinner.validateEditor() &&
            cfdAmountSpinner.validateEditor() &&
            fxMaxAmountSpinner.validateEditor() &&
            xauMaxAmountSpinner.validateEditor() &&
            xagMaxAmountSpinner.validateEditor() &&
            cfdMaxAmountSpinner.validateEditor() &&
            fxSlippageSpinner.validateEditor() &&
            xauSlippageSpinner.validateEditor() &&
            xagSlippageSpinner.validateEditor() &&
            cfdSlippageSpinner.validateEditor() &&
            fxEntrySpinner.validateEditor() &&
            xauEntrySpinner.validateEditor() &&
            xagEntrySpinner.validateEditor() &&
            cfdEntrySpinner.validateEditor() &&
            fxSLSpinner.validateEditor() &&
            xauSLSpinner.validateEditor() &&
            xagSLSpinner.validateEditor() &&
            cfdSLSpinner.validateEditor() &&
            fxTPSpinner.validateEditor() &&
            xauTPSpinner.validateEditor() &&
            xagTPSpinner.validateEditor() &&
            cfdTPSpinner.validateEditor() &&
            fxTrailingStepSpinner.validateEditor() &&
            xauTrailingStepSpinner.validateEditor() &&
            xagTrailingStepSpinner.validateEditor() &&
            cfdTrailingStepSpinner.validateEditor() &&
            fxGoodForTimeSpinner.validateEditor() &&
            xauGoodForTimeSpinner.validateEditor() &&
            xagGoodForTimeSpinner.validateEditor() &&
            cfdGoodForTimeSpinner.validateEditor()) {
            // The bare floatValue and intValue expressions discard their results and run only for
            // the cast. A null value, or one that is not a BigDecimal, throws here and ends in the
            // catch below.
            try {
                 ((BigDecimal) fxAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xauAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xagAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) cfdAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) fxMaxAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xauMaxAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xagMaxAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) cfdMaxAmountSpinner.getValue()).floatValue() ;
                 ((BigDecimal) fxSlippageSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xauSlippageSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xagSlippageSpinner.getValue()).floatValue() ;
                 ((BigDecimal) cfdSlippageSpinner.getValue()).floatValue() ;
                 ((BigDecimal) fxEntrySpinner.getValue()).floatValue() ;
                 ((BigDecimal) xauEntrySpinner.getValue()).floatValue() ;
                 ((BigDecimal) xagEntrySpinner.getValue()).floatValue() ;
                 ((BigDecimal) cfdEntrySpinner.getValue()).floatValue() ;

                float fxEntry = ((BigDecimal) fxEntrySpinner.getValue()).floatValue();
                float fxSL = ((BigDecimal) fxSLSpinner.getValue()).floatValue();
                float fxTP = ((BigDecimal) fxTPSpinner.getValue()).floatValue();

                // Contest mode enforces a floor only on the FX column: each offset must be at
                // least its FX_CCY default. For example, suppose getDefaultStopLoss returned 10,
                // the SL spinner held 8 and the entry spinner already met its floor. The SL dialog
                // would then show 10, and false would return before the take-profit check runs.
                if (GreedContext.isContest()) {
                    if (fxEntry < InstrumentsType.FX_CCY.getDefaultEntry()) {
                        JOptionPane.showMessageDialog(this, LocalizationManager.getTextWithArguments("validation.contest.min.entry",
                                InstrumentsType.FX_CCY.getDefaultEntry()));
                        return false;
                    }
                    if (fxSL < InstrumentsType.FX_CCY.getDefaultStopLoss()) {
                        JOptionPane.showMessageDialog(this, LocalizationManager.getTextWithArguments("validation.contest.min.sl",
                                InstrumentsType.FX_CCY.getDefaultStopLoss()));
                        return false;
                    }
                    if (fxTP < InstrumentsType.FX_CCY.getDefaultTakeProfit()) {
                        JOptionPane.showMessageDialog(this, LocalizationManager.getTextWithArguments("validation.contest.min.tp",
                                InstrumentsType.FX_CCY.getDefaultTakeProfit()));
                        return false;
                    }
                }

                 ((BigDecimal) fxTrailingStepSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xauTrailingStepSpinner.getValue()).floatValue() ;
                 ((BigDecimal) xagTrailingStepSpinner.getValue()).floatValue() ;
                 ((BigDecimal) cfdTrailingStepSpinner.getValue()).floatValue() ;
                 ((BigDecimal) fxGoodForTimeSpinner.getValue()).intValue() ;
                 ((BigDecimal) xauGoodForTimeSpinner.getValue()).intValue() ;
                 ((BigDecimal) xagGoodForTimeSpinner.getValue()).intValue() ;
                 ((BigDecimal) cfdGoodForTimeSpinner.getValue()).intValue() ;
                // Reached only if no read above threw and no contest check failed.
                return true ;
            } catch (Throwable tr) {
                // nothing to do
            }
        }

        // Reached when a spinner editor fails validation or any read in the try block throws. The
        // catch swallows every Throwable, including Errors, and shows nothing.
        return false ;
    }

    /**
     * Saves nothing unless verifySettings passes, so a failed check leaves storage untouched; in
     * contest mode the failing check also shows its dialog from here. Otherwise every control is
     * written to storage group by group. updateGuiWithDefaults runs last, so its event is
     * published after all the writes.
     */
    @Override
    public void applySettings() {
        if (!verifySettings()) return ;

        // Cast to IAmountUnits; the items come from the unit enum VALUES passed to each combo in
        // build.
        IAmountUnits fxAmountUnits = (IAmountUnits) fxUnitsComboBox.getSelectedItem();
        settings.saveAmountUnit(fxAmountUnits, InstrumentsType.FX_CCY);
        IAmountUnits xauAmountUnits = (IAmountUnits) xauUnitsComboBox.getSelectedItem();
        settings.saveAmountUnit(xauAmountUnits, InstrumentsType.GOLD);
        IAmountUnits xagAmountUnits = (IAmountUnits) xagUnitsComboBox.getSelectedItem();
        settings.saveAmountUnit(xagAmountUnits, InstrumentsType.SILVER);
        IAmountUnits cfdAmountUnits = (IAmountUnits) cfdUnitsComboBox.getSelectedItem();
        settings.saveAmountUnit(cfdAmountUnits, InstrumentsType.CFD);
        // BigDecimal values are narrowed to float for storage, so digits beyond float precision
        // are lost; 0.1, for instance, is stored as the float nearest to it rather than exactly.
        float fxAmount = ((BigDecimal) fxAmountSpinner.getValue()).floatValue();
        settings.saveAmount(fxAmount, InstrumentsType.FX_CCY);
        float xauAmount = ((BigDecimal) xauAmountSpinner.getValue()).floatValue();
        settings.saveAmount(xauAmount, InstrumentsType.GOLD);
        float xagAmount = ((BigDecimal) xagAmountSpinner.getValue()).floatValue();
        settings.saveAmount(xagAmount, InstrumentsType.SILVER);
        float cfdAmount = ((BigDecimal) cfdAmountSpinner.getValue()).floatValue();
        settings.saveAmount(cfdAmount, InstrumentsType.CFD);
        float fxMaxAmount = ((BigDecimal) fxMaxAmountSpinner.getValue()).floatValue();
        settings.saveMaxAmount(fxMaxAmount, InstrumentsType.FX_CCY);
        float xauMaxAmount = ((BigDecimal) xauMaxAmountSpinner.getValue()).floatValue();
        settings.saveMaxAmount(xauMaxAmount, InstrumentsType.GOLD);
        float xagMaxAmount = ((BigDecimal) xagMaxAmountSpinner.getValue()).floatValue();
        settings.saveMaxAmount(xagMaxAmount, InstrumentsType.SILVER);
        float cfdMaxAmount = ((BigDecimal) cfdMaxAmountSpinner.getValue()).floatValue();
        settings.saveMaxAmount(cfdMaxAmount, InstrumentsType.CFD);
        float fxSlippage = ((BigDecimal) fxSlippageSpinner.getValue()).floatValue();
        settings.saveSlippage(fxSlippage, InstrumentsType.FX_CCY);
        float xauSlippage = ((BigDecimal) xauSlippageSpinner.getValue()).floatValue();
        settings.saveSlippage(xauSlippage, InstrumentsType.GOLD);
        float xagSlippage = ((BigDecimal) xagSlippageSpinner.getValue()).floatValue();
        settings.saveSlippage(xagSlippage, InstrumentsType.SILVER);
        float cfdSlippage = ((BigDecimal) cfdSlippageSpinner.getValue()).floatValue();
        settings.saveSlippage(cfdSlippage, InstrumentsType.CFD);
        float fxEntryOffset = ((BigDecimal) fxEntrySpinner.getValue()).floatValue();
        settings.saveEntryOffset(fxEntryOffset, InstrumentsType.FX_CCY);
        float xauEntryOffset = ((BigDecimal) xauEntrySpinner.getValue()).floatValue();
        settings.saveEntryOffset(xauEntryOffset, InstrumentsType.GOLD);
        float xagEntryOffset = ((BigDecimal) xagEntrySpinner.getValue()).floatValue();
        settings.saveEntryOffset(xagEntryOffset, InstrumentsType.SILVER);
        float cfdEntryOffset = ((BigDecimal) cfdEntrySpinner.getValue()).floatValue();
        settings.saveEntryOffset(cfdEntryOffset, InstrumentsType.CFD);
        float fxSLOffset = ((BigDecimal) fxSLSpinner.getValue()).floatValue();
        settings.saveStopLossOffset(fxSLOffset, InstrumentsType.FX_CCY);
        float xauSLOffset = ((BigDecimal) xauSLSpinner.getValue()).floatValue();
        settings.saveStopLossOffset(xauSLOffset, InstrumentsType.GOLD);
        float xagSLOffset = ((BigDecimal) xagSLSpinner.getValue()).floatValue();
        settings.saveStopLossOffset(xagSLOffset, InstrumentsType.SILVER);
        float cfdSLOffset = ((BigDecimal) cfdSLSpinner.getValue()).floatValue();
        settings.saveStopLossOffset(cfdSLOffset, InstrumentsType.CFD);
        float fxTPOffset = ((BigDecimal) fxTPSpinner.getValue()).floatValue();
        settings.saveTakeProfitOffset(fxTPOffset, InstrumentsType.FX_CCY);
        float xauTPOffset = ((BigDecimal) xauTPSpinner.getValue()).floatValue();
        settings.saveTakeProfitOffset(xauTPOffset, InstrumentsType.GOLD);
        float xagTPOffset = ((BigDecimal) xagTPSpinner.getValue()).floatValue();
        settings.saveTakeProfitOffset(xagTPOffset, InstrumentsType.SILVER);
        float cfdTPOffset = ((BigDecimal) cfdTPSpinner.getValue()).floatValue();
        settings.saveTakeProfitOffset(cfdTPOffset, InstrumentsType.CFD);
        float fxTrailingStep = ((BigDecimal) fxTrailingStepSpinner.getValue()).floatValue();
        settings.saveTrailingStep(fxTrailingStep, InstrumentsType.FX_CCY);
        float xauTrailingStep = ((BigDecimal) xauTrailingStepSpinner.getValue()).floatValue();
        settings.saveTrailingStep(xauTrailingStep, InstrumentsType.GOLD);
        float xagTrailingStep = ((BigDecimal) xagTrailingStepSpinner.getValue()).floatValue();
        settings.saveTrailingStep(xagTrailingStep, InstrumentsType.SILVER);
        float cfdTrailingStep = ((BigDecimal) cfdTrailingStepSpinner.getValue()).floatValue();
        settings.saveTrailingStep(cfdTrailingStep, InstrumentsType.CFD);
        // Good-for time is narrowed with intValue, which truncates, so a spinner value of 2.7 is
        // saved as 2.
        int fxGoodForTimeValue = ((BigDecimal) fxGoodForTimeSpinner.getValue()).intValue();
        settings.saveOrderValidityTime(fxGoodForTimeValue, InstrumentsType.FX_CCY);
        int xauGoodForTimeValue = ((BigDecimal) xauGoodForTimeSpinner.getValue()).intValue();
        settings.saveOrderValidityTime(xauGoodForTimeValue, InstrumentsType.GOLD);
        int xagGoodForTimeValue = ((BigDecimal) xagGoodForTimeSpinner.getValue()).intValue();
        settings.saveOrderValidityTime(xagGoodForTimeValue, InstrumentsType.SILVER);
        int cfdGoodForTimeValue = ((BigDecimal) cfdGoodForTimeSpinner.getValue()).intValue();
        settings.saveOrderValidityTime(cfdGoodForTimeValue, InstrumentsType.CFD);
        // Time units are saved as the selected index, the same form resetFields and
        // resetToDefaults restore with setSelectedIndex; a combo with no selection would give -1.
        settings.saveOrderValidityTimeUnit(fxGoodForTimeUnitComboBox.getSelectedIndex(), InstrumentsType.FX_CCY);
        settings.saveOrderValidityTimeUnit(xauGoodForTimeUnitComboBox.getSelectedIndex(), InstrumentsType.GOLD);
        settings.saveOrderValidityTimeUnit(xagGoodForTimeUnitComboBox.getSelectedIndex(), InstrumentsType.SILVER);
        settings.saveOrderValidityTimeUnit(cfdGoodForTimeUnitComboBox.getSelectedIndex(), InstrumentsType.CFD);

        updateGuiWithDefaults();
    }

    /**
     * Puts the InstrumentsType defaults into the controls without saving; they reach storage only
     * through a later applySettings. Amount defaults come from each type's default unit, so amount
     * and unit match. The other defaults are wrapped in BigDecimal because verifySettings and
     * applySettings cast spinner values to BigDecimal.
     */
    @Override
    public void resetToDefaults() {
        // Units are set before amounts, as in resetFields, so the default amounts are written
        // after any unit-driven change made through actionPerformed.
        fxUnitsComboBox.setSelectedItem(InstrumentsType.FX_CCY.getDefaultAmountUnits());
        xauUnitsComboBox.setSelectedItem(InstrumentsType.GOLD.getDefaultAmountUnits());
        xagUnitsComboBox.setSelectedItem(InstrumentsType.SILVER.getDefaultAmountUnits());
        cfdUnitsComboBox.setSelectedItem(InstrumentsType.CFD.getDefaultAmountUnits());
        fxAmountSpinner.setValue(InstrumentsType.FX_CCY.getDefaultAmountUnits().getDefaultAmount());
        xauAmountSpinner.setValue(InstrumentsType.GOLD.getDefaultAmountUnits().getDefaultAmount());
        xagAmountSpinner.setValue(InstrumentsType.SILVER.getDefaultAmountUnits().getDefaultAmount());
        cfdAmountSpinner.setValue(InstrumentsType.CFD.getDefaultAmountUnits().getDefaultAmount());
        fxMaxAmountSpinner.setValue(InstrumentsType.FX_CCY.getDefaultAmountUnits().getDefaultMaxAmount());
        xauMaxAmountSpinner.setValue(InstrumentsType.GOLD.getDefaultAmountUnits().getDefaultMaxAmount());
        xagMaxAmountSpinner.setValue(InstrumentsType.SILVER.getDefaultAmountUnits().getDefaultMaxAmount());
        cfdMaxAmountSpinner.setValue(InstrumentsType.CFD.getDefaultAmountUnits().getDefaultMaxAmount());
        fxSlippageSpinner.setValue(BigDecimal.valueOf(InstrumentsType.FX_CCY.getDefaultSlippage()));
        xauSlippageSpinner.setValue(BigDecimal.valueOf(InstrumentsType.GOLD.getDefaultSlippage()));
        xagSlippageSpinner.setValue(BigDecimal.valueOf(InstrumentsType.SILVER.getDefaultSlippage()));
        cfdSlippageSpinner.setValue(BigDecimal.valueOf(InstrumentsType.CFD.getDefaultSlippage()));
        fxEntrySpinner.setValue(BigDecimal.valueOf(InstrumentsType.FX_CCY.getDefaultEntry()));
        xauEntrySpinner.setValue(BigDecimal.valueOf(InstrumentsType.GOLD.getDefaultEntry()));
        xagEntrySpinner.setValue(BigDecimal.valueOf(InstrumentsType.SILVER.getDefaultEntry()));
        cfdEntrySpinner.setValue(BigDecimal.valueOf(InstrumentsType.CFD.getDefaultEntry()));
        fxSLSpinner.setValue(BigDecimal.valueOf(InstrumentsType.FX_CCY.getDefaultStopLoss()));
        xauSLSpinner.setValue(BigDecimal.valueOf(InstrumentsType.GOLD.getDefaultStopLoss()));
        xagSLSpinner.setValue(BigDecimal.valueOf(InstrumentsType.SILVER.getDefaultStopLoss()));
        cfdSLSpinner.setValue(BigDecimal.valueOf(InstrumentsType.CFD.getDefaultStopLoss()));
        fxTPSpinner.setValue(BigDecimal.valueOf(InstrumentsType.FX_CCY.getDefaultTakeProfit()));
        xauTPSpinner.setValue(BigDecimal.valueOf(InstrumentsType.GOLD.getDefaultTakeProfit()));
        xagTPSpinner.setValue(BigDecimal.valueOf(InstrumentsType.SILVER.getDefaultTakeProfit()));
        cfdTPSpinner.setValue(BigDecimal.valueOf(InstrumentsType.CFD.getDefaultTakeProfit()));
        fxTrailingStepSpinner.setValue(BigDecimal.valueOf(InstrumentsType.FX_CCY.getDefaultTrailingStep()));
        xauTrailingStepSpinner.setValue(BigDecimal.valueOf(InstrumentsType.GOLD.getDefaultTrailingStep()));
        xagTrailingStepSpinner.setValue(BigDecimal.valueOf(InstrumentsType.SILVER.getDefaultTrailingStep()));
        cfdTrailingStepSpinner.setValue(BigDecimal.valueOf(InstrumentsType.CFD.getDefaultTrailingStep()));
        fxGoodForTimeSpinner.setValue(BigDecimal.valueOf(InstrumentsType.FX_CCY.getDefaultValidityTime()));
        xauGoodForTimeSpinner.setValue(BigDecimal.valueOf(InstrumentsType.GOLD.getDefaultValidityTime()));
        xagGoodForTimeSpinner.setValue(BigDecimal.valueOf(InstrumentsType.SILVER.getDefaultValidityTime()));
        cfdGoodForTimeSpinner.setValue(BigDecimal.valueOf(InstrumentsType.CFD.getDefaultValidityTime()));
        // Default time units are indices into the time-unit combos, the same form applySettings
        // saves.
        fxGoodForTimeUnitComboBox.setSelectedIndex(InstrumentsType.FX_CCY.getDefaultValidityTimeUnit());
        xauGoodForTimeUnitComboBox.setSelectedIndex(InstrumentsType.GOLD.getDefaultValidityTimeUnit());
        xagGoodForTimeUnitComboBox.setSelectedIndex(InstrumentsType.SILVER.getDefaultValidityTimeUnit());
        cfdGoodForTimeUnitComboBox.setSelectedIndex(InstrumentsType.CFD.getDefaultValidityTimeUnit());
    }

    /**
     * Any spinner change, by the user or by code, only marks the frame as having unsaved changes;
     * the values are read again at apply time.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        settingsChanged();
    }

    /**
     * Marks the frame changed for every combo event. Then, only for the four unit combos, it
     * identifies the group by reference comparison and passes the new unit to that group's two
     * amount spinners. Events from the time-unit combos match none of the four references and stop
     * after marking the frame. The Class.cast to the group's own unit type throws
     * ClassCastException if the selection is of another type.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        settingsChanged();
        Object source = e.getSource();
        if (source instanceof AmountUnitsComboBox) {
            AmountUnitsComboBox unitsComboBox = (AmountUnitsComboBox) AmountUnitsComboBox.class.cast(source);
            if (source == fxUnitsComboBox) {
                amountUnitChanged((IAmountUnits) ForexUnits.class.cast(unitsComboBox.getSelectedItem()), fxAmountSpinner, fxMaxAmountSpinner);
            } else if (source == xauUnitsComboBox) {
                amountUnitChanged((IAmountUnits) GoldUnits.class.cast(unitsComboBox.getSelectedItem()), xauAmountSpinner, xauMaxAmountSpinner);
            } else if (source == xagUnitsComboBox) {
                amountUnitChanged((IAmountUnits) SilverUnits.class.cast(unitsComboBox.getSelectedItem()), xagAmountSpinner, xagMaxAmountSpinner);
            } else if (source == cfdUnitsComboBox) {
                amountUnitChanged((IAmountUnits) CfdUnits.class.cast(unitsComboBox.getSelectedItem()), cfdAmountSpinner, cfdMaxAmountSpinner);
            }
        }
    }

    /**
     * Passes true to the parent frame held by the superclass; no code here passes false.
     */
    private void settingsChanged() {
        parent.settingsChanged(true);
    }

    /**
     * Sets the backend.settings.updated config entry to "false" before publishing, so any handler
     * that reads it while handling the UpdateGuiDefaultsAction sees that value. The action is
     * built with this panel as its argument.
     */
    private void updateGuiWithDefaults() {
        GreedContext.setConfig("backend.settings.updated", "false");
        UpdateGuiDefaultsAction updateGuiDefaultsAction = new UpdateGuiDefaultsAction(this);
        GreedContext.publishEvent(updateGuiDefaultsAction);
    }

    /**
     * Both spinners receive the same unit through changeLot, keeping a group's default and maximum
     * amount in one unit; called only from actionPerformed.
     */
    private void amountUnitChanged(IAmountUnits amountUnit, AmountJSpinner amountSpinner, AmountJSpinner maxAmountSpinner) {
        amountSpinner.changeLot(amountUnit);
        maxAmountSpinner.changeLot(amountUnit);
    }
}
