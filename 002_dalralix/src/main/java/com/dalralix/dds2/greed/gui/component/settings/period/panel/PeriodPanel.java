/*
 * Builds the chart-period settings form: a left-hand form where the user picks either a time-based
 * period (unit plus time frame) or a price-based one (aggregation type plus value and extra
 * options), and a right-hand list of custom periods with add and delete buttons between them.
 * Several combos share one grid cell, one per unit or data type, and listeners swap which one is
 * visible, with cmbTimeFrame and cmbCurrentKeeperForPriceValue tracking the shown one. After each
 * change the listeners call doTimeBasedJob or doPriceBasedJob to decide whether adding is allowed.
 * Adding turns the current selections, plus stored ChartSettings options, into a JForexPeriod
 * through getSelectedPeriod and tells the outer PeriodSettingsPanel that settings changed. reset
 * and resetToDefaults refill the list from storage, or from the defaults merged with periods in
 * use.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import com.dalralix.api.DataType;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodSettingsPanel;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.spinners.CommonJSpinner;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.l10n.components.JLocalizableRadioButton;
import com.dalralix.ui.swing.utils.FormBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The component fields below are created on the first call to their getters, so most code reaches
 * them only through those getters. A few places read a field directly, such as radioTimePeriods in
 * resetRadioButtonPeriods and timeFrameCmbMap in the time-unit listener. They can do so only
 * because build or an earlier getter has already filled the field.
 */
public class PeriodPanel extends CommonPanel {

    private final String title;

    /**
     * Base list for resetToDefaults; periods currently in use are merged into it there.
     */
    private final List<JForexPeriod> defaultPeriods;

    protected final SettingsTabbedFrame parent;

    /**
     * Receives setCustomPeriodSelectionSettingsChanged and settingsChanged after every add, delete
     * or default reset that alters the list.
     */
    protected final PeriodSettingsPanel outerTabbedPanel;

    private CommonButton addButton;

private CommonButton deleteButton;

    private CustomPeriodListPanel customPeriodTablePanel;

    private JLocalizableRadioButton radioTimePeriods;

    private JLocalizableRadioButton radioPricePeriods;

    private CommonComboBox<Unit> timeUnitsComboBox;

    /**
     * Points at whichever time-frame combo is currently shown. After getTimeUnitsComboBox has run
     * it is one of the timeFrameCmbMap values, never a separate instance.
     */
    private CommonComboBox<Period> cmbTimeFrame;

    /**
     * One time-frame combo per unit from createTimeUnits. All of them sit in the same grid cell
     * and only the one for the selected unit is visible.
     */
    private Map<Unit, CommonComboBox<Period>> timeFrameCmbMap;

    private CommonComboBox<DataType> cmbPriceType;

    private CommonComboBox<ReversalAmount> cmbPriceReversalAmount;

    private CommonComboBox<RenkoType> cmbRenkoType;

    /**
     * Points at the value combo currently shown for price periods. It starts as a disabled
     * placeholder holding only null, then is replaced by entries of priceValueCmbMap once a price
     * type is chosen.
     */
    private CommonComboBox cmbCurrentKeeperForPriceValue;

    /**
     * One value combo per type from createDataTypes. The four price-range types get
     * PriceRangeCmbValue entries, LINE_BREAK gets lookbacks, TICK_BAR gets bar sizes and TICKS
     * holds only null.
     */
    private Map<DataType, CommonComboBox> priceValueCmbMap;

    /**
     * Custom points spinners for PRICE_RANGE_AGGREGATION, RENKO, KAGI and POINT_AND_FIGURE, shown
     * only when the custom price-range entry is selected for the active type.
     */
    private Map<DataType, PointsPanel> customPointsMap;

    private JLocalizableLabel lblTimeUnits;

    private JLocalizableLabel lblTimeFrame;

    private JLocalizableLabel lblPriceType;

    private JLocalizableLabel lblPriceValue;

    private JLocalizableLabel lblPriceRevAmount;

    private JLocalizableLabel lblRenkoType;

    /**
     * A single renderer instance shared by every combo, so the text mapping for all value types
     * lives in one place.
     */
    private ListCellRenderer<Object> cellRenderer;

    private ButtonGroup radioGroup;

    private JComponent addDeleteCustomPeriodButtonPanel;

    /**
     * build runs inside the constructor, so every component and listener already exists when the
     * constructor returns.
     */
    public PeriodPanel(String title, List<JForexPeriod> defaultPeriods, SettingsTabbedFrame parent,
                       PeriodSettingsPanel outerTabbedPanel) {
        this.title = title;
        this.defaultPeriods = defaultPeriods;
        this.parent = parent;
        this.outerTabbedPanel = outerTabbedPanel;
        build();
    }

    /**
     * Lays out the left form in rows: time radio, units, time frame, price radio, price type,
     * value, custom points, then reversal amount or Renko type. The left form goes in column 0 and
     * the custom-period list in column 1. gridy is advanced only after the second column of a row
     * has been placed, so each label sits beside its combo.
     */
    private void build() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        // Grouping the radios makes them exclusive, so selecting one fires a DESELECTED event on
        // the other. The radio listeners rely on that event to reset and disable the inactive
        // side.
        radioGroup = new ButtonGroup();
        radioGroup.add(getRadioTimePeriods());
        radioGroup.add(getRadioPricePeriods());

        TransparentPanel leftPanel = new TransparentPanel(new GridBagLayout());
        int gridy = 0;
        GridBagLayoutHelper.add(0, gridy++, 1, 1, 2, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_START, gbc, leftPanel, getRadioTimePeriods());
        GridBagLayoutHelper.add(0, gridy, 1, 1, 1, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_END, gbc, leftPanel, getLblTimeUnits());
        GridBagLayoutHelper.add(1, gridy++, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, getTimeUnitsComboBox());
        GridBagLayoutHelper.add(0, gridy, 1, 1, 1, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_END, gbc, leftPanel, getLblTimeFrame());
        // getTimeUnitsComboBox was already called on the row above and swapped cmbTimeFrame to the
        // Millisecond combo from the map. This adds that map combo, which the loop below re-adds
        // to the same cell, and the call after the loop makes it visible.
        GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, getTimeFrameComboBox());

        // one combo per unit shares the same cell; only the active one is visible
        for (Unit unit : createTimeUnits()) {
            CommonComboBox<Period> timeFrameComboBoxFromMap = getTimeFrameComboBoxFromMap(unit);
            timeFrameComboBoxFromMap.setVisible(false);
            GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, timeFrameComboBoxFromMap);
        }
        getTimeFrameComboBox().setVisible(true);

        gridy++;
        GridBagLayoutHelper.add(0, gridy++, 1, 1, 2, 1, 20, 20, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_START, gbc, leftPanel, getRadioPricePeriods());
        GridBagLayoutHelper.add(0, gridy, 1, 1, 1, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_END, gbc, leftPanel, getLblPriceType());
        GridBagLayoutHelper.add(1, gridy++, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, getPriceTypeComboBox());
        GridBagLayoutHelper.add(0, gridy, 1, 1, 1, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_END, gbc, leftPanel, getLblPriceValue());
        // getPriceTypeComboBox does not touch the keeper, so this adds the initial null-only
        // placeholder. The placeholder stays visible until a price type is chosen, and is then
        // hidden for good.
        GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, getCurrentPriceValueKeeperComboBox());

        // Each value combo shares the placeholder's cell and starts hidden; the price-type
        // listener shows the one for the chosen type.
        for (DataType dataType : createDataTypes()) {
            CommonComboBox priceBasedValueComboBoxFromMap = getPriceBasedValueComboBoxFromMap(dataType);
            priceBasedValueComboBoxFromMap.setVisible(false);
            GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, priceBasedValueComboBoxFromMap);
        }

        gridy++;
        // The points panels share one row under the value combo, and at most one is visible at a
        // time.
        for (DataType type : new DataType[]{
                DataType.PRICE_RANGE_AGGREGATION,
                DataType.RENKO,
                DataType.KAGI,
                DataType.POINT_AND_FIGURE
        }) {
            PointsPanel pointPanel = getCustomPointsSpinnerFromMap(type);
            pointPanel.setVisible(false);
            GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, pointPanel);
        }

        gridy++;
        // Reversal amount and Renko type controls occupy the same row. The price-type listener
        // shows at most one pair: reversal for POINT_AND_FIGURE, Renko type for RENKO.
        GridBagLayoutHelper.add(0, gridy, 1, 1, 1, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_END, gbc, leftPanel, getLblPriceRevAmount());
        GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, getPriceReversalAmountComboBox());
        GridBagLayoutHelper.add(0, gridy, 1, 1, 1, 1, 20, 0, 0, 10, GridBagConstraints.NONE, GridBagConstraints.LINE_END, gbc, leftPanel, getLblRenkoType());
        GridBagLayoutHelper.add(1, gridy, 1, 1, 1, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, getRenkoTypeComboBox());
        // A 250-pixel strut spanning both columns keeps the left form from collapsing narrower
        // than that when its optional rows are hidden.
        GridBagLayoutHelper.add(0, gridy, 1, 1, 2, 1, 5, 0, 0, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.LINE_START, gbc, leftPanel, Box.createHorizontalStrut(250));

        gridy = 0;
        GridBagLayoutHelper.add(0, gridy, 0, 1, 1, 1, 0, 10, 50, 10, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, gbc, this, leftPanel);
        GridBagLayoutHelper.add(1, gridy, 0.8, 1, 1, 1, 0, 10, 0, 10, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, gbc, this, getCustomPeriodTablePanel());
    }

    /**
     * Creates the custom list once, places the add/delete button panel on its BorderLayout
     * line-start side and ties the delete button's enabled state to the list selection.
     */
    protected CustomPeriodListPanel getCustomPeriodTablePanel() {
        if (customPeriodTablePanel == null) {
            customPeriodTablePanel = new CustomPeriodListPanel();
            customPeriodTablePanel.add(getAddDeleteCustomPeriodButtonPanel(), BorderLayout.BEFORE_LINE_BEGINS);
            customPeriodTablePanel.getPeriodsList().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Delete is enabled only while at least one period is selected in the list, so
                    // deletePeriods always receives a non-empty selection from the button.
                    getDeleteButton().setEnabled(customPeriodTablePanel.getPeriodsList().getSelectedValues().length != 0);
                }
            });

        }
        return customPeriodTablePanel;
    }

    /**
     * Each button row is glue, button, glue, which centres the add button above the delete button.
     */
    protected JComponent getAddDeleteCustomPeriodButtonPanel() {
        if (addDeleteCustomPeriodButtonPanel == null) {
            addDeleteCustomPeriodButtonPanel = new TransparentPanel(new GridBagLayout());

            FormBuilder fb = new FormBuilder(addDeleteCustomPeriodButtonPanel);
            fb.addFirstField(javax.swing.Box.createGlue());
            fb.addMiddleField(getAddButton());
            fb.addLastField(javax.swing.Box.createGlue());
            fb.startNewRow();
            fb.addFirstField(javax.swing.Box.createGlue());
            fb.addMiddleField(getDeleteButton());
            fb.addLastField(javax.swing.Box.createGlue());
            fb.startNewRow();

            // A 30-pixel right inset separates the buttons from the list.
            addDeleteCustomPeriodButtonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 30));
        }
        return addDeleteCustomPeriodButtonPanel;
    }

    private JLocalizableRadioButton createRadioButton(String key) {
        JLocalizableRadioButton radio = new JLocalizableRadioButton(key);
        return radio;
    }
    /**
     * Clears the combo, puts a null "nothing selected" entry first, then adds periods from 1 up to
     * maxUnitCount units. With forPriceAggregation set, any period valid in EET is rebuilt with
     * the time zone of the default session period; otherwise it is added unchanged.
     */
    private void fillWithPeriods(JComboBox<Period> cmb, Unit unit, int maxUnitCount, boolean forPriceAggregation) {
        List<Period> periods = Period.generateCompliantPeriods(unit, 1, maxUnitCount);
        cmb.removeAllItems();
        cmb.addItem(null);
        for (Period p : periods) {
            Period periodWithShift = p;
            if (forPriceAggregation) {
                if (Period.isTimeZoneValid(p.getUnit(), p.getNumOfUnits(), JFTimeZone.EET)) {
                    periodWithShift = Period.createCustomPeriod(p.getUnit(), p.getNumOfUnits(), TimeDataUtils.getDefaultSessionPeriod().getJFTimeZone());
                }
            }
            cmb.addItem(periodWithShift);
        }
    }
    /**
     * Fills a combo with sub-day multiples of periodUnit. Unlike fillWithPeriods it adds no
     * leading null, so a combo filled only here always has a real period at index 0.
     */
    private void calculateSmallGuiPeriods(Unit periodUnit, JComboBox<Period> cmb, boolean forPriceAggregation) {
        // Units of a day or longer have no sub-day multiples, so the combo is left untouched.
        if (Unit.Day.getInterval() <= periodUnit.getInterval()) {
            return;
        }
        Map<Integer, Unit> ordinalsMap = new HashMap<Integer, Unit>();
        for (Unit unit : Unit.values()) {
            ordinalsMap.put(unit.ordinal(), unit);
        }
        // The next larger unit is found by enum ordinal, which assumes that Unit declares its
        // constants in increasing size. For the Second, Minute and Hour callers, the map is
        // expected to return a non-null unit here.
        Unit largerUnit = ordinalsMap.get(periodUnit.ordinal() + 1);
        List<Period> periods = new ArrayList<Period>();
        // Upper bound for x, for example 24 for Hour if a day spans 24 hours. With Day as Hour's
        // next larger unit, the loop keeps 1, 2, 3, 4, 6, 8 and 12 hours and drops 24, which
        // equals one day; 5 is dropped because it does not divide 24.
        int maxCount = (int) (Unit.Day.getInterval() / periodUnit.getInterval());
        // keep only multiples that divide a day evenly and are not a whole number of the next larger unit
        for (int x = 1; x <= maxCount; x++) {
            if (Unit.Day.getInterval() % (x * periodUnit.getInterval()) != 0) {
                continue;
            }
            if (x * periodUnit.getInterval() % largerUnit.getInterval() == 0) {
                continue;
            }
            periods.add(Period.createCustomPeriod(periodUnit, x));
        }
        for (Period p : periods) {
            Period periodWithShift = p;
            if (forPriceAggregation) {
                if (Period.isTimeZoneValid(p.getUnit(), p.getNumOfUnits(), JFTimeZone.EET)) {
                    periodWithShift = Period.createCustomPeriod(p.getUnit(), p.getNumOfUnits(), TimeDataUtils.getDefaultSessionPeriod().getJFTimeZone());
                }
            }
            cmb.addItem(periodWithShift);
        }
    }
    /**
     * Builds the price-range list: a leading null, 37 preset ranges stepped by updateX (1 to 9, 10
     * to 90, 100 to 900, 1000 to 10000), and a trailing custom entry.
     */
    private void fillWithPriceRanges(JComboBox<PriceRangeCmbValue> cmb) {
        cmb.removeAllItems();
        cmb.addItem(null);
        List<PriceRange> priceRanges = new ArrayList<PriceRange>();
        for (int x = 1; x <= 10000; x = updateX(x)) {
            priceRanges.add(PriceRange.valueOf(x));
        }
        for (PriceRange pr : priceRanges) {
            cmb.addItem(new PriceRangeCmbValue(pr));
        }
        // A PriceRangeCmbValue with a null range is the custom entry. The renderer labels it as
        // custom, and selecting it shows the points spinner, whose value getSelectedPeriod uses
        // instead.
        cmb.addItem(new PriceRangeCmbValue(null));
    }
    // step grows with magnitude: by 1 below 10, by 10 below 100, by 100 below 1000, then by 1000
    private static int updateX(int x) {
        if (x < 10) {
            x += 1;
            return x;
        }
        if (x < 100) {
            x += 10;
            return x;
        }
        if (x < 1000) {
            x += 100;
            return x;
        }
        x += 1000;
        return x;
    }
    /**
     * Leading null, then every value from
     * LineBreakLookback.createAllPossibleNLineBreakLookbackValues.
     */
    private void fillWithLookbackLines(JComboBox<LineBreakLookback> box) {
        box.removeAllItems();
        box.addItem(null);
        LineBreakLookback[] lookbackLines = LineBreakLookback.createAllPossibleNLineBreakLookbackValues();
        for (LineBreakLookback line : lookbackLines) {
            box.addItem(line);
        }
    }
    /**
     * Leading null, then the values from ReversalAmount.createJForexPriceRanges. The null lets
     * doPriceBasedJob keep the add button off until a POINT_AND_FIGURE reversal amount is chosen.
     */
    private void fillWithReversalAmounts(JComboBox<ReversalAmount> cmb) {
        cmb.removeAllItems();
        cmb.addItem(null);
        List<ReversalAmount> reversalAmounts = ReversalAmount.createJForexPriceRanges();
        for (ReversalAmount ra : reversalAmounts) {
            cmb.addItem(ra);
        }
    }
    /**
     * No leading null here, so index 0 is the first RenkoType and the Renko check in
     * doPriceBasedJob passes as soon as RENKO is selected.
     */
    private void fillWithRenkoTypes(JComboBox<RenkoType> cmb) {
        cmb.removeAllItems();
        for (RenkoType renkoType : RenkoType.values()) {
            cmb.addItem(renkoType);
        }
    }
    /**
     * On deselection the units combo is reset to null and disabled, which through its action
     * listener also hides the time frame and disables add. On selection it picks index 1.
     */
    private JLocalizableRadioButton getRadioTimePeriods() {
        if (radioTimePeriods == null) {
            radioTimePeriods = createRadioButton("label.time.based.periods");
            radioTimePeriods.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (ItemEvent.DESELECTED == e.getStateChange()) {
                        getTimeUnitsComboBox().setSelectedIndex(0);
                        getTimeUnitsComboBox().setEnabled(false);
                    } else {
                        getTimeUnitsComboBox().setEnabled(radioTimePeriods.isSelected());
                        // Index 1 is Millisecond, the first entry after null in createTimeUnits.
                        // This fires the units action listener, which swaps in the Millisecond
                        // combo; that combo holds only null, so it is then disabled.
                        getTimeUnitsComboBox().setSelectedIndex(1);
                        getTimeFrameComboBox().setEnabled(false);
                    }
                }
            });
        }
        return radioTimePeriods;
    }
    /**
     * Mirrors the time radio: deselecting resets the type to null and disables it, which the type
     * listener turns into hiding every price option. Selecting only enables the type combo and
     * leaves the user to choose.
     */
    private JLocalizableRadioButton getRadioPricePeriods() {
        if (radioPricePeriods == null) {
            radioPricePeriods = createRadioButton("label.price.based.periods");
            radioPricePeriods.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (ItemEvent.DESELECTED == e.getStateChange()) {
                        getPriceTypeComboBox().setSelectedIndex(0);
                        getPriceTypeComboBox().setEnabled(false);
                    } else {
                        getPriceTypeComboBox().setEnabled(true);
                    }
                }
            });
        }
        return radioPricePeriods;
    }
    /**
     * The units combo lists null followed by createTimeUnits and starts disabled; the time radio
     * enables it. Creating it also makes the Millisecond combo the current time frame, so
     * cmbTimeFrame is never the bare placeholder after this point.
     */
    private JComboBox<Unit> getTimeUnitsComboBox() {
        if (timeUnitsComboBox == null) {
            timeUnitsComboBox = new CommonComboBox<Unit>();
            timeUnitsComboBox.setEnabled(false);
            timeUnitsComboBox.setRenderer(getCellRenderer());
            timeUnitsComboBox.removeAllItems();
            timeUnitsComboBox.addItem(null);
            for (Unit u : createTimeUnits()) {
                timeUnitsComboBox.addItem(u);
            }
            timeUnitsComboBox.setSelectedIndex(0);
            setTimeFrameComboBox(getTimeFrameComboBoxFromMap(Unit.Millisecond));
            timeUnitsComboBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Hide the old frame combo before swapping so that only one combo in the
                    // shared cell is ever visible.
                    if (timeUnitsComboBox.getSelectedItem() != null) {
                        Unit u = (Unit) timeUnitsComboBox.getSelectedItem();
                        getTimeFrameComboBox().setVisible(false);
                        setTimeFrameComboBox(timeFrameCmbMap.get(u));
                        getTimeFrameComboBox().setVisible(true);
                        getTimeFrameComboBox().setEnabled(true);
                        if (getRadioTimePeriods().isSelected()) {
                            // The Millisecond combo holds only null, so it stays disabled;
                            // Millisecond stands for ticks and needs no frame.
                            getTimeFrameComboBoxFromMap(u).setEnabled(!Unit.Millisecond.equals(u));
                        }
                    } else {
                        getTimeFrameComboBox().setVisible(false);
                        setTimeFrameComboBox(getTimeFrameComboBoxFromMap(Unit.Millisecond));
                        getTimeFrameComboBox().setVisible(true);
                        getTimeFrameComboBox().setEnabled(false);
                    }
                    doTimeBasedJob();
                }
            });
        }
        return timeUnitsComboBox;
    }
    /**
     * Choosing a type swaps in that type's value combo, shows reversal amount only for
     * POINT_AND_FIGURE and Renko type only for RENKO, and shows the points spinner if the custom
     * range is already selected. Choosing null hides all of these and falls back to the TICKS
     * combo.
     */
    private JComboBox<DataType> getPriceTypeComboBox() {
        if (cmbPriceType == null) {
            cmbPriceType = new CommonComboBox<DataType>();
            cmbPriceType.setEnabled(false);
            cmbPriceType.removeAllItems();
            cmbPriceType.addItem(null);
            for (DataType dt : createDataTypes()) {
                cmbPriceType.addItem(dt);
            }
            cmbPriceType.setRenderer(getCellRenderer());
            cmbPriceType.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (cmbPriceType.getSelectedItem() != null) {
                        DataType type = (DataType) cmbPriceType.getSelectedItem();
                        // The keeper is hidden before the swap so the previous type's combo
                        // disappears from the shared cell.
                        CommonComboBox correctBox = getPriceBasedValueComboBoxFromMap(type);

                        getCurrentPriceValueKeeperComboBox().setVisible(false);
                        setCurrentPriceValueKeeperComboBox(correctBox);
                        getCurrentPriceValueKeeperComboBox().setVisible(true);
                        correctBox.setEnabled(true);

                        if (!DataType.POINT_AND_FIGURE.equals(type)) {
                            getPriceReversalAmountComboBox().setVisible(false);
                            getLblPriceRevAmount().setVisible(false);
                            getPriceReversalAmountComboBox().setEnabled(false);
                        } else {
                            getPriceReversalAmountComboBox().setVisible(true);
                            getLblPriceRevAmount().setVisible(true);
                            getPriceReversalAmountComboBox().setEnabled(true);
                        }
                        if (!DataType.RENKO.equals(type)) {
                            getRenkoTypeComboBox().setVisible(false);
                            getLblRenkoType().setVisible(false);
                            getRenkoTypeComboBox().setEnabled(false);
                        } else {
                            getRenkoTypeComboBox().setVisible(true);
                            getLblRenkoType().setVisible(true);
                            getRenkoTypeComboBox().setEnabled(true);
                        }
                        for (DataType t : new DataType[]{
                                DataType.PRICE_RANGE_AGGREGATION,
                                DataType.RENKO,
                                DataType.KAGI,
                                DataType.POINT_AND_FIGURE
                        }) {
                            // The cast is reached only when t equals the chosen type, and t is
                            // always one of the four price-range types whose combos hold
                            // PriceRangeCmbValue. For LINE_BREAK, TICK_BAR or TICKS every check
                            // stops at the first test, so no cast happens.
                            getCustomPointsSpinnerFromMap(t).setVisible((t.equals(type)) &&
                                                                                correctBox.getSelectedItem() != null &&
                                                                                ((PriceRangeCmbValue)correctBox.getSelectedItem()).priceRange == null);
                        }
                    } else {
                        getPriceReversalAmountComboBox().setVisible(false);
                        getLblPriceRevAmount().setVisible(false);
                        getPriceReversalAmountComboBox().setEnabled(false);
                        getRenkoTypeComboBox().setVisible(false);
                        getLblRenkoType().setVisible(false);
                        getRenkoTypeComboBox().setEnabled(false);
                        CommonComboBox correctBox = getPriceBasedValueComboBoxFromMap(DataType.TICKS);
                        correctBox.setSelectedIndex(0);
                        correctBox.setEnabled(false);

                        getCurrentPriceValueKeeperComboBox().setVisible(false);
                        setCurrentPriceValueKeeperComboBox(correctBox);
                        getCurrentPriceValueKeeperComboBox().setVisible(true);
                        for (DataType t : new DataType[]{
                                DataType.PRICE_RANGE_AGGREGATION,
                                DataType.RENKO,
                                DataType.KAGI,
                                DataType.POINT_AND_FIGURE
                        }) {
                            getCustomPointsSpinnerFromMap(t).setVisible(false);
                        }
                    }
                    doPriceBasedJob();
                }
            });
        }
        return cmbPriceType;
    }
    /**
     * The placeholder branch runs only if no earlier call has set cmbTimeFrame. In build,
     * getTimeUnitsComboBox has already swapped in the Millisecond map combo.
     */
    private JComboBox<Period> getTimeFrameComboBox() {
        if (cmbTimeFrame == null) {
            cmbTimeFrame = new CommonComboBox<Period>();
            cmbTimeFrame.setEnabled(false);
            cmbTimeFrame.addItem(null);
        }
        return cmbTimeFrame;
    }
    /**
     * Starts hidden and disabled; the price-type listener reveals it only for POINT_AND_FIGURE.
     * Changing it re-runs the add check.
     */
    private CommonComboBox<ReversalAmount> getPriceReversalAmountComboBox() {
        if (cmbPriceReversalAmount == null) {
            cmbPriceReversalAmount = new CommonComboBox<ReversalAmount>();
            fillWithReversalAmounts(cmbPriceReversalAmount);
            cmbPriceReversalAmount.setRenderer(getCellRenderer());
            cmbPriceReversalAmount.setEnabled(false);
            cmbPriceReversalAmount.setSelectedIndex(0);
            cmbPriceReversalAmount.setVisible(false);
            cmbPriceReversalAmount.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPriceBasedJob();
                }
            });
        }
        return cmbPriceReversalAmount;
    }
    /**
     * Starts hidden and disabled with the first RenkoType selected; it is revealed only for RENKO.
     */
    private CommonComboBox<RenkoType> getRenkoTypeComboBox() {
        if (cmbRenkoType == null) {
            cmbRenkoType = new CommonComboBox<RenkoType>();
            fillWithRenkoTypes(cmbRenkoType);
            cmbRenkoType.setRenderer(getCellRenderer());
            cmbRenkoType.setEnabled(false);
            cmbRenkoType.setSelectedIndex(0);
            cmbRenkoType.setVisible(false);
            cmbRenkoType.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPriceBasedJob();
                }
            });
        }
        return cmbRenkoType;
    }
    /**
     * Initial keeper: a disabled combo holding only null, used until the first price type is
     * chosen.
     */
    private JComboBox getCurrentPriceValueKeeperComboBox() {
        if (cmbCurrentKeeperForPriceValue == null) {
            cmbCurrentKeeperForPriceValue = new CommonComboBox();
            cmbCurrentKeeperForPriceValue.addItem(null);
            cmbCurrentKeeperForPriceValue.setEnabled(false);
        }
        return cmbCurrentKeeperForPriceValue;
    }
    public JLocalizableLabel getLblTimeUnits() {
        if (lblTimeUnits == null) {
            lblTimeUnits = new JLocalizableLabel("radio.lot.units");
        }
        return lblTimeUnits;
    }
    public JLocalizableLabel getLblTimeFrame() {
        if (lblTimeFrame == null) {
            lblTimeFrame = new JLocalizableLabel("label.time.frame");
        }
        return lblTimeFrame;
    }
    public JLocalizableLabel getLblPriceType() {
        if (lblPriceType == null) {
            lblPriceType = new JLocalizableLabel("label.type");
        }
        return lblPriceType;
    }
    public JLocalizableLabel getLblPriceValue() {
        if (lblPriceValue == null) {
            lblPriceValue = new JLocalizableLabel("label.value");
        }
        return lblPriceValue;
    }
    /**
     * Hidden at creation because reversal amount applies only to POINT_AND_FIGURE.
     */
    public JLocalizableLabel getLblPriceRevAmount() {
        if (lblPriceRevAmount == null) {
            lblPriceRevAmount = new JLocalizableLabel("label.caption.reversal.amount");
            lblPriceRevAmount.setVisible(false);
        }
        return lblPriceRevAmount;
    }
    /**
     * Hidden at creation because Renko type applies only to RENKO.
     */
    public JLocalizableLabel getLblRenkoType() {
        if (lblRenkoType == null) {
            lblRenkoType = new JLocalizableLabel("label.caption.renko.type");
            lblRenkoType.setVisible(false);
        }
        return lblRenkoType;
    }
    /**
     * Builds all unit combos on the first call and returns the one for selectedUnit, or null for a
     * unit outside createTimeUnits. Every combo starts disabled at index 0 and re-runs the add
     * check when changed.
     */
    private CommonComboBox<Period> getTimeFrameComboBoxFromMap(Unit selectedUnit) {
        if (timeFrameCmbMap == null) {
            timeFrameCmbMap = new HashMap<Unit, CommonComboBox<Period>>();
            for (Unit u : createTimeUnits()) {
                CommonComboBox<Period> box = new CommonComboBox<Period>();
                box.setRenderer(getCellRenderer());
                switch (u) {
                    case Second:
                    case Minute:
                    case Hour:
                        // These combos have no leading null, so index 0 is already a real period
                        // (1 second, 1 minute or 1 hour). Picking one of these units therefore
                        // enables add right away.
                        calculateSmallGuiPeriods(u, box, false);
                        break;
                    case Day:
                        // Day, Week and Month get a leading null plus 1 to 6 days, 1 to 4 weeks or
                        // 1 to 11 months.
                        fillWithPeriods(box, u, 6, false);
                        break;
                    case Week:
                        fillWithPeriods(box, u, 4, false);
                        break;
                    case Month:
                        fillWithPeriods(box, u, 11, false);
                        break;
                    case Millisecond:
                        // Millisecond holds only null; getSelectedPeriod turns this unit into a
                        // tick period without reading a frame.
                        box.addItem(null);
                        break;
                }
                box.setSelectedIndex(0);
                box.setEnabled(false);
                box.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doTimeBasedJob();
                    }
                });
                timeFrameCmbMap.put(u, box);
            }
        }
        return timeFrameCmbMap.get(selectedUnit);
    }
    /**
     * Builds all four panels on the first call and returns null for any other type. Callers pass
     * only the four price-range types.
     */
    private PointsPanel getCustomPointsSpinnerFromMap(DataType selectedDataType) {
        if (customPointsMap == null) {
            customPointsMap = new HashMap<DataType, PointsPanel>();
            DataType[] dataTypes = {
                    DataType.PRICE_RANGE_AGGREGATION,
                    DataType.RENKO,
                    DataType.KAGI,
                    DataType.POINT_AND_FIGURE
            };
            for (DataType type : dataTypes) {
                PointsPanel panel = new PointsPanel();
                customPointsMap.put(type, panel);
            }
        }
        return customPointsMap.get(selectedDataType);
    }
    /**
     * Builds one value combo per type from createDataTypes on the first call. Each is disabled at
     * index 0 and re-runs doPriceBasedJob on change. The price-range combos also get an item
     * listener that toggles the custom points panel.
     */
    private CommonComboBox getPriceBasedValueComboBoxFromMap(DataType selectedDataType) {
        if (priceValueCmbMap == null) {
            priceValueCmbMap = new HashMap<DataType, CommonComboBox>();
            for (DataType dt : createDataTypes()) {
                CommonComboBox box = null;
                switch (dt) {
                    case PRICE_RANGE_AGGREGATION:
                    case RENKO:
                    case POINT_AND_FIGURE:
                    case KAGI:
                        box = new CommonComboBox<PriceRangeCmbValue>();
                        fillWithPriceRanges(box);
                        box.addItemListener(createPriceRangeCmbItemListener());
                        break;
                    case LINE_BREAK:
                        box = new CommonComboBox<LineBreakLookback>();
                        fillWithLookbackLines(box);
                        break;
                    case TICK_BAR:
                        box = new CommonComboBox<TickBarSize>();
                        box.addItem(null);
                        for (TickBarSize size : TickBarSize.JFOREX_TRADE_BAR_SIZES) {
                            box.addItem(size);
                        }
                        break;
                    // TICKS has no values, so its combo holds only null and doPriceBasedJob never
                    // enables add for it.
                    case TICKS:
                        box = new CommonComboBox<DataType>();
                        box.addItem(null);
                        break;
                }
                if (box != null) {
                    box.setSelectedIndex(0);
                    box.setRenderer(getCellRenderer());
                    box.setEnabled(false);
                    box.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            doPriceBasedJob();
                        }
                    });
                    priceValueCmbMap.put(dt, box);
                }
            }
        }
        return priceValueCmbMap.get(selectedDataType);
    }
    /**
     * Toggles the points panel when a price-range value changes. The custom entry shows the panel
     * for the selected type and hides the other three. A preset hides the selected type's panel,
     * and no type hides all four.
     */
    private ItemListener createPriceRangeCmbItemListener() {
        return new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getSource() == null || !(e.getSource() instanceof JComboBox)) {
                    return;
                }
                Object selectedItem = ((JComboBox)e.getSource()).getSelectedItem();
                if (selectedItem == null || !(selectedItem instanceof PriceRangeCmbValue)) {
                    return;
                }
                PriceRangeCmbValue value = (PriceRangeCmbValue) selectedItem;
                DataType selectedType = (DataType) getPriceTypeComboBox().getSelectedItem();
                DataType[] allTypes = {
                        DataType.PRICE_RANGE_AGGREGATION,
                        DataType.RENKO,
                        DataType.KAGI,
                        DataType.POINT_AND_FIGURE
                };
                // Value combos can fire while no type is selected, for example when reset to index
                // 0, so all panels are hidden then.
                if(selectedType == null) {
                	for(DataType type : allTypes) {
                		getCustomPointsSpinnerFromMap(type).setVisible(false);
                	}
                	return;
                }
                if (value.priceRange == null) {
                    for (DataType type : allTypes) {
                        getCustomPointsSpinnerFromMap(type).setVisible(type.equals(selectedType));
                    }
                } else {
                    PointsPanel pointsPanel = getCustomPointsSpinnerFromMap(selectedType);
                    if (pointsPanel != null) {
                        pointsPanel.setVisible(false);
                    }
                }
            }
        };
    }
    /**
     * Maps each value to display text: periods, bar sizes, ranges, lookbacks and Renko types
     * through ChartsLocalizator, data types and the custom entry through localization keys. Null
     * shows as an empty string, and any other unknown non-null type throws
     * IllegalArgumentException.
     */
    private ListCellRenderer<Object> getCellRenderer() {
        if (cellRenderer == null) {
            cellRenderer = new CommonComboboxCellRenderer<Object>() {

                private static final long serialVersionUID = 1L;

                @Override
                public Component getListCellRendererComponent(JList<? extends Object> list, Object value,
                        int index, boolean isSelected, boolean cellHasFocus) {
                    String text = "";
                    if (value instanceof Period) {
                        Period period = (Period) value;
                        text = ChartsLocalizator.getLocalized(period);
                    } else if (value instanceof ReversalAmount) {
                        text = String.valueOf(((ReversalAmount) value).getAmount());
                    } else if (value instanceof TickBarSize) {
                        text = ChartsLocalizator.getLocalized((TickBarSize) value);
                    } else if (value instanceof PriceRange) {
                        text = ChartsLocalizator.getLocalized((PriceRange) value);
                    } else if (value instanceof PriceRangeCmbValue) {
                        PriceRangeCmbValue val = (PriceRangeCmbValue) value;
                        if (val.priceRange != null) {
                            text = ChartsLocalizator.getLocalized(val.priceRange);
                        } else {
                            text = LocalizationManager.getText("label.custom.pricerange.value");
                        }
                    } else if (value instanceof LineBreakLookback) {
                        text = ChartsLocalizator.getLocalized((LineBreakLookback) value);
                    } else if (value instanceof RenkoType) {
                        text = ChartsLocalizator.getLocalized((RenkoType) value);
                    } else if (value instanceof Unit) {
                        text = ((Unit) value).getCompactDescription();
                        // Millisecond's compact description is swapped for the localized tick
                        // label, matching its use as the tick choice.
                        if ("MilliSec".equals(text)) {
                            text = LocalizationManager.getText("TICK");
                        }
                    } else if (value instanceof DataType) {
                        DataType type = (DataType) value;
                        switch (type) {
                            case PRICE_RANGE_AGGREGATION:
                                text = LocalizationManager.getText("PRICE_RANGE_AGGREGATION");
                                break;
                            case RENKO:
                                text = LocalizationManager.getText("RENKO");
                                break;
                            case POINT_AND_FIGURE:
                                text = LocalizationManager.getText("label.caption.point.and.figure");
                                break;
                            case KAGI:
                                text = LocalizationManager.getText("label.caption.kagi");
                                break;
                            case LINE_BREAK:
                                text = LocalizationManager.getText("label.caption.nlinebreak");
                                break;
                            case TICK_BAR:
                                text = LocalizationManager.getText("label.caption.trade.bars");
                                break;
                        }
                    } else if (value instanceof String) {
                        text = (String) value;
                    } else if (value != null) {
                        throw new IllegalArgumentException("Unknown value type - " + value);
                    }
                    return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
                }
            };
        }
        return cellRenderer;
    }
    /**
     * The order matters: index 1 of the units combo, which the time radio selects, is Millisecond
     * because it comes first here.
     */
    private List<Unit> createTimeUnits() {
        List<Unit> list = new ArrayList<Unit>();
        list.add(Unit.Millisecond);
        list.add(Unit.Second);
        list.add(Unit.Minute);
        list.add(Unit.Hour);
        list.add(Unit.Day);
        list.add(Unit.Week);
        list.add(Unit.Month);
        return list;
    }
    /**
     * The order sets the order of entries in the price-type combo.
     */
    private List<DataType> createDataTypes() {
        List<DataType> list = new ArrayList<DataType>();
        list.add(DataType.PRICE_RANGE_AGGREGATION);
        list.add(DataType.RENKO);
        list.add(DataType.LINE_BREAK);
        list.add(DataType.KAGI);
        list.add(DataType.POINT_AND_FIGURE);
        list.add(DataType.TICK_BAR);
        list.add(DataType.TICKS);
        return list;
    }
    /**
     * A null argument leaves the current combo in place, so an unknown unit cannot clear
     * cmbTimeFrame.
     */
    private void setTimeFrameComboBox(CommonComboBox<Period> newCmbBox) {
        if (newCmbBox == null) {
            return;
        }
        cmbTimeFrame = newCmbBox;
    }
    private void setCurrentPriceValueKeeperComboBox(CommonComboBox box) {
        if (box != null) {
            cmbCurrentKeeperForPriceValue = box;
        }
    }
    /**
     * Returns null when neither radio is selected or the active side has no type or unit. Price
     * types build their period from the on-screen value plus stored ChartSettings options for base
     * period, session and creation point. For the price-range types the value combo must hold a
     * selection, which doPriceBasedJob ensures before enabling add.
     */
    public JForexPeriod getSelectedPeriod() {
        JForexPeriod jForexPeriod = null;
        if (getRadioTimePeriods().isSelected() && getTimeUnitsComboBox().getSelectedItem() != null) {
            Unit u = (Unit) getTimeUnitsComboBox().getSelectedItem();
            // Millisecond yields a tick period; the next lookup finds only null in that unit's
            // combo, so the tick period is kept.
            if (Unit.Millisecond.equals(u)) {
                jForexPeriod = new JForexPeriod(DataType.TICKS, Period.TICK);
            }
            Object timeObject = getTimeFrameComboBoxFromMap(u).getSelectedItem();
            if ((timeObject) != null) {
                Period period = (Period) timeObject;
                jForexPeriod = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, period);
            }
        } else if (getRadioPricePeriods().isSelected() && getPriceTypeComboBox().getSelectedItem() != null) {
            DataType type = (DataType) getPriceTypeComboBox().getSelectedItem();
            if (DataType.POINT_AND_FIGURE.equals(type)) {
                PriceRangeCmbValue cmbValue = (PriceRangeCmbValue) getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
                // The custom entry reads the spinner, whose value is a BigDecimal from 1 to
                // PriceRange.MAXIMAL_PIP_COUNT in steps of 1. intValue truncates it before
                // PriceRange.valueOf.
                PriceRange range = cmbValue.priceRange == null ? PriceRange.valueOf(((BigDecimal)getCustomPointsSpinnerFromMap(type).spinner.getValue()).intValue()) : cmbValue.priceRange;
                ReversalAmount revAmount = (ReversalAmount) getPriceReversalAmountComboBox().getSelectedItem();
                Period timeSession = (Period) ChartSettings.get(ChartSettings.Option.PNF_TIME_SESSION);
                CalculationMethod calculationMethod = (CalculationMethod) ChartSettings.get(ChartSettings.Option.PNF_CALCULATION_METHOD);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.PNF_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type , basePeriod, range, revAmount, timeSession, calculationMethod);
            } else if (DataType.TICK_BAR.equals(type)) {
                TickBarSize size = (TickBarSize) getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.TICK_BARS_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, size);
            } else if (DataType.RENKO.equals(type)) {
                PriceRangeCmbValue cmbValue = (PriceRangeCmbValue) getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
                PriceRange boxSize = cmbValue.priceRange == null ? PriceRange.valueOf(((BigDecimal)getCustomPointsSpinnerFromMap(type).spinner.getValue()).intValue()) : cmbValue.priceRange;
                RenkoType renkoType = (RenkoType) getRenkoTypeComboBox().getSelectedItem();
                Period timeSession = (Period) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION);
                CreationPoint renkoPricePoint = (CreationPoint) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod , boxSize, renkoType, timeSession, renkoPricePoint);
            } else if (DataType.LINE_BREAK.equals(type)) {
                LineBreakLookback linesLookback = (LineBreakLookback) getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
                Period timeSession = (Period) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION);
                CreationPoint creationPoint = (CreationPoint) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, linesLookback, timeSession, creationPoint);
            } else if (DataType.KAGI.equals(type)) {
                PriceRangeCmbValue cmbValue = (PriceRangeCmbValue) getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
                PriceRange priceRange = cmbValue.priceRange == null ? PriceRange.valueOf(((BigDecimal)getCustomPointsSpinnerFromMap(type).spinner.getValue()).intValue()) : cmbValue.priceRange;
                Period timeSession = (Period) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION);
                CreationPoint creationPoint = (CreationPoint) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, priceRange, timeSession, creationPoint);
            } else if (DataType.PRICE_RANGE_AGGREGATION.equals(type)) {
                PriceRangeCmbValue cmbValue = (PriceRangeCmbValue) getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
                PriceRange range = cmbValue.priceRange == null ? PriceRange.valueOf(((BigDecimal)getCustomPointsSpinnerFromMap(type).spinner.getValue()).intValue()) : cmbValue.priceRange;
                DataInterpolationDescriptor interpolationDescriptor = (DataInterpolationDescriptor) ChartSettings.get(ChartSettings.Option.DATA_INTERPOLATION_DESCRIPTOR);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.RANGE_BARS_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, range, interpolationDescriptor);
            }
        }
        return jForexPeriod;
    }
    /**
     * Add is allowed for Millisecond whenever the time radio is selected. Any other unit also
     * needs a non-null time frame. With Second, Minute or Hour this is already met, because their
     * combos have no null entry.
     */
    private void doTimeBasedJob() {
        Object unitObject = getTimeUnitsComboBox().getSelectedItem();
        Unit selectedUnit = (unitObject == null) ? null : (Unit) unitObject;
        if (!Unit.Millisecond.equals(selectedUnit)) {
            if (selectedUnit == null || getTimeFrameComboBox().getSelectedItem() == null) {
                getAddButton().setEnabled(false);
            } else {
                getAddButton().setEnabled(getRadioTimePeriods().isSelected());
            }
        } else {
            getAddButton().setEnabled(getRadioTimePeriods().isSelected());
        }
    }
    /**
     * Add needs a type and a non-null value. POINT_AND_FIGURE also needs a reversal amount, and
     * RENKO a Renko type. Because the TICKS combo holds only null, TICKS never enables add.
     */
    private void doPriceBasedJob() {
        boolean canEnable = false;
        if (getPriceTypeComboBox().getSelectedItem() != null) {
            DataType type = (DataType) getPriceTypeComboBox().getSelectedItem();
            Object selectedValue = getPriceBasedValueComboBoxFromMap(type).getSelectedItem();
            if (selectedValue != null) {
                if (DataType.POINT_AND_FIGURE.equals(type)) {
                    if (getPriceReversalAmountComboBox().getSelectedItem() != null) {
                        canEnable = true;
                    }
                } else if (DataType.RENKO.equals(type)) {
                    if (getRenkoTypeComboBox().getSelectedItem() != null) {
                        canEnable = true;
                    }
                } else {
                    canEnable = true;
                }
            }
        }
        getAddButton().setEnabled(canEnable);
    }
    /**
     * Wraps a PriceRange so the list can include a custom entry, marked by a null range, next to
     * the presets. Its identity-based equality does not matter here, since entries are only
     * selected, not looked up.
     */
    private class PriceRangeCmbValue {
        private PriceRange priceRange;
        PriceRangeCmbValue(PriceRange priceRange) {
            this.priceRange = priceRange;
        }
    }

    /**
     * Spinner plus label for entering a custom price range in points. It starts hidden and hides
     * or shows its children together with itself.
     */
    private class PointsPanel extends CommonPanel {
        private static final long serialVersionUID = -1266718904498825936L;
        /**
         * Range 1 to PriceRange.MAXIMAL_PIP_COUNT, starting at 1 in steps of 1.
         */
        private CommonJSpinner spinner = new CommonJSpinner(1.0, 1.0, PriceRange.MAXIMAL_PIP_COUNT, 1.0, 1, false, true);
        private JLocalizableLabel lblPoints = new JLocalizableLabel("label.custom.pricerange.points");

        private PointsPanel() {
            super(new GridBagLayout());
            GridBagConstraints cons = new GridBagConstraints();
            cons.anchor = GridBagConstraints.CENTER;
            cons.fill = GridBagConstraints.HORIZONTAL;
            GridBagLayoutHelper.add(0, 0, 1, 1, 1, 1, 0, 0, 0, 0, cons, this, spinner);
            GridBagLayoutHelper.add(1, 0, 0, 1, 1, 1, 10, 0, 0, 0, cons, this, lblPoints);
            // The field initializers have already run before this body, so the overridden
            // setVisible can reach spinner and lblPoints.
            setVisible(false);
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            spinner.setVisible(visible);
            lblPoints.setVisible(visible);
        }
    }
    protected String getTitle() {
        return title;
    }
    protected List<JForexPeriod> getDefaultPeriods() {
        return defaultPeriods;
    }
    /**
     * Replaces the list with the periods saved in client settings storage and reselects the time
     * radio. Unlike resetToDefaults, it does not notify the outer panel.
     */
    public void reset() {
        List<JForexPeriod> periods =
            ((ClientSettingsStorage) GreedContext.get("settingsStorage")).restoreChartPeriods();
        getCustomPeriodTablePanel().setPeriods(periods);
        resetRadioButtonPeriods();
    }

    /**
     * Merges the default periods with those in use, both adjusted by applySavedSettingsToPeriods,
     * skipping duplicates, then sorts the result. The list is replaced, and the outer panel
     * notified, only if the result differs from what is shown.
     */
    public void resetToDefaults() {
        List<JForexPeriod> periods = new ArrayList<>();
        periods.addAll(ChartSettings.applySavedSettingsToPeriods(getDefaultPeriods()));

       List<JForexPeriod> inUsePeriods = ChartSettings.applySavedSettingsToPeriods(CustomPeriodsRenderer.getInUsePeriods());
        for (JForexPeriod period : inUsePeriods) {
            if (!periods.contains(period)) {
                boolean alreadyPresent = false;
                // Time-based periods also count as present when they match one already in the list
                // apart from time zone, so a period in use is not added twice in different zones.
                if (DataType.TIME_PERIOD_AGGREGATION.equals(period.getDataType())) {
                    for (JForexPeriod pp : periods) {
                        if (pp.equalsWithoutTimeZone(period)) {
                            alreadyPresent = true;
                            break;
                        }
                    }
                }
                if (!alreadyPresent) {
                    periods.add(period);
                }
            }
        }
        // Sorting before the comparison means a list that differs only in order counts as
        // unchanged and triggers no change notice.
        periods = ((ClientSettingsStorage) GreedContext.get("settingsStorage")).sortChartPeriods(periods);
        List<JForexPeriod> currentPeriods = getCustomPeriodTablePanel().getPeriods();

        if (!ObjectUtils.equals(periods, currentPeriods)) {
            getCustomPeriodTablePanel().setPeriods(periods);
            outerTabbedPanel.setCustomPeriodSelectionSettingsChanged(true);
            outerTabbedPanel.settingsChanged();
        }
        resetRadioButtonPeriods();
    }
    /**
     * Clearing the group first fires DESELECTED on whichever radio was on; selecting time then
     * fires SELECTED. Both listeners run, so the price side ends reset and the time side starts at
     * Millisecond.
     */
    private void resetRadioButtonPeriods(){
        radioGroup.clearSelection();
        radioTimePeriods.setSelected(true);
    }
    /**
     * The add button's text is an arrow pointing towards the list: ">>" left to right, "<<" right
     * to left. It starts disabled until doTimeBasedJob or doPriceBasedJob enables it.
     */
    protected JButton getAddButton() {
        if (addButton == null) {
            addButton = new CommonButton("button.cancel", CommonButton.ButtonType.GREEN) {
                @Override
                public void setComponentOrientation(ComponentOrientation o) {
                    super.setComponentOrientation(o);
                    setTranslatedText(o.isLeftToRight() ? ">>" : "<<");
                }
            };
            addButton.setAdjustWidth(true);
            addButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Builds the period from the current form, adds it unless it is null or
                    // already listed, then tells the outer panel that settings changed.
                    addPeriod(getSelectedPeriod());
                    outerTabbedPanel.setCustomPeriodSelectionSettingsChanged(true);
                    outerTabbedPanel.settingsChanged();
                }
            });
            addButton.setEnabled(false);
        }
        return addButton;
    }

    /**
     * Returns the added period, or null when period is null or the list reports it as already
     * added, leaving the list unchanged.
     */
    protected JForexPeriod addPeriod(JForexPeriod period) {
        if (null == period) {
            return null;
        }

        if (getCustomPeriodTablePanel().periodAlreadyAdded(period)) {
            return null;
        }

        getCustomPeriodTablePanel().addPeriod(period);

        return period;
    }

    /**
     * Mirror of the add button, with the arrow pointing away from the list. It is enabled only
     * while the list has a selection.
     */
    protected JButton getDeleteButton() {
        if (deleteButton == null) {
            deleteButton = new CommonButton("button.submit", CommonButton.ButtonType.RED) {
                @Override
                public void setComponentOrientation(ComponentOrientation o) {
                    super.setComponentOrientation(o);
                    setTranslatedText(o.isLeftToRight() ? "<<" : ">>");
                }
            };
            deleteButton.setAdjustWidth(true);
            deleteButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    deletePeriods(getCustomPeriodTablePanel().getSelectedPeriods());
                    outerTabbedPanel.setCustomPeriodSelectionSettingsChanged(true);
                    outerTabbedPanel.settingsChanged();
                }
            });
            deleteButton.setEnabled(false);
        }
        return deleteButton;
    }

    /**
     * Removes the given periods through the list panel, which owns the displayed periods.
     */
    protected void deletePeriods(List<JForexPeriod> periods) {
        getCustomPeriodTablePanel().removePeriods(periods);
    }

    /**
     * Delegates to the list panel, which decides what counts as presented.
     */
    public List<JForexPeriod> getPresentedPeriods() {
        return getCustomPeriodTablePanel().getPresentedPeriods();
    }
}
