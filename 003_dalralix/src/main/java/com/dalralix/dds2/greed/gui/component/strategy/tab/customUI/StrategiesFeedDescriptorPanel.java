/*
 * A Swing panel for choosing a data feed: instrument, offer side, filter and one of seven data
 * types, each type with its own card of extra fields. Combo boxes and spinners report edits to the
 * panel, which routes them to paramChanged; that validates the active card, signals the
 * ParameterChangeNotifier and refreshes the read-only summary field. setValue loads a descriptor
 * into the controls with the notifier disabled. getValue builds a descriptor from the controls and
 * falls back to lastValidValue when validation fails. descriptorType decides which data types the
 * type combo offers and whether it can change at all.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.charts.utils.SpringUtilities;
import com.dalralix.login.ui.helper.JRoundedBorder;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.util.ParameterUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to its own controls. Combo boxes and the button arrive through actionPerformed and
 * spinners through stateChanged, and both end in paramChanged.
 */
public class StrategiesFeedDescriptorPanel extends JPanel implements ActionListener, ChangeListener {

    /**
     * Shared preferred and minimum size for every spinner and most combo boxes created here.
     */
    public static final Dimension PARAMETER_DEFAULT_SIZE = new Dimension(100, 20);

    /**
     * Compared by equality with FeedDescriptor, IFeedDescriptor and the concrete descriptor
     * classes. A generic type offers all seven data types, TimePeriodAggregationFeedDescriptor
     * offers only the two period types, and any other type locks the data type combo.
     */
    public final Class<?> descriptorType;

    /**
     * Read-only summary of the current settings, rewritten by paramChanged only when validation
     * passes and by setValue at its end.
     */
    public JTextField txtFeedDescriptor;
    /**
     * Its clicks go through actionPerformed to paramChanged, like any control edit.
     */
    public JButton btnOpen;

    // General controls
    private JLabel lblInstrument;
    /**
     * Hidden together with cmbOfferSide when the Ticks type (index 6) is selected, because tick
     * feeds carry no offer side.
     */
    private JLabel lblOfferSide;
    /**
     * Shown together with cmbFilter only for the two time period types (indices 0 and 1).
     */
    private JLabel lblFilter;
    private JComboBox cmbOfferSide;
    private JComboBox cmbInstrument;
    private JComboBox cmbFilter;
    /**
     * Its selected index picks the data type: 0 standard period, 1 custom period, 2 range bars, 3
     * Renko, 4 tick bars, 5 point and figure, 6 ticks. Every switch in this class relies on that
     * order.
     */
    private JComboBox cmbDataType;

    /**
     * Integer spinners. Their values are read back with (Integer) casts, so they must keep holding
     * Integer values.
     */
    private JSpinner spnUnitCount;
    private JSpinner spnRangeBars;
    private JSpinner spnRenko;
    private JSpinner spnTickBarSize;
    private JSpinner spnBoxSize;
    private JSpinner spnReversalAmount;

    private JComboBox cmbPeriod;
    private JComboBox cmbUnit;
    /**
     * The four base period combos share one array of periods but keep separate selections, one per
     * data type card.
     */
    private JComboBox cmbBasePeriodRangeBars;
    private JComboBox cmbBasePeriodRenko;
    private JComboBox cmbBasePeriodTickBar;
    private JComboBox cmbBasePeriodPF;

    /**
     * Border captured from a freshly made spinner. Validation restores it after a red mark, and it
     * is also applied to cmbUnit.
     */
    private Border brdNormal;
    /**
     * Marks a control whose value the feed API rejected in validateFeedDescriptor.
     */
    private Border brdRed = BorderFactory.createLineBorder(Color.RED, 1);

    /**
     * Every input control, in creation order: period combo, common combos, each card's field
     * component, then the data type combo.
     */
    public List<Component> components;

    /**
     * Disabled while the constructor and setValue fill the controls programmatically, then
     * re-enabled.
     */
    private ParameterChangeNotifier changeNotifier;
    /**
     * One renderer instance shared by the period, offer side and base period combos.
     */
    private DefaultListCellRenderer cellRenderer;

    /**
     * <i>lastValidValue</i> contains information about previous
     * valid IFeedDescriptor which was set in control
     */
    public IFeedDescriptor lastValidValue;

    /**
     * Builds every control up front and wires each one to this panel, then narrows the data type
     * choices. No descriptor is loaded here, so setValue must be called to fill the instrument,
     * offer side and filter selections.
     */
    public StrategiesFeedDescriptorPanel(Class<?> type, ParameterChangeNotifier changeNotifier) {

        this.descriptorType = type;
        this.changeNotifier = changeNotifier;
        // Stays disabled until the end of construction, because the listeners added below fire
        // while setUpDataTypeComboBox changes items.
        changeNotifier.setEnabled(false);
        this.components = new LinkedList<>();
        this.cellRenderer = new CellRenderer();

        spnUnitCount = createNumberField(Integer.class, 1, 1.0);
        // Taken before any validation can set a red border, so it is the spinner look's default.
        brdNormal = spnUnitCount.getBorder();
        spnRangeBars = createNumberField(Integer.class, 1, 1.0);
        spnRenko = createNumberField(Integer.class, 1, 1.0);
        // Tick bar size starts at 2, the same default setValue uses when a descriptor has no tick
        // bar size.
        spnTickBarSize = createNumberField(Integer.class, 2, 1.0);
        spnBoxSize = createNumberField(Integer.class, 1, 1.0);
        spnReversalAmount = createNumberField(Integer.class, 1, 1.0);

        spnUnitCount.addChangeListener(this);
        spnRangeBars.addChangeListener(this);
        spnRenko.addChangeListener(this);
        spnTickBarSize.addChangeListener(this);
        spnBoxSize.addChangeListener(this);
        spnReversalAmount.addChangeListener(this);

        cmbPeriod = createComboBoxField(Period.ONE_MIN, Period.values());
        cmbPeriod.setPreferredSize(PARAMETER_DEFAULT_SIZE);
        cmbPeriod.setMinimumSize(PARAMETER_DEFAULT_SIZE);
        cmbPeriod.addActionListener(this);
        cmbPeriod.setRenderer(cellRenderer);

        // Only these seven units are offered for custom periods.
        Unit[] units = new Unit[] {Unit.Second, Unit.Minute, Unit.Hour, 
                Unit.Day, Unit.Week, Unit.Month, Unit.Year};
        cmbUnit = createComboBoxField(Unit.Minute, units);
        cmbUnit.setPreferredSize(PARAMETER_DEFAULT_SIZE);
        cmbUnit.setMinimumSize(PARAMETER_DEFAULT_SIZE);
        cmbUnit.addActionListener(this);

        // Base periods run from one to seven days. The same array backs the four base period
        // combos below.
        Period[] basePeriods = new Period[]{
                Period.createCustomPeriod(Unit.Day, 1),
                Period.createCustomPeriod(Unit.Day, 2),
                Period.createCustomPeriod(Unit.Day, 3),
                Period.createCustomPeriod(Unit.Day, 4),
                Period.createCustomPeriod(Unit.Day, 5),
                Period.createCustomPeriod(Unit.Day, 6),
                Period.createCustomPeriod(Unit.Day, 7)};

        // The initial selection is a newly created period. A non-editable JComboBox only takes it
        // if it equals one of the array elements.
        cmbBasePeriodRangeBars = createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), basePeriods);
        cmbBasePeriodRangeBars.addActionListener(this);
        cmbBasePeriodRangeBars.setRenderer(cellRenderer);

        cmbBasePeriodRenko = createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), basePeriods);
        cmbBasePeriodRenko.addActionListener(this);
        cmbBasePeriodRenko.setRenderer(cellRenderer);

        cmbBasePeriodTickBar = createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), basePeriods);
        cmbBasePeriodTickBar.addActionListener(this);
        cmbBasePeriodTickBar.setRenderer(cellRenderer);

        cmbBasePeriodPF = createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), basePeriods);
        cmbBasePeriodPF.addActionListener(this);
        cmbBasePeriodPF.setRenderer(cellRenderer);

        // One row array per data type, in the same order as comboBoxItems. Each row pairs a label
        // text with its component, and the last, empty row gives the Ticks card no fields. The
        // period combo is wrapped in a panel and registered in components inside that panel's
        // initializer, because the loop below registers the wrapper instead.
        Object[][][] fields = new Object[][][]{
                {{LocalizationManager.getText("feed.descr.dialog.period"), new JPanel(){{
                    add(cmbPeriod);
                    components.add(cmbPeriod);
                }}}},
                {{LocalizationManager.getText("feed.descr.dialog.unit"), cmbUnit}, {LocalizationManager.getText("feed.descr.dialog.unit.count"), spnUnitCount}},
                {{LocalizationManager.getText("feed.descr.dialog.range"), spnRangeBars}, {LocalizationManager.getText("feed.descr.dialog.base.period"), cmbBasePeriodRangeBars}},
                {{LocalizationManager.getText("feed.descr.dialog.renko"), spnRenko}, {LocalizationManager.getText("feed.descr.dialog.base.period"), cmbBasePeriodRenko}},
                {{LocalizationManager.getText("feed.descr.dialog.tick.bars"), spnTickBarSize}, {LocalizationManager.getText("feed.descr.dialog.base.period"), cmbBasePeriodTickBar}},
                {{LocalizationManager.getText("feed.descr.dialog.pf.box"), spnBoxSize}, {LocalizationManager.getText("feed.descr.dialog.pf.reversal"), spnReversalAmount}, {LocalizationManager.getText("feed.descr.dialog.base.period"), cmbBasePeriodPF}},
                new Object[][]{}
        };

        // Cards are keyed by the localized type names, so FeedCardLayout can show a card from the
        // combo item's text.
        JPanel cards = new JPanel(new CardLayout());
        cards.setBorder(new JRoundedBorder(cards));

        // null is passed as the starting selection for these three combos. setValue selects real
        // values later.
        cmbInstrument = createComboBoxField(null, Instrument.values());
        cmbOfferSide = createComboBoxField(null, OfferSide.values());
        cmbOfferSide.setRenderer(cellRenderer);
        cmbFilter = createComboBoxField(null, Filter.values());

        lblInstrument = new JLabel(LocalizationManager.getText("feed.descr.dialog.instr"), JLabel.TRAILING);
        lblInstrument.setLabelFor(cmbInstrument);
        lblOfferSide = new JLabel(LocalizationManager.getText("feed.descr.dialog.offer.side"), JLabel.TRAILING);
        lblOfferSide.setLabelFor(cmbOfferSide);
        lblFilter = new JLabel(LocalizationManager.getText("feed.descr.dialog.filter"), JLabel.TRAILING);
        lblFilter.setLabelFor(cmbFilter);

        final JPanel commonParams = new JPanel(new SpringLayout());
        commonParams.add(lblInstrument);
        commonParams.add(cmbInstrument);
        commonParams.add(lblOfferSide);
        commonParams.add(cmbOfferSide);
        commonParams.add(lblFilter);
        commonParams.add(cmbFilter);

        components.add(cmbInstrument);
        components.add(cmbOfferSide);
        components.add(cmbFilter);

        cmbInstrument.addActionListener(this);
        cmbOfferSide.addActionListener(this);
        cmbFilter.addActionListener(this);

        //Lay out the panel.
        SpringUtilities.makeCompactGrid(commonParams,
                3, 2, //rows, cols
                6, 6,        //initX, initY
                6, 6);

        JPanel p3 = new JPanel();
        p3.add(commonParams);

        // Localized names for cmbDataType and the card keys. Their order must match fields and the
        // index switches elsewhere.
        String[] comboBoxItems = {
                LocalizationManager.getText("feed.descr.dialog.type.std.period"),
                LocalizationManager.getText("feed.descr.dialog.type.cust.period"),
                LocalizationManager.getText("feed.descr.dialog.type.range"),
                LocalizationManager.getText("feed.descr.dialog.type.renko"),
                LocalizationManager.getText("feed.descr.dialog.type.tick.bar"),
                LocalizationManager.getText("feed.descr.dialog.type.point.figure"),
                LocalizationManager.getText("feed.descr.dialog.type.ticks")};

        // Walks fields and comboBoxItems in step, so card i is stored under name i.
        int i = 0;
        for (Object[][] tab : fields) {
            JPanel pnlTemp = new JPanel();

            // A row with no fields (Ticks) still needs a card, so an empty panel is added under
            // its name.
            if (tab.length == 0) {
                cards.add(pnlTemp, comboBoxItems[i]);
                i++;
            } else {
                JPanel pnlTemp2 = new JPanel(new SpringLayout());

                for (Object[] field : tab) {
                    JLabel fieldLabel = new JLabel((String) field[0], JLabel.TRAILING);

                    pnlTemp2.add(fieldLabel);
                    // The second entry of every field pair must be a JComponent, or this cast
                    // fails.
                    JComponent fieldComponent = (JComponent) field[1];
                    components.add(fieldComponent);

                    fieldLabel.setLabelFor(fieldComponent);
                    pnlTemp2.add(fieldComponent);
                }

                //Lay out the panel.
                SpringUtilities.makeCompactGrid(pnlTemp2,
                        tab.length, 2, //rows, cols
                        6, 6,        //initX, initY
                        6, 6);

                pnlTemp.add(pnlTemp2);
                cards.add(pnlTemp, comboBoxItems[i]);
                i++;
            }
        }

        JPanel comboBoxPane = new JPanel(); // use FlowLayout
        // The item listener is attached before setUpDataTypeComboBox runs, so removing and
        // re-adding items there switches cards and calls paramChanged.
        cmbDataType = new JComboBox(comboBoxItems);
        cmbDataType.addItemListener(new FeedCardLayout(cards));
        cmbDataType.setEditable(false);
        components.add(cmbDataType);

        JLabel lblDataType = new JLabel();
        lblDataType.setText(LocalizationManager.getText("feed.descr.dialog.type"));
        lblDataType.setLabelFor(cmbDataType);

        comboBoxPane.add(cmbDataType);
        comboBoxPane.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

        BorderLayout borderLayout = new BorderLayout();
        borderLayout.setHgap(0);
        borderLayout.setVgap(0);
        final JPanel contents = new JPanel(borderLayout);
        // Common parameters on top, the data type chooser in the middle and the selected card at
        // the bottom.
        contents.add(commonParams, BorderLayout.PAGE_START);
        contents.add(comboBoxPane, BorderLayout.CENTER);

        contents.add(cards, BorderLayout.PAGE_END);

        btnOpen = new JButton();
        btnOpen.addActionListener(this);

        txtFeedDescriptor = new JTextField(15);
        txtFeedDescriptor.setEditable(false);

        // Runs after all listeners are attached and while the notifier is still disabled. For time
        // period descriptors it rebuilds the combo with two items, otherwise it may only disable
        // it.
        setUpDataTypeComboBox();
        changeNotifier.setEnabled(true);

        add(contents);
    }

    /**
     * Invalid input leaves the previous summary text in place and the red borders set by
     * validation. Valid input notifies and rewrites the text.
     */
    public void paramChanged() {

        if (validateFeedDescriptor()) {
            changeNotifier.parameterChanged();
            txtFeedDescriptor.setText(getStringRepresentation());
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        paramChanged();
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        paramChanged();
    }

    /**
     * Keeps the visible card and the common controls in line with the selected data type.
     */
    public class FeedCardLayout implements ItemListener {

        JPanel cards;

        public FeedCardLayout(JPanel cards) {
            this.cards = cards;
        }

        @Override
        public void itemStateChanged(ItemEvent evt) {

            if (evt.getStateChange() == ItemEvent.SELECTED) {
                final int index = cmbDataType.getSelectedIndex();
                // Index 6 is Ticks, whose descriptor takes only an instrument.
                if (index == 6) {
                    lblOfferSide.setVisible(false);
                    cmbOfferSide.setVisible(false);
                } else {
                    lblOfferSide.setVisible(true);
                    cmbOfferSide.setVisible(true);
                }

                // Only time period aggregation (standard or custom) uses a filter.
                if (index == 0 || index == 1) {
                    lblFilter.setVisible(true);
                    cmbFilter.setVisible(true);
                } else {
                    lblFilter.setVisible(false);
                    cmbFilter.setVisible(false);
                }
            }

            // The item's text is the card key. Because of that, the two-item combo of time period
            // descriptors still reaches the matching cards.
            CardLayout cl = (CardLayout) (cards.getLayout());
            cl.show(cards, (String) evt.getItem());

            paramChanged();
        }
    }

    /**
     * If the active card does not validate, the controls are reloaded from lastValidValue and that
     * value is returned. When no value was ever set, setValue rejects the null with
     * IllegalArgumentException.
     */
    public IFeedDescriptor getValue() {

        if (!validateFeedDescriptor()) {
            setValue(lastValidValue);
            return lastValidValue;
        }

        IFeedDescriptor result = null;
        
        // All candidate values are read before the switch, and only those for the selected index
        // are used. Validation above ensures the valueOf results for that index are non-null.
        Instrument instrument = (Instrument) cmbInstrument.getSelectedItem();
        OfferSide offerSide = (OfferSide) cmbOfferSide.getSelectedItem();
                
        Period period = (Period) cmbPeriod.getSelectedItem();
        Period customPeriod = Period.createCustomPeriod((Unit) cmbUnit.getSelectedItem(),
                (Integer) spnUnitCount.getValue());
        PriceRange priceRange = PriceRange.valueOf((Integer) spnRangeBars.getValue());
        PriceRange renkoRange = PriceRange.valueOf((Integer) spnRenko.getValue());
        PriceRange boxSize = PriceRange.valueOf((Integer) spnBoxSize.getValue());
        ReversalAmount reversalAmount = ReversalAmount.valueOf((Integer) spnReversalAmount.getValue());
        TickBarSize tickBarSize = TickBarSize.valueOf((Integer) spnTickBarSize.getValue());
        Filter filter = (Filter) cmbFilter.getSelectedItem();
        
        Period basePeriodRangeBars = (Period)cmbBasePeriodRangeBars.getSelectedItem();
        Period basePeriodRenko = (Period)cmbBasePeriodRenko.getSelectedItem();
        Period basePeriodTickBar = (Period)cmbBasePeriodTickBar.getSelectedItem();
        Period basePeriodPF = (Period)cmbBasePeriodPF.getSelectedItem();
        
        // Maps the combo index to a descriptor class in the order listed for cmbDataType.
        int index = cmbDataType.getSelectedIndex();
        switch (index) {

            case 0: {
                result = new TimePeriodAggregationFeedDescriptor(instrument,
                        period,
                        offerSide,
                        filter);
                break;
            }
            case 1: {
                result = new TimePeriodAggregationFeedDescriptor(instrument,
                        customPeriod,
                        offerSide,
                        filter);
                break;
            }
            case 2: {
                result = new RangeBarFeedDescriptor(instrument, priceRange, 
                        offerSide, basePeriodRangeBars);
                break;
            }
            case 3: {
                result = new RenkoFeedDescriptor(instrument, renkoRange, offerSide,
                        basePeriodRenko);
                break;
            }
            case 4: {
                result = new TickBarFeedDescriptor(instrument, tickBarSize,
                        offerSide, basePeriodTickBar);
                break;
            }
            case 5: {
                result = new PointAndFigureFeedDescriptor(instrument,
                        boxSize, reversalAmount, offerSide, basePeriodPF);
                break;
            }
            case 6: {
                result = new TicksFeedDescriptor(instrument);
                break;
            }

        }

        // Every type except Ticks gets the offer side applied again after construction.
        if (index != 6) {
            result.setOfferSide(offerSide);
        }
        
        // lastValidValue is refreshed here and in setValue, so it reflects a descriptor built
        // from controls that passed validation or the one last loaded.
        lastValidValue = result;
        return result;
    }

    /**
     * Accepts only non-null descriptors. Missing parts of the descriptor fall back to defaults
     * (EURUSD, BID, one minute, one pip, reversal 1, tick bar size 2, no filter, daily base
     * period).
     */
    public void setValue(IFeedDescriptor descriptor) {
        if (descriptor == null) {
            throw new IllegalArgumentException();
        }
        lastValidValue = descriptor;

        // Keeps the many programmatic selections below from being reported as user changes.
        changeNotifier.setEnabled(false);

        DataType dataType = descriptor.getDataType() != null ?
                descriptor.getDataType() : DataType.TIME_PERIOD_AGGREGATION;
        Instrument instrument = descriptor.getInstrument() != null ?
                descriptor.getInstrument() : Instrument.EURUSD;
        OfferSide offerSide = descriptor.getOfferSide() != null ?
                descriptor.getOfferSide() : OfferSide.BID;
        Period period = descriptor.getPeriod() != null ?
                descriptor.getPeriod() : Period.ONE_MIN;
        // Unit and count come from the descriptor's period. For example, a two-hour period gives
        // Hour and 2, and no period gives Minute and 1.
        Unit unit = descriptor.getPeriod() != null ?
                descriptor.getPeriod().getUnit() : Unit.Minute;
        int unitCount = descriptor.getPeriod() != null ?
                descriptor.getPeriod().getNumOfUnits() : 1;
        // One pip count feeds the range bar, Renko and box size spinners alike.
        int pipCount = descriptor.getPriceRange() != null ?
                descriptor.getPriceRange().getPipCount() : 1;
        int reversalAmount = descriptor.getReversalAmount() != null ?
                descriptor.getReversalAmount().getAmount() : 1;
        int tickBarSize = descriptor.getTickBarSize() != null ?
                descriptor.getTickBarSize().getSize() : 2;
        Filter filter = descriptor.getFilter() != null ?
                descriptor.getFilter() : Filter.NO_FILTER;
        // The base period is read from the same getPeriod as the period itself, so for bar-type
        // descriptors the period is treated as the base period.
        Period basePeriod = descriptor.getPeriod() != null ?
                descriptor.getPeriod() : Period.DAILY;

        cmbDataType.setSelectedItem(dataType);
        cmbInstrument.setSelectedItem(instrument);

        // The filter is loaded only for generic or time period descriptor types.
        if (descriptorType.equals(FeedDescriptor.class) ||
                descriptorType.equals(IFeedDescriptor.class) ||
                descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            cmbFilter.setSelectedItem(filter);
        }

        // Ticks descriptors leave the offer side combo untouched.
        if (!descriptorType.equals(TicksFeedDescriptor.class)) {
            cmbOfferSide.setSelectedItem(offerSide);
        }

        // Generic types fill every card, so switching data types afterwards shows values taken
        // from this descriptor.
        if (descriptorType.equals(FeedDescriptor.class) ||
                descriptorType.equals(IFeedDescriptor.class)) {
            int index = getDataTypeIndex(dataType, ParameterUtils.isPredefinedPeriod(period));
            // A predefined period maps to index 0. If the custom period card is already showing,
            // that choice is kept. For example, a one-minute descriptor with index 1 selected
            // stays on index 1, and the unit and count below become Minute and 1.
            if (index != 0 || cmbDataType.getSelectedIndex() != 1) {
                cmbDataType.setSelectedIndex(index);
            }

            // The period goes to the base period combo of the matching bar type. Time period and
            // tick descriptors set cmbPeriod instead.
            if (dataType.equals(DataType.PRICE_RANGE_AGGREGATION)) {
                cmbBasePeriodRangeBars.setSelectedItem(basePeriod);
            } else if (dataType.equals(DataType.RENKO)) {
                cmbBasePeriodRenko.setSelectedItem(basePeriod);
            } else if (dataType.equals(DataType.TICK_BAR)) {
                cmbBasePeriodTickBar.setSelectedItem(basePeriod);
            } else if (dataType.equals(DataType.POINT_AND_FIGURE)) {
                cmbBasePeriodPF.setSelectedItem(basePeriod);
            } else {
                cmbPeriod.setSelectedItem(period);
            }

            cmbUnit.setSelectedItem(unit);
            spnUnitCount.setValue(unitCount);
            spnRangeBars.setValue(pipCount);
            spnRenko.setValue(pipCount);
            spnTickBarSize.setValue(tickBarSize);
            spnBoxSize.setValue(pipCount);
            spnReversalAmount.setValue(reversalAmount);
        }
        else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {

            // A predefined period goes to the standard combo unless the custom card is selected. A
            // non-predefined period switches to the custom card, which gets the unit and count
            // below.
            if (ParameterUtils.isPredefinedPeriod(period)) {
                if (cmbDataType.getSelectedIndex() != 1) {
                    cmbDataType.setSelectedIndex(0);
                }
                cmbPeriod.setSelectedItem(period);
            } else {
                cmbDataType.setSelectedIndex(1);
            }

            cmbUnit.setSelectedItem(unit);
            spnUnitCount.setValue(unitCount);

        } else if (descriptorType.equals(RangeBarFeedDescriptor.class)) {

            // Fixed-type descriptors select their own index, since the data type combo is disabled
            // for them.
            cmbDataType.setSelectedIndex(2);

            spnRangeBars.setValue(pipCount);
            cmbBasePeriodRangeBars.setSelectedItem(basePeriod);

        } else if (descriptorType.equals(RenkoFeedDescriptor.class)) {

            cmbDataType.setSelectedIndex(3);

            spnRenko.setValue(pipCount);
            cmbBasePeriodRenko.setSelectedItem(basePeriod);

        } else if (descriptorType.equals(TickBarFeedDescriptor.class)) {

            cmbDataType.setSelectedIndex(4);

            spnTickBarSize.setValue(tickBarSize);
            cmbBasePeriodTickBar.setSelectedItem(basePeriod);

        } else if (descriptorType.equals(PointAndFigureFeedDescriptor.class)) {

            cmbDataType.setSelectedIndex(5);

            spnBoxSize.setValue(pipCount);
            spnReversalAmount.setValue(reversalAmount);
            cmbBasePeriodPF.setSelectedItem(basePeriod);

        } else if (descriptorType.equals(TicksFeedDescriptor.class)) {

            cmbDataType.setSelectedIndex(6);

        }

        // The summary is rewritten after re-enabling, so it shows the loaded values even if an
        // earlier paramChanged call skipped the update.
        changeNotifier.setEnabled(true);

        txtFeedDescriptor.setText(getStringRepresentation());
    }

    /**
     * Checks only the fields of the selected data type by asking the feed API to build them:
     * createCustomPeriod throwing IllegalArgumentException, or valueOf returning null, means
     * invalid. It also switches borders between red and normal as a side effect.
     */
    public boolean validateFeedDescriptor() {

        switch (cmbDataType.getSelectedIndex()) {

            case 0: {
                // predefined
                return true;
            }
            case 1: {
                // custom period
                try {
                    Period.createCustomPeriod((Unit)cmbUnit.getSelectedItem(),
                            (Integer)spnUnitCount.getValue());

                } catch (IllegalArgumentException e) {
                    // Both controls turn red because the rejection cannot be pinned to the unit or
                    // to the count alone.
                    cmbUnit.setBorder(brdRed);
                    spnUnitCount.setBorder(brdRed);
                    return false;
                }
                cmbUnit.setBorder(brdNormal);
                spnUnitCount.setBorder(brdNormal);
                return true;
            }
            case 2: {
                // range bar
                PriceRange priceRange = PriceRange.valueOf((Integer)spnRangeBars.getValue());
                if (priceRange == null) {
                    spnRangeBars.setBorder(brdRed);
                    return false;
                } else {
                    spnRangeBars.setBorder(brdNormal);
                    return true;
                }
            }

            case 3: {
                // renko
                PriceRange priceRangeRenko = PriceRange.valueOf((Integer)spnRenko.getValue());
                if (priceRangeRenko == null) {
                    spnRenko.setBorder(brdRed);
                    return false;
                } else {
                    spnRenko.setBorder(brdNormal);
                    return true;
                }
            }

            case 4: {
                // tick bar
                TickBarSize tickBarSize = TickBarSize.valueOf((Integer)spnTickBarSize.getValue());
                if (tickBarSize == null) {
                    spnTickBarSize.setBorder(brdRed);
                    return false;
                } else {
                    spnTickBarSize.setBorder(brdNormal);
                    return true;
                }
            }
            case 5: {
                // Point and figure
                PriceRange priceRangePF = PriceRange.valueOf((Integer)spnBoxSize.getValue());
                // The box size is checked first. Both borders return to normal only when the box
                // size and the reversal amount both pass.
                if (priceRangePF == null) {
                    spnBoxSize.setBorder(brdRed);
                    return false;
                }

                ReversalAmount reversalAmountPF = ReversalAmount.valueOf((Integer)spnReversalAmount.getValue());
                if (reversalAmountPF == null) {
                    spnReversalAmount.setBorder(brdRed);
                    return false;
                } else {
                    spnBoxSize.setBorder(brdNormal);
                    spnReversalAmount.setBorder(brdNormal);
                    return true;
                }
            }
            case 6: {
                // ticks
                return true;
            }
        }

        // Reached when no data type is selected (index -1), which counts as valid.
        return true;
    }

    /**
     * Builds the summary text from the controls without validating them. For example, range 10
     * gives "<instrument> 10 Pips " with a trailing space, range 1 gives "1 Pip ", Renko 1 gives "
     * Renko 1 Pip", and point and figure with box 2 and reversal 3 gives " P&F(2 Pips x 3)".
     */
    public String getStringRepresentation() {

        switch (cmbDataType.getSelectedIndex()) {
            case 0: {
                return cmbInstrument.getSelectedItem() + " "
                        + cmbPeriod.getSelectedItem().toString();
            }
            case 1: {
                Period customPeriod = Period.createCustomPeriod((Unit) cmbUnit.getSelectedItem(),
                        (Integer) spnUnitCount.getValue());
                return cmbInstrument.getSelectedItem() + " "
                        + customPeriod.toString();
            }
            case 2: {
                int pipsRange = (Integer)spnRangeBars.getValue();
                return cmbInstrument.getSelectedItem() + " "
                        + pipsRange + " Pip" + (pipsRange > 1 ? "s " : " ");
            }
            case 3: {
                int pipsRenko = (Integer)spnRenko.getValue();
                return cmbInstrument.getSelectedItem()
                        + " Renko " + pipsRenko + " Pip" + (pipsRenko > 1 ? "s" : "");
            }
            case 4: {
                int tickBarSize = (Integer)spnTickBarSize.getValue();
                return cmbInstrument.getSelectedItem() + " "
                        + tickBarSize + " Tick" + (tickBarSize > 1 ? "s" : "");
            }
            case 5: {
                int size = (Integer)spnBoxSize.getValue();
                int reversal = (Integer)spnReversalAmount.getValue();
                return cmbInstrument.getSelectedItem()
                        + " P&F(" + size + " Pip" + (size > 1 ? "s" : "")
                        + " x " + reversal + ")";
            }
            case 6: {
                return cmbInstrument.getSelectedItem() + " Ticks";
            }

        }

        // Fixed text for the case where no data type is selected.
        return "EURUSD 1 Min";
    }

    /**
     * Time period descriptors keep only the standard and custom period items, and other specific
     * types lock the combo at whatever index setValue chooses. Generic types keep all seven items.
     */
    private void setUpDataTypeComboBox() {
        if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            cmbDataType.removeAllItems();
            cmbDataType.addItem(LocalizationManager.getText("feed.descr.dialog.type.std.period"));
            cmbDataType.addItem(LocalizationManager.getText("feed.descr.dialog.type.cust.period"));
        }
        else if (!descriptorType.equals(FeedDescriptor.class) &&
                !descriptorType.equals(IFeedDescriptor.class)) {
            cmbDataType.setEnabled(false);
        }
    }

    private JSpinner createNumberField(Class<?> type, Object value, double stepSize) {
        // The no-argument model has no minimum or maximum, so zero or negative counts can be
        // entered. validateFeedDescriptor is what rejects values the API refuses.
        SpinnerNumberModel numberModel = new SpinnerNumberModel();
        // An Integer value keeps the model stepping in whole numbers even with a Double step size,
        // so the (Integer) casts on getValue keep working.
        numberModel.setValue(value);

        if (stepSize > 0) {
            numberModel.setStepSize(stepSize);
        }

        JSpinner spinner = new JSpinner(numberModel);

        // A decimal editor is installed only for double types. Every spinner here is Integer, so
        // they keep the default editor.
        if (type.equals(Double.TYPE) || type.equals(Double.class)) {
            JSpinner.NumberEditor numberEditor = new JSpinner.NumberEditor(spinner, "0.#########");
            spinner.setEditor(numberEditor);
        }

        spinner.setUI(new StrategiesSpinnerUI());
        spinner.setPreferredSize(PARAMETER_DEFAULT_SIZE);
        spinner.setMinimumSize(PARAMETER_DEFAULT_SIZE);
        return spinner;
    }

    /**
     * Applies the shared combo look and size and selects the given value.
     */
    private JComboBox createComboBoxField(Object selectedValue, Object[] allValues) {

        JComboBox comboBox = new JComboBox(allValues);
        comboBox.setUI(new StrategiesComboBoxUI());
        comboBox.setSelectedItem(selectedValue);
        comboBox.setPreferredSize(PARAMETER_DEFAULT_SIZE);
        comboBox.setMinimumSize(PARAMETER_DEFAULT_SIZE);
        return comboBox;
    }

    /**
     * The reverse of the index order used in getValue. Time period aggregation splits into 0 or 1
     * depending on whether the period is predefined, and any other DataType throws
     * IllegalArgumentException.
     */
    private int getDataTypeIndex(DataType dataType, boolean isPredefinedPeriod) {
        switch (dataType) {
            case TIME_PERIOD_AGGREGATION: {
                return isPredefinedPeriod ? 0 : 1;
            }
            case PRICE_RANGE_AGGREGATION: {
                return 2;
            }
            case RENKO: {
                return 3;
            }
            case TICK_BAR: {
                return 4;
            }
            case POINT_AND_FIGURE: {
                return 5;
            }
            case TICKS: {
                return 6;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns a new label that copies the default renderer's colors but replaces its text with
     * localized names. Periods are localized by ChartsLocalizator, units show their compact
     * description with "MilliSec" replaced by the localized "TICK" text, offer sides are localized
     * by their toString key, and any other value renders as empty text.
     */
    private class CellRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            JLabel label = new JLabel();
            String text = "";

            if (value instanceof Period) {
                Period period = (Period) value;
                text = ChartsLocalizator.getLocalized(period);

            } else if (value instanceof Unit) {
                text = ((Unit)value).getCompactDescription();
                if ("MilliSec".equals(text)) {
                    text = LocalizationManager.getText("TICK");
                }
            } else if (value instanceof OfferSide) {
                OfferSide offerSide = (OfferSide) value;
                text = LocalizationManager.getText(offerSide.toString());
            }

            label.setText(text);
            label.setOpaque(true);
            label.setForeground(comp.getForeground());
            label.setBackground(comp.getBackground());

            return label;
        }

    }
}
