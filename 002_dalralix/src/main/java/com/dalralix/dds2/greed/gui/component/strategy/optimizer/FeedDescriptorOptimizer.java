/*
 * Builds the Swing editor for one feed descriptor parameter in an optimization run. It lets the
 * user pick a set of values for every descriptor field and expands those choices into a list of
 * concrete feed descriptors. The constructor first builds a top panel of common child optimizers
 * (instrument, offer side, filter) and then one checkbox-headed section per bar type the
 * descriptor class supports. These children are collected in innerOptimizers. setParams runs the
 * other way: it groups existing descriptors into value sets, ticks the matching sections and loads
 * each child. getParams reads the ticked sections into name-to-choices maps, passes each map to
 * StrategyTesterAction.getCombinations, and turns every returned combination into a descriptor.
 * Checkbox indexes tie the sections, validateParams, setParams and getParams together, so they
 * must stay in the same order in every method.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.api.feed.util.ValidateParameters;
import com.dalralix.charts.utils.SpringUtilities;
import com.dalralix.dds2.greed.actions.servicesources.StrategyTesterAction;
import com.dalralix.dds2.greed.agent.strategy.params.Variable;
import com.dalralix.dds2.greed.util.ParameterUtils;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.popup.CommonSeparator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Composite optimizer whose parameter values are IFeedDescriptor objects. descriptorType decides
 * which child optimizers and sections exist. A generic type (IFeedDescriptor or FeedDescriptor)
 * gets nine sections. A TimePeriodAggregationFeedDescriptor gets two, and each other supported
 * class gets one. Child values are combined into descriptors only on demand in getParams, so no
 * descriptor list is stored between calls.
 */
public class FeedDescriptorOptimizer extends AbstractOptimizer {

    /**
     * Root panel handed out by getMainComponent; built once in the constructor and holds the
     * expandable panel on its west side.
     */
    private JComponent mainComponent;

    /**
     * Common child optimizers shown in the top panel. The offer side one stays null for
     * TicksFeedDescriptor, and the filter one is created only for the generic and time-period
     * types. Every later use of them is guarded by a null check.
     */
    private ArrayParameterOptimizer optArrInstrument;
    private ArrayParameterOptimizer optArrOfferSide;
    private ArrayParameterOptimizer optArrFilter;

    /**
     * Type-specific integer optimizers. Each is created only by the branch of
     * createTypeSpecificPanels that uses it, so the rest stay null for narrower descriptor types.
     * The renko, box size and kagi ones all start from the descriptor's price range pip count.
     */
    public IntegerParameterOptimizer optIntUnitCount;
    public IntegerParameterOptimizer optIntPipsPriceRange;
    public IntegerParameterOptimizer optIntPipsRenko;
    public IntegerParameterOptimizer optIntTickBarSize;
    public IntegerParameterOptimizer optIntBoxSize;
    public IntegerParameterOptimizer optIntReversalAmount;
    public IntegerParameterOptimizer optIntLookbackLines;
    public IntegerParameterOptimizer optIntPipsKagi;

    /**
     * Choice optimizers for a predefined period, a custom-period unit and a renko type; null for
     * descriptor types that have no such section.
     */
    public ArrayParameterOptimizer optArrPeriod;
    public ArrayParameterOptimizer optArrUnit;
    public ArrayParameterOptimizer optArrRenkoType;

    /**
     * Descriptor that supplies the initial values shown in every child; it is only read, in the
     * constructor's helpers.
     */
    private IFeedDescriptor descriptor;
    /**
     * Class whose equality checks choose the sections built, the validation path, the setParams
     * branch and the sections read by getParams.
     */
    private Class<?> descriptorType;

    /**
     * Section titles and their checkboxes share one index. In the generic layout indexes 0 to 8
     * are standard period, custom period, range, renko, tick bar, point and figure, line break,
     * kagi and ticks. In the time-period layout they are standard and custom period, and each
     * single-type layout has only index 0.
     */
    private String[] checkBoxLabels;
    private JCheckBox[] checkBoxes;

    /**
     * Base periods that the range, renko, tick bar, point and figure, line break and kagi
     * descriptors are built on: the edited descriptor's own, or those that setParams loaded.
     */
    private Set<Period> basePeriods = new HashSet<Period>();

    /**
     * Every child optimizer in creation order, common ones first. Single-type validation walks it,
     * and addOptimizerListener forwards listeners to each entry.
     */
    private List<AbstractOptimizer> innerOptimizers = new ArrayList<AbstractOptimizer>();

    /**
     * The top panel must be built before the type-specific panels, because both fill
     * innerOptimizers and the common children must come first. An unsupported descriptor class
     * makes createTypeSpecificPanels throw IllegalArgumentException, so construction fails after
     * the top panel is built.
     */
    public FeedDescriptorOptimizer(IFeedDescriptor descriptor, Class<?> type, boolean mandatory, boolean readOnly) {
        super(mandatory, readOnly);
        this.descriptor = descriptor;
        this.descriptorType = type;

        JComponent topPanel = createTopPanel();
        JComponent[] specificPanels = createTypeSpecificPanels();

        // Stacks the common rows and then each section vertically, in the checkbox index order
        // that createTypeSpecificPanels returned.
        JComponent commonPanel = new TransparentPanel();
        commonPanel.setLayout(new BoxLayout(commonPanel, BoxLayout.Y_AXIS));
        commonPanel.setBorder(BorderFactory.createEmptyBorder());
        commonPanel.add(topPanel);

        for (JComponent panel : specificPanels) {
            commonPanel.add(panel);
        }

        // The whole stack is wrapped and built once; mainComponent is the only holder of the
        // result.
        ExpandablePanel expandablePanel = new ExpandablePanel(commonPanel);
        expandablePanel.build();

        mainComponent = new CommonPanel(new BorderLayout());
        mainComponent.add(expandablePanel, BorderLayout.WEST);
    }

    /**
     * Lays out the common optimizers as a grid of label, main control and extra controls. rows
     * counts the instrument row plus one for each optional row added. A generic descriptor gets
     * three rows and nine cells, while a ticks descriptor gets one row and three cells.
     */
    private JComponent createTopPanel() {
        int rows = 1;

        JComponent topPanel = new TransparentPanel(new SpringLayout());
        topPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

        // A descriptor with no instrument still shows a selection, defaulting to EURUSD.
        Instrument instrument = (descriptor.getInstrument() != null ? descriptor.getInstrument() : Instrument.EURUSD);
        optArrInstrument = new ArrayParameterOptimizer(Instrument.values(), instrument, mandatory, readOnly);
        JLabel lblInstrument = new CommonLabel(LocalizationManager.getText("feed.descr.dialog.instr"), 11);
        // The label is bound to the child's main control, so it describes that control to
        // accessibility tools and its mnemonic, if any, focuses it.
        lblInstrument.setLabelFor(optArrInstrument.getMainControl());
        topPanel.add(lblInstrument);
        Component optComponent = optArrInstrument.getMainComponent();
        // Width is capped at 100 pixels so the combo does not stretch across the grid; every
        // common row uses the same cap.
        optComponent.setMaximumSize(new Dimension(100, 0));
        topPanel.add(optComponent);
        // The third grid column holds the child's own optimizer controls, built by
        // getOptimizerComponent.
        topPanel.add(getOptimizerComponent(optArrInstrument));
        innerOptimizers.add(optArrInstrument);

        // Tick descriptors have no offer side row. optArrOfferSide stays null, which the null
        // checks in validateParams and getParams rely on.
        if (!descriptorType.equals(TicksFeedDescriptor.class)) {
            OfferSide offerSide = (descriptor.getOfferSide() != null ? descriptor.getOfferSide() : OfferSide.BID);
            optArrOfferSide = new ArrayParameterOptimizer(OfferSide.values(), offerSide, mandatory, readOnly);
            JLabel lblOfferSide = new CommonLabel(LocalizationManager.getText("feed.descr.dialog.offer.side"), 11);
            lblOfferSide.setLabelFor(optArrOfferSide.getMainControl());
            topPanel.add(lblOfferSide);
            optComponent = optArrOfferSide.getMainComponent();
            optComponent.setMaximumSize(new Dimension(100, 0));
            topPanel.add(optComponent);
            topPanel.add(getOptimizerComponent(optArrOfferSide));
            innerOptimizers.add(optArrOfferSide);
            // The row count has to grow with each optional row. makeCompactGrid needs rows times
            // three to equal the number of components added.
            rows++;
        }

        // Only the generic and time-period types get a filter row. Descriptors built from any
        // other section never receive a filter value.
        if (descriptorType.equals(IFeedDescriptor.class)
                || descriptorType.equals(FeedDescriptor.class)
                || descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            Filter filter = (descriptor.getFilter() != null ? descriptor.getFilter() : Filter.NO_FILTER);
            optArrFilter = new ArrayParameterOptimizer(Filter.values(), filter, mandatory, readOnly);
            JLabel lblFilter = new CommonLabel(LocalizationManager.getText("feed.descr.dialog.filter"), 11);
            lblFilter.setLabelFor(optArrFilter.getMainControl());
            topPanel.add(lblFilter);

            optComponent = optArrFilter.getMainComponent();
            optComponent.setMaximumSize(new Dimension(100, 0));

            topPanel.add(optComponent);
            topPanel.add(getOptimizerComponent(optArrFilter));
            innerOptimizers.add(optArrFilter);
            rows++;
        }

        // Lays the components out as rows by three columns with 6 pixel insets and padding; the
        // counts must match what was added above.
        SpringUtilities.makeCompactGrid(topPanel, rows, 3, 6, 6, 6, 6);
        return topPanel;
    }

    /**
     * Returns one panel per section, in checkbox index order. rows[i] and checkBoxLabels[i]
     * describe section i, and only the section at selectedCheckBox starts ticked. selectedCheckBox
     * stays 0 in every single-type branch, so the only section there starts ticked.
     */
    private JComponent[] createTypeSpecificPanels() {
        List<JComponent> result = new ArrayList<JComponent>();
        // Shape is section, then field, then a pair of label text and optimizer.
        // createTypeSpecificPanel casts element 0 to String and element 1 to AbstractOptimizer.
        Object[][][] rows = null;
        int selectedCheckBox = 0;

        // The standard period list falls back to one minute. The base period starts from the
        // descriptor's period but falls back to daily before validation.
        Period period = (descriptor.getPeriod() != null ? descriptor.getPeriod() : Period.ONE_MIN);
        Period basePeriod = (descriptor.getPeriod() != null ? descriptor.getPeriod() : Period.DAILY);
        // Kept as the descriptors' constructors keep it: the infinite period, else the default one.
        basePeriods.add(ValidateParameters.validateBasePeriod(basePeriod));
        // Unit and unit count are split from the descriptor's period. A period of 4 units of Hour
        // gives unitCount 4 and unit Hour. Without a period the pair is 1 and Minute.
        int unitCount = (descriptor.getPeriod() != null ? descriptor.getPeriod().getNumOfUnits() : 1);
        // The pip count feeds the range, renko, box size and kagi optimizers alike. With no price
        // range each starts at 1.
        int priceRange = (descriptor.getPriceRange() != null ? descriptor.getPriceRange().getPipCount() : 1);
        // Tick bar size starts at 2 when absent, which equals the minimum of 2 that validateParams
        // enforces.
        int tickBarSize = (descriptor.getTickBarSize() != null ? descriptor.getTickBarSize().getSize() : 2);
        int reversalAmount = (descriptor.getReversalAmount() != null ? descriptor.getReversalAmount().getAmount() : 1);
        int lookbackLines = (descriptor.getLineBreakLookback() != null ? descriptor.getLineBreakLookback().getNumOfLines() : 2);
        Unit unit = (descriptor.getPeriod() != null ? descriptor.getPeriod().getUnit() : Unit.Minute);
        RenkoType renkoType = (descriptor.getRenkoType() != null ? descriptor.getRenkoType() : RenkoType.REGULAR);

        // The generic types build all eleven type-specific children, one or two per section. They
        // are added to innerOptimizers after the common ones.
        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)) {
            optIntUnitCount = new IntegerParameterOptimizer(unitCount, 100, 1, mandatory, readOnly);
            optIntPipsPriceRange = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optIntPipsRenko = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optIntTickBarSize = new IntegerParameterOptimizer(tickBarSize, 100, 1, mandatory, readOnly);
            optIntBoxSize = new IntegerParameterOptimizer(priceRange, 100, 1, mandatory, readOnly);
            optIntReversalAmount = new IntegerParameterOptimizer(reversalAmount, 100, 1, mandatory, readOnly);
            optIntLookbackLines = new IntegerParameterOptimizer(lookbackLines, 10, 1, mandatory, readOnly);
            optIntPipsKagi = new IntegerParameterOptimizer(priceRange, 100, 1, mandatory, readOnly);

            optArrPeriod = new ArrayParameterOptimizer(Period.values(), period, mandatory, readOnly);

            // The custom-period unit list is limited to these seven units, whatever else Unit
            // declares.
            Unit[] units = {Unit.Second, Unit.Minute, Unit.Hour, Unit.Day, Unit.Week, Unit.Month, Unit.Year};
            optArrUnit = new ArrayParameterOptimizer(units, unit, mandatory, readOnly);
            optArrRenkoType = new ArrayParameterOptimizer(RenkoType.values(), renkoType, mandatory, readOnly);

            innerOptimizers.add(optIntUnitCount);
            innerOptimizers.add(optIntPipsPriceRange);
            innerOptimizers.add(optIntPipsRenko);
            innerOptimizers.add(optIntTickBarSize);
            innerOptimizers.add(optIntBoxSize);
            innerOptimizers.add(optIntReversalAmount);
            innerOptimizers.add(optIntLookbackLines);
            innerOptimizers.add(optIntPipsKagi);
            innerOptimizers.add(optArrPeriod);
            innerOptimizers.add(optArrUnit);
            innerOptimizers.add(optArrRenkoType);

            // The section ticked at start follows the descriptor's data type. A time-period
            // descriptor goes to section 0 or 1 depending on whether its period is a predefined
            // one.
            selectedCheckBox = getCheckBoxIndex(descriptor.getDataType(), ParameterUtils.isPredefinedPeriod(period));

            // Nine sections, in the same order as the checkbox labels below and the indexes
            // getCheckBoxIndex returns. The last one is empty because tick feeds have no extra
            // fields.
            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.period"), optArrPeriod}},
                    {{LocalizationManager.getText("feed.descr.dialog.unit"), optArrUnit},
                            {LocalizationManager.getText("feed.descr.dialog.unit.count"), optIntUnitCount}},
                    {{LocalizationManager.getText("feed.descr.dialog.range"), optIntPipsPriceRange}},
                    {{LocalizationManager.getText("feed.descr.dialog.renko"), optIntPipsRenko},
                            {LocalizationManager.getText("label.caption.renko.type"), optArrRenkoType}},
                    {{LocalizationManager.getText("feed.descr.dialog.tick.bars"), optIntTickBarSize}},
                    {{LocalizationManager.getText("feed.descr.dialog.pf.box"), optIntBoxSize},
                            {LocalizationManager.getText("feed.descr.dialog.pf.reversal"), optIntReversalAmount}},
                    {{LocalizationManager.getText("feed.descr.dialog.lb.lines"), optIntLookbackLines}},
                    {{LocalizationManager.getText("feed.descr.dialog.kagi"), optIntPipsKagi}},
                    new Object[0][]};

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.std.period"),
                    LocalizationManager.getText("feed.descr.dialog.type.cust.period"),
                    LocalizationManager.getText("feed.descr.dialog.type.range"),
                    LocalizationManager.getText("feed.descr.dialog.type.renko"),
                    LocalizationManager.getText("feed.descr.dialog.type.tick.bar"),
                    LocalizationManager.getText("feed.descr.dialog.type.point.figure"),
                    LocalizationManager.getText("feed.descr.dialog.type.line.break"),
                    LocalizationManager.getText("feed.descr.dialog.type.kagi"),
                    LocalizationManager.getText("feed.descr.dialog.type.ticks")};
        } else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            // The time-period type shares the period, unit and unit count children with the
            // generic layout but has only two sections.
            optIntUnitCount = new IntegerParameterOptimizer(unitCount, 100, 1, mandatory, readOnly);
            optArrPeriod = new ArrayParameterOptimizer(Period.values(), period, mandatory, readOnly);
            Unit[] units = {Unit.Second, Unit.Minute, Unit.Hour, Unit.Day, Unit.Week, Unit.Month, Unit.Year};
            optArrUnit = new ArrayParameterOptimizer(units, unit, mandatory, readOnly);

            innerOptimizers.add(optIntUnitCount);
            innerOptimizers.add(optArrPeriod);
            innerOptimizers.add(optArrUnit);

            selectedCheckBox = getCheckBoxIndex(descriptor.getDataType(), ParameterUtils.isPredefinedPeriod(period));

            // Section 0 lists predefined periods and section 1 pairs a unit with a unit count,
            // matching getCheckBoxIndex's first two results.
            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.period"), optArrPeriod}},
                    {{LocalizationManager.getText("feed.descr.dialog.unit"), optArrUnit},
                            {LocalizationManager.getText("feed.descr.dialog.unit.count"), optIntUnitCount}}};

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.std.period"),
                    LocalizationManager.getText("feed.descr.dialog.type.cust.period")};
        } else if (descriptorType.equals(RangeBarFeedDescriptor.class)) {
            // Each single-type branch below creates only its own children and a single section, so
            // its checkbox is always index 0.
            optIntPipsPriceRange = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            innerOptimizers.add(optIntPipsPriceRange);

            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.range"), optIntPipsPriceRange}}};

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.range")};
        } else if (descriptorType.equals(RenkoFeedDescriptor.class)) {
            optIntPipsRenko = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optArrRenkoType = new ArrayParameterOptimizer(RenkoType.values(), renkoType, mandatory, readOnly);
            innerOptimizers.add(optIntPipsRenko);
            innerOptimizers.add(optArrRenkoType);

            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.renko"), optIntPipsRenko},
                            {LocalizationManager.getText("label.caption.renko.type"), optArrRenkoType}}
            };

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.renko")};
        } else if (descriptorType.equals(TickBarFeedDescriptor.class)) {
            optIntTickBarSize = new IntegerParameterOptimizer(tickBarSize, 100, 1, mandatory, readOnly);
            innerOptimizers.add(optIntTickBarSize);

            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.tick.bars"), optIntTickBarSize}}
            };

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.tick.bar")};
        } else if (descriptorType.equals(PointAndFigureFeedDescriptor.class)) {
            optIntBoxSize = new IntegerParameterOptimizer(priceRange, 100, 1, mandatory, readOnly);
            optIntReversalAmount = new IntegerParameterOptimizer(reversalAmount, 100, 1, mandatory, readOnly);
            innerOptimizers.add(optIntBoxSize);
            innerOptimizers.add(optIntReversalAmount);

            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.pf.box"), optIntBoxSize},
                            {LocalizationManager.getText("feed.descr.dialog.pf.reversal"), optIntReversalAmount}}
            };

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.point.figure")};
        } else if (descriptorType.equals(LineBreakFeedDescriptor.class)) {
            optIntLookbackLines = new IntegerParameterOptimizer(lookbackLines, 10, 1, mandatory, readOnly);
            innerOptimizers.add(optIntLookbackLines);

            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.lb.lines"), optIntLookbackLines}}
            };

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.line.break")};
        } else if (descriptorType.equals(KagiFeedDescriptor.class)) {
            optIntPipsKagi = new IntegerParameterOptimizer(priceRange, 100, 1, mandatory, readOnly);
            innerOptimizers.add(optIntPipsKagi);

            rows = new Object[][][]{
                    {{LocalizationManager.getText("feed.descr.dialog.kagi"), optIntPipsKagi}}
            };

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.kagi")};
        } else if (descriptorType.equals(TicksFeedDescriptor.class)) {
            // A ticks descriptor gets one section with no fields, so its checkbox alone marks
            // whether tick feeds are included.
            rows = new Object[][][]{new Object[0][]};

            checkBoxLabels = new String[]{
                    LocalizationManager.getText("feed.descr.dialog.type.ticks")};
        } else {
            // Any descriptor class not listed above is rejected here, which also aborts the
            // constructor.
            throw new IllegalArgumentException("Unsupported feed descriptor type");
        }

        // The array is sized from the labels while the loop runs over rows. Every branch gives
        // both the same length: 9, 2 or 1.
        checkBoxes = new JCheckBox[checkBoxLabels.length];

        for (int i = 0; i < rows.length; i++) {
            JCheckBox checkBox = new CommonCheckBox();
            // Exactly one checkbox starts selected, the one chosen by selectedCheckBox.
            checkBox.setSelected(i == selectedCheckBox);
            checkBoxes[i] = checkBox;

            result.add(createTypeSpecificPanel(checkBoxLabels[i], rows[i], checkBoxes[i]));
        }

        return result.toArray(new JComponent[result.size()]);
    }

    /**
     * Builds one section: a separator, a title row with the checkbox, and, when the section has
     * fields, a grid of label, main control and extra controls. The grid's wrapper is shown only
     * while the checkbox is ticked.
     */
    private JComponent createTypeSpecificPanel(String title, Object[][] fields, JCheckBox checkBox) {
        JComponent resultPanel = new TransparentPanel();
        resultPanel.setLayout(new BoxLayout(resultPanel, BoxLayout.Y_AXIS));

        JComponent pnlTitle = new TransparentPanel(new FlowLayout(FlowLayout.LEFT));
        pnlTitle.setBorder(BorderFactory.createEmptyBorder());
        pnlTitle.add(checkBox);

        JLabel lblTitle = new CommonLabel(title);
        pnlTitle.add(lblTitle);

        resultPanel.add(new CommonSeparator(0));
        resultPanel.add(pnlTitle);

        // A section with no fields, such as ticks, returns right after its title. No item listener
        // is attached because there is nothing to show or hide.
        if (fields.length == 0) {
            return resultPanel;
        }

        JComponent pnlOptimizers = new TransparentPanel(new SpringLayout());

        for (Object[] field : fields) {
            // Field labels are created with the same size argument as the common rows' labels.
            JLabel lblOptimizer = new CommonLabel((String) field[0], 11);
            pnlOptimizers.add(lblOptimizer);
            // The second element of each field pair must be an AbstractOptimizer; anything else
            // fails the cast.
            AbstractOptimizer optimizer = (AbstractOptimizer) field[1];
            Component optComponent = optimizer.getMainComponent();
            pnlOptimizers.add(optComponent);
            pnlOptimizers.add(getOptimizerComponent(optimizer));
        }

        // One grid row per field with three columns, using the same padding as the top panel.
        SpringUtilities.makeCompactGrid(pnlOptimizers, fields.length, 3, 6, 6, 6, 6);

        JComponent pnlWrapper = new TransparentPanel();
        pnlWrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
        pnlWrapper.add(pnlOptimizers);
        pnlWrapper.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        // Visibility is synced to the checkbox's initial state before the listener is attached.
        // The listener only reacts to later changes, so without this line a pre-ticked section
        // would start hidden.
        pnlWrapper.setVisible(checkBox.isSelected());
        checkBox.addItemListener(new EItemListener(pnlWrapper));

        resultPanel.add(pnlWrapper);

        return resultPanel;
    }

    /**
     * Maps a descriptor's data type to its section index in the generic layout. RENKO gives 3.
     * TIME_PERIOD_AGGREGATION with a custom period such as 7 minutes gives 1, and with a
     * predefined one gives 0. A null type or any unlisted constant falls back to 0, the standard
     * period section.
     */
    private int getCheckBoxIndex(DataType dataType, boolean isPredefinedPeriod) {
        if (dataType == null) {
            return 0;
        }

        switch (dataType) {
            case TIME_PERIOD_AGGREGATION:
                if (isPredefinedPeriod) {
                    return 0;
                } else {
                    return 1;
                }
            case PRICE_RANGE_AGGREGATION:
                return 2;
            case RENKO:
                return 3;
            case TICK_BAR:
                return 4;
            case POINT_AND_FIGURE:
                return 5;
            case LINE_BREAK:
                return 6;
            case KAGI:
                return 7;
            case TICKS:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Shows the field wrapper of one section when its checkbox becomes selected and hides it on
     * any other state change.
     */
    class EItemListener implements ItemListener {

        JComponent expandable;

        EItemListener(JComponent expandable) {
            this.expandable = expandable;
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            int state = e.getStateChange();
            if (state == ItemEvent.SELECTED) {
                expandable.setVisible(true);
            } else {
                expandable.setVisible(false);
            }
            // Revalidation makes the containers lay out again, so the panel grows or shrinks with
            // the shown or hidden fields.
            expandable.revalidate();
        }

    }

    /**
     * Gives each child an empty-bordered panel and lets the child place its own extra controls in
     * it, passing Filter.ALL_FLATS as the value argument. The result fills the third grid column
     * of each row.
     */
    public Component getOptimizerComponent(AbstractOptimizer optimizer) {
        JComponent result = new TransparentPanel();
        result.setBorder(BorderFactory.createEmptyBorder());
        optimizer.layoutOptimizerComponents(result, Filter.ALL_FLATS);
        return result;
    }

    /**
     * Returns the panel built in the constructor; callers must not expect a new component per
     * call.
     */
    @Override
    public Component getMainComponent() {
        return this.mainComponent;
    }

    /**
     * Intentionally empty, since this composite places all its children inside its main component
     * at construction. optCompInsideMain returns true to match.
     */
    @Override
    public void layoutOptimizerComponents(JComponent container, Object value) {
    }

    /**
     * Throws CommitErrorException with a message key when a ticked section is incomplete. The
     * common children are checked first, whatever the type: any that exists must have non-null
     * params. After that, only ticked sections are validated, so unticked sections may hold any
     * state.
     */
    @Override
    public void validateParams() throws CommitErrorException {
        // Only the common children that were created are checked, since offer side and filter may
        // be null for narrower types.
        if ((optArrInstrument != null && !validateVariables(optArrInstrument))
                || (optArrOfferSide != null && !validateVariables(optArrOfferSide))
                || (optArrFilter != null && !validateVariables(optArrFilter))) {
            throw new CommitErrorException("optimizer.dialog.error.value.is.required");
        }

        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)) {
            // The common children are validated at most once, and only when at least one section
            // is ticked; the break stops after the first ticked box.
            for (JCheckBox checkBox : checkBoxes) {
                if (checkBox.isSelected()) {
                    optArrInstrument.validateParams();
                    optArrOfferSide.validateParams();
                    optArrFilter.validateParams();
                    break;
                }
            }

            // The standard period section only runs the child's own validation. Its non-null
            // params are checked later, in getParams.
            if (checkBoxes[0].isSelected()) {
                optArrPeriod.validateParams();
            }

            if (checkBoxes[1].isSelected()) {
                optArrUnit.validateParams();
                optIntUnitCount.validateParams();

                // The unit and count must both have params before they are paired, since
                // validateCustomPeriod iterates over both arrays.
                if (!validateVariables(optIntUnitCount) || !validateVariables(optArrUnit)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
                // Every unit is tried with every count. One pairing that Period.createCustomPeriod
                // refuses rejects the whole section.
                if (!validateCustomPeriod(optArrUnit.getParams(), optIntUnitCount.getParams())) {
                    throw new CommitErrorException("optimizer.dialog.error.incorrect.custom.period");
                }
            }

            if (checkBoxes[2].isSelected()) {
                optIntPipsPriceRange.validateParams();

                if (!validateVariables(optIntPipsPriceRange)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
            }

            if (checkBoxes[3].isSelected()) {
                // Renko needs both a brick size and a renko type. Each is validated and
                // null-checked in turn, so the first one missing decides the error.
                optIntPipsRenko.validateParams();

                if (!validateVariables(optIntPipsRenko)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }

                optArrRenkoType.validateParams();

                if (!validateVariables(optArrRenkoType)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
            }

            if (checkBoxes[4].isSelected()) {
                optIntTickBarSize.validateParams();

                if (!validateVariables(optIntTickBarSize)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }

                // Every chosen tick bar size must be at least 2. A choice of {1, 5} throws on 1
                // with the tick bars field message.
                for (Integer tickBarSize : optIntTickBarSize.getParams()) {
                    if (tickBarSize < 2) {
                        throw new CommitErrorException("optimizer.dialog.error.template.invalid.field", "Tick bars",
                                "Tick bar size can't be less than 2.");
                    }
                }
            }

            // Point and figure needs both box size and reversal amount, checked in that order.
            if (checkBoxes[5].isSelected()) {
                optIntBoxSize.validateParams();

                if (!validateVariables(optIntBoxSize)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }

                optIntReversalAmount.validateParams();

                if (!validateVariables(optIntReversalAmount)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
            }

            if (checkBoxes[6].isSelected()) {
                optIntLookbackLines.validateParams();

                if (!validateVariables(optIntLookbackLines)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
            }

            if (checkBoxes[7].isSelected()) {
                optIntPipsKagi.validateParams();

                if (!validateVariables(optIntPipsKagi)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
            }
        } else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            // For the time-period type the common children are validated once if either of its two
            // sections is ticked. The sections are then checked as in the generic layout.
            if (checkBoxes[0].isSelected() || checkBoxes[1].isSelected()) {
                optArrInstrument.validateParams();
                optArrOfferSide.validateParams();
                optArrFilter.validateParams();
            }

            if (checkBoxes[0].isSelected()) {
                optArrPeriod.validateParams();
            }
            if (checkBoxes[1].isSelected()) {
                optArrUnit.validateParams();
                optIntUnitCount.validateParams();

                if (!validateVariables(optIntUnitCount) || !validateVariables(optArrUnit)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
                if (!validateCustomPeriod(optArrUnit.getParams(), optIntUnitCount.getParams())) {
                    throw new CommitErrorException("optimizer.dialog.error.incorrect.custom.period");
                }
            }
        } else {
            // Single-type descriptors have one checkbox. When it is selected, every created
            // optimizer is validated. Only the integer ones and the renko type must have non-null
            // params here, since the common ones were checked above.
            if (checkBoxes[0].isSelected()) {
                for (AbstractOptimizer optimizer : innerOptimizers) {
                    optimizer.validateParams();

                    if (optimizer instanceof IntegerParameterOptimizer || optimizer == optArrRenkoType) {
                        if (!validateVariables(optimizer)) {
                            throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                        }
                    }

                    // Applies the same minimum of 2 to tick bar sizes as the generic layout, but
                    // only when the loop reaches the tick bar child.
                    if (optimizer == optIntTickBarSize) {
                        for (Integer tickBarSize : optIntTickBarSize.getParams()) {
                            if (tickBarSize < 2) {
                                throw new CommitErrorException("optimizer.dialog.error.template.invalid.field", "Tick bars",
                                        "Tick bar size can't be less than 2.");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads existing descriptors into the editor. values must hold IFeedDescriptor objects; each
     * is cast. A null or empty array returns at once and leaves checkboxes and children untouched.
     * Otherwise every checkbox is cleared, and only sections whose data type occurs among the
     * values are ticked again.
     */
    @Override
    public void setParams(Object[] values) {
        if (values == null || values.length < 1) {
            return;
        }
        // Clearing first means a section stays ticked only when some value of its data type is
        // present.
        for (JCheckBox checkBox : checkBoxes) {
            checkBox.setSelected(false);
        }

        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)) {
            // Sets drop duplicates across descriptors. Two EURUSD renko descriptors with 10 and 20
            // pips give instruments {EURUSD} and renko sizes {10, 20}.
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Filter> filters = new HashSet<Filter>();
            Set<Period> periods = new HashSet<Period>();
            Set<Period> customPeriods = new HashSet<Period>();
            // This local set shadows the field. It is copied to the field only at the end, and
            // only when non-empty.
            Set<Period> basePeriods = new HashSet<Period>();
            Set<Integer> rangeBars = new HashSet<Integer>();
            Set<Integer> renkoBars = new HashSet<Integer>();
            Set<Integer> tickBarSizes = new HashSet<Integer>();
            Set<Integer> boxSizes = new HashSet<Integer>();
            Set<Integer> reversalAmounts = new HashSet<Integer>();
            Set<Integer> lookbackLines = new HashSet<Integer>();
            Set<Integer> kagiBars = new HashSet<Integer>();
            Set<RenkoType> renkoTypes = new HashSet<RenkoType>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                // Missing offer side or filter is stored as BID or NO_FILTER, the same defaults
                // the top panel uses.
                offerSides.add(value.getOfferSide() != null ? value.getOfferSide() : OfferSide.BID);
                filters.add(value.getFilter() != null ? value.getFilter() : Filter.NO_FILTER);

                // Each data type fills only its own sets. Its base period goes into the shared
                // base period set, which every bar-based section later uses.
                switch (value.getDataType()) {
                    case TIME_PERIOD_AGGREGATION:
                        Period period = value.getPeriod();

                        // Predefined periods feed the standard period list, and any other period
                        // goes to the custom set for unit and count splitting.
                        if (ParameterUtils.isPredefinedPeriod(period)) {
                            periods.add(period);
                        } else {
                            customPeriods.add(period);
                        }
                        break;
                    case PRICE_RANGE_AGGREGATION:
                        rangeBars.add(value.getPriceRange().getPipCount());
                        basePeriods.add(value.getPeriod());
                        break;
                    case RENKO:
                        renkoBars.add(value.getPriceRange().getPipCount());
                        renkoTypes.add(value.getRenkoType());
                        basePeriods.add(value.getPeriod());
                        break;
                    case TICK_BAR:
                        tickBarSizes.add(value.getTickBarSize().getSize());
                        basePeriods.add(value.getPeriod());
                        break;
                    case POINT_AND_FIGURE:
                        boxSizes.add(value.getPriceRange().getPipCount());
                        reversalAmounts.add(value.getReversalAmount().getAmount());
                        basePeriods.add(value.getPeriod());
                        break;
                    case LINE_BREAK:
                        lookbackLines.add(value.getLineBreakLookback().getNumOfLines());
                        basePeriods.add(value.getPeriod());
                        break;
                    case KAGI:
                        kagiBars.add(value.getPriceRange().getPipCount());
                        basePeriods.add(value.getPeriod());
                        break;
                    case TICKS:
                        // Tick feeds have no values to collect, so their section is ticked as soon
                        // as one appears.
                        checkBoxes[8].setSelected(true);
                        break;
                    default:
                }
            }

            // Common children receive the values of every descriptor, whatever its type.
            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            optArrFilter.setParams(filters.toArray());

            if (periods.size() > 0) {
                checkBoxes[0].setSelected(true);
                optArrPeriod.setParams(periods.toArray());
            }
            // Custom periods are split into a set of units and a set of counts, and the pairing is
            // not kept. Periods of 2 minutes and 3 hours become units {Minute, Hour} and counts
            // {2, 3}.
            if (customPeriods.size() > 0) {
                checkBoxes[1].setSelected(true);
                Set<Unit> units = new HashSet<Unit>();
                Set<Integer> unitCounts = new HashSet<Integer>();

                for (Period period : customPeriods) {
                    units.add(period.getUnit());
                    unitCounts.add(period.getNumOfUnits());
                }

                optArrUnit.setParams(units.toArray());
                optIntUnitCount.setParams(unitCounts.toArray());
            }
            if (rangeBars.size() > 0) {
                checkBoxes[2].setSelected(true);
                optIntPipsPriceRange.setParams(rangeBars.toArray());
            }
            // The renko section is ticked only when both brick sizes and renko types were found;
            // point and figure below needs both box sizes and reversal amounts.
            if (renkoBars.size() > 0 && renkoTypes.size() > 0) {
                checkBoxes[3].setSelected(true);
                optIntPipsRenko.setParams(renkoBars.toArray());
                optArrRenkoType.setParams(renkoTypes.toArray());
            }
            if (tickBarSizes.size() > 0) {
                checkBoxes[4].setSelected(true);
                optIntTickBarSize.setParams(tickBarSizes.toArray());
            }
            if (boxSizes.size() > 0 && reversalAmounts.size() > 0) {
                checkBoxes[5].setSelected(true);
                optIntBoxSize.setParams(boxSizes.toArray());
                optIntReversalAmount.setParams(reversalAmounts.toArray());
            }
            if (lookbackLines.size() > 0) {
                checkBoxes[6].setSelected(true);
                optIntLookbackLines.setParams(lookbackLines.toArray());
            }
            if (kagiBars.size() > 0) {
                checkBoxes[7].setSelected(true);
                optIntPipsKagi.setParams(kagiBars.toArray());
            }
            // The field keeps its previous base periods when no bar-based descriptor was loaded,
            // for example when only time-period values were given.
            if (basePeriods.size() > 0) {
                this.basePeriods = basePeriods;
            }
        } else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            // The time-period branch stores offer side and filter exactly as the descriptors
            // return them, with no default substitution.
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Filter> filters = new HashSet<Filter>();
            Set<Period> periods = new HashSet<Period>();
            Set<Period> customPeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                filters.add(value.getFilter());

                Period period = value.getPeriod();

                if (ParameterUtils.isPredefinedPeriod(period)) {
                    periods.add(period);
                } else {
                    customPeriods.add(period);
                }
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            optArrFilter.setParams(filters.toArray());

            if (periods.size() > 0) {
                checkBoxes[0].setSelected(true);
                optArrPeriod.setParams(periods.toArray());
            }
            if (customPeriods.size() > 0) {
                checkBoxes[1].setSelected(true);
                Set<Unit> units = new HashSet<Unit>();
                Set<Integer> unitCounts = new HashSet<Integer>();

                for (Period period : customPeriods) {
                    units.add(period.getUnit());
                    unitCounts.add(period.getNumOfUnits());
                }

                optArrUnit.setParams(units.toArray());
                optIntUnitCount.setParams(unitCounts.toArray());
            }
        } else if (descriptorType.equals(RangeBarFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> rangeBars = new HashSet<Integer>();
            // Each single-type branch replaces the base period field with a fresh set before
            // filling it. The constructor's validated base period is dropped here even if the loop
            // adds nothing new.
            basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                rangeBars.add(value.getPriceRange().getPipCount());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            if (rangeBars.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntPipsPriceRange.setParams(rangeBars.toArray());
            }
        } else if (descriptorType.equals(RenkoFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> renkoBars = new HashSet<Integer>();
            Set<RenkoType> renkoTypes = new HashSet<RenkoType>();
            basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                renkoBars.add(value.getPriceRange().getPipCount());
                renkoTypes.add(value.getRenkoType());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            if (renkoBars.size() > 0 && renkoTypes.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntPipsRenko.setParams(renkoBars.toArray());
                optArrRenkoType.setParams(renkoTypes.toArray());
            }
        } else if (descriptorType.equals(TickBarFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> tickBarSizes = new HashSet<Integer>();
            basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                tickBarSizes.add(value.getTickBarSize().getSize());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            if (tickBarSizes.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntTickBarSize.setParams(tickBarSizes.toArray());
            }
        } else if (descriptorType.equals(PointAndFigureFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> boxSizes = new HashSet<Integer>();
            Set<Integer> reversalAmounts = new HashSet<Integer>();
            basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                boxSizes.add(value.getPriceRange().getPipCount());
                reversalAmounts.add(value.getReversalAmount().getAmount());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            if (boxSizes.size() > 0 && reversalAmounts.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntBoxSize.setParams(boxSizes.toArray());
                optIntReversalAmount.setParams(reversalAmounts.toArray());
            }
        } else if (descriptorType.equals(LineBreakFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> lookbackLines = new HashSet<Integer>();
            basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                lookbackLines.add(value.getLineBreakLookback().getNumOfLines());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            if (lookbackLines.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntLookbackLines.setParams(lookbackLines.toArray());
            }
        } else if (descriptorType.equals(KagiFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> turnaroundAmounts = new HashSet<Integer>();
            basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                turnaroundAmounts.add(value.getPriceRange().getPipCount());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            if (turnaroundAmounts.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntPipsKagi.setParams(turnaroundAmounts.toArray());
            }
        } else if (descriptorType.equals(TicksFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
            }

            optArrInstrument.setParams(instruments.toArray());
            // For a ticks descriptor the only section is ticked unconditionally once values are
            // present.
            checkBoxes[0].setSelected(true);
        }
    }

    /**
     * Tells callers that this optimizer's controls are already inside its main component, so they
     * are not laid out separately.
     */
    @Override
    public boolean optCompInsideMain() {
        return true;
    }

    /**
     * Builds the descriptor list for every ticked section. It returns null as soon as a needed
     * child has null params. Each ticked section adds the combinations of its own map, so the
     * result is their concatenation in section order. With no section ticked, the result is a
     * single default descriptor for descriptorType.
     */
    @Override
    public Object[] getParams() {
        // commonVariables holds the choices shared by all sections, keyed by name. combinations
        // collects one name-to-value map per descriptor to build.
        HashMap<String, Variable[]> commonVariables = new HashMap<String, Variable[]>();
        List<HashMap<String, Variable>> combinations = new LinkedList<HashMap<String, Variable>>();

        if (optArrInstrument != null) {
            if (!validateVariables(optArrInstrument)) {
                return null;
            }
            commonVariables.put("instrument", getVariables(optArrInstrument));
        }
        if (optArrOfferSide != null) {
            if (!validateVariables(optArrOfferSide)) {
                return null;
            }
            commonVariables.put("offerSide", getVariables(optArrOfferSide));
        }
        if (optArrFilter != null) {
            if (!validateVariables(optArrFilter)) {
                return null;
            }
            commonVariables.put("filter", getVariables(optArrFilter));
        }
        // The base periods become Variables once and are reused by every bar-based section, so
        // each range, renko, tick bar, point and figure, line break or kagi choice is combined
        // with each stored base period.
        Variable[] basePeriodVariables = new Variable[basePeriods.size()];
        int basePeriodIndex = 0;
        for (Period basePeriod : basePeriods) {
            basePeriodVariables[basePeriodIndex++] = new Variable(basePeriod, Period.class);
        }

        // && binds tighter than ||, so this reads as a generic type with box 0 ticked, or a
        // time-period type with box 0 ticked. All later conditions follow the same shape.
        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[0].isSelected()
                || descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)
                && checkBoxes[0].isSelected()) {
            if (!validateVariables(optArrPeriod)) {
                return null;
            }
            // Each section clones the common map, so its own keys never leak into commonVariables
            // or another section. The clone is shallow, which is enough because the arrays are
            // only read.
            HashMap<String, Variable[]> periodVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            periodVariables.put("period", getVariables(optArrPeriod));
            // Every section adds a single-element dataType entry, so each resulting combination
            // carries the type that getFeedDescriptors branches on.
            periodVariables.put("dataType",
                    new Variable[]{new Variable(DataType.TIME_PERIOD_AGGREGATION, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(periodVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[1].isSelected()
                || descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)
                && checkBoxes[1].isSelected()) {
            // Both the unit count and the unit are null-checked before their params are passed on.
            if (!validateVariables(optIntUnitCount) || !validateVariables(optArrUnit)) {
                return null;
            }

            // The same unit-by-count check as in validateParams. A pairing Period cannot build
            // makes the whole result null rather than skipping that pairing.
            if (!validateCustomPeriod(optArrUnit.getParams(), optIntUnitCount.getParams())) {
                return null;
            }

            HashMap<String, Variable[]> unitVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            // Unit and unit count go in as separate keys. getFeedDescriptors turns each pair back
            // into a custom period.
            unitVariables.put("unitCount", getVariables(optIntUnitCount));
            unitVariables.put("unit", getVariables(optArrUnit));
            unitVariables.put("dataType",
                    new Variable[]{new Variable(DataType.TIME_PERIOD_AGGREGATION, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(unitVariables));
        }

        // For the generic layout the range section is box 2, while for RangeBarFeedDescriptor it
        // is box 0. The other bar types below follow the same pattern with their own generic
        // index.
        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[2].isSelected()
                || descriptorType.equals(RangeBarFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntPipsPriceRange)) {
                return null;
            }

            HashMap<String, Variable[]> pipsRangeVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            pipsRangeVariables.put("pipsRange", getVariables(optIntPipsPriceRange));
            pipsRangeVariables.put("basePeriodRangeBars", basePeriodVariables);
            pipsRangeVariables.put("dataType",
                    new Variable[]{new Variable(DataType.PRICE_RANGE_AGGREGATION, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(pipsRangeVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[3].isSelected()
                || descriptorType.equals(RenkoFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            // Renko combinations vary brick size, renko type and base period together with the
            // common choices.
            if (!validateVariables(optIntPipsRenko)
                    || !validateVariables(optArrRenkoType)) {
                return null;
            }

            HashMap<String, Variable[]> pipsRenkoVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            pipsRenkoVariables.put("pipsRenko", getVariables(optIntPipsRenko));
            pipsRenkoVariables.put("renkoType", getVariables(optArrRenkoType));
            pipsRenkoVariables.put("basePeriodRenko", basePeriodVariables);
            pipsRenkoVariables.put("dataType", new Variable[]{new Variable(DataType.RENKO, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(pipsRenkoVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[4].isSelected()
                || descriptorType.equals(TickBarFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntTickBarSize)) {
                return null;
            }

            HashMap<String, Variable[]> tickBarSizeVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            tickBarSizeVariables.put("tickBarSize", getVariables(optIntTickBarSize));
            tickBarSizeVariables.put("basePeriodTickBar", basePeriodVariables);
            tickBarSizeVariables.put("dataType", new Variable[]{new Variable(DataType.TICK_BAR, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(tickBarSizeVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[5].isSelected()
                || descriptorType.equals(PointAndFigureFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntBoxSize) || !validateVariables(optIntReversalAmount)) {
                return null;
            }

            HashMap<String, Variable[]> pointAndFigureVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            pointAndFigureVariables.put("boxSize", getVariables(optIntBoxSize));
            pointAndFigureVariables.put("reversalAmount", getVariables(optIntReversalAmount));
            pointAndFigureVariables.put("basePeriodPF", basePeriodVariables);
            pointAndFigureVariables.put("dataType",
                    new Variable[]{new Variable(DataType.POINT_AND_FIGURE, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(pointAndFigureVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[6].isSelected()
                || descriptorType.equals(LineBreakFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntLookbackLines)) {
                return null;
            }

            HashMap<String, Variable[]> lineBreakVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            lineBreakVariables.put("lookbackLines", getVariables(optIntLookbackLines));
            lineBreakVariables.put("basePeriodLineBreak", basePeriodVariables);
            lineBreakVariables.put("dataType", new Variable[]{new Variable(DataType.LINE_BREAK, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(lineBreakVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[7].isSelected()
                || descriptorType.equals(KagiFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntPipsKagi)) {
                return null;
            }

            HashMap<String, Variable[]> kagiVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            // Kagi sizes travel under the key turnaroundAmounts, which getFeedDescriptors reads
            // back by the same name.
            kagiVariables.put("turnaroundAmounts", getVariables(optIntPipsKagi));
            kagiVariables.put("basePeriodKagi", basePeriodVariables);
            kagiVariables.put("dataType", new Variable[]{new Variable(DataType.KAGI, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(kagiVariables));
        }

        // Ticks add only the data type, so their combinations vary by the common choices alone.
        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[8].isSelected()
                || descriptorType.equals(TicksFeedDescriptor.class) && checkBoxes[0].isSelected()) {

            HashMap<String, Variable[]> ticksVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            ticksVariables.put("dataType", new Variable[]{new Variable(DataType.TICKS, DataType.class)});
            combinations.addAll(StrategyTesterAction.getCombinations(ticksVariables));
        }

        // Every gathered combination becomes one descriptor here; this method only collects the
        // maps.
        Object[] result = getFeedDescriptors(combinations);
        return result;
    }

    /**
     * Counts by building the full descriptor list through getParams. A null result counts as 0,
     * while no ticked section counts as 1 because of the default descriptor.
     */
    @Override
    public long getParamsNumber() {
        Object[] params = getParams();
        return (params != null ? params.length : 0);
    }

    /**
     * A child counts as filled when its params are non-null. An empty array still passes this
     * check.
     */
    private boolean validateVariables(ParameterOptimizer optimizer) {
        return (optimizer.getParams() != null);
    }

    /**
     * Tries Period.createCustomPeriod for every unit with every count and reports false on the
     * first IllegalArgumentException. Units {Minute} and counts {1, 5} make two attempts. If
     * either array is empty, no attempt is made and the result is true. Each unit element is cast
     * to Unit.
     */
    private boolean validateCustomPeriod(Object[] units, Integer[] unitCounts) {
        for (Object unit : units) {
            for (Integer unitCount : unitCounts) {
                try {
                    Period.createCustomPeriod((Unit) unit, unitCount);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Wraps each chosen value in a Variable typed by its runtime class. Callers first confirm
     * through validateVariables that params are non-null, since a null array would fail on length.
     */
    private Variable[] getVariables(ParameterOptimizer optimizer) {
        Object[] values = optimizer.getParams();
        Variable[] result = new Variable[values.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = new Variable(values[i], values[i].getClass());
        }

        return result;
    }

    /**
     * Looks up one named choice in a combination; a missing key gives null. That is how each
     * descriptor type ignores the keys of other sections.
     */
    private Object getVariableValue(HashMap<String, Variable> combination, String name) {
        Variable variable = combination.get(name);
        return (variable != null ? variable.getValue() : null);
    }

    /**
     * Turns each combination map into one concrete descriptor chosen by its dataType. Values are
     * read by the key names getParams used, so the two methods must agree on every key.
     * Combinations come back in the order given, and a combination whose type matches no branch
     * adds nothing.
     */
    private Object[] getFeedDescriptors(List<HashMap<String, Variable>> combinations) {
        List<IFeedDescriptor> result = new ArrayList<IFeedDescriptor>();
        IFeedDescriptor feedDescriptor = null;

        for (HashMap<String, Variable> combination : combinations) {
            // Reset per combination so a descriptor from an earlier pass is never added twice.
            feedDescriptor = null;

            DataType dataType = (DataType) getVariableValue(combination, "dataType");
            Instrument instrument = (Instrument) getVariableValue(combination, "instrument");
            OfferSide offerSide = (OfferSide) getVariableValue(combination, "offerSide");
            Period period = (Period) getVariableValue(combination, "period");
            Filter filter = (Filter) getVariableValue(combination, "filter");

            Integer pipsRangeInt = (Integer) getVariableValue(combination, "pipsRange");
            Integer pipsRenkoInt = (Integer) getVariableValue(combination, "pipsRenko");
            Integer boxSizeInt = (Integer) getVariableValue(combination, "boxSize");
            Integer tickBarSizeInt = (Integer) getVariableValue(combination, "tickBarSize");
            Integer reversalAmountInt = (Integer) getVariableValue(combination, "reversalAmount");
            Integer lookbackLinesInt = (Integer) getVariableValue(combination, "lookbackLines");
            Integer pipsKagiInt = (Integer) getVariableValue(combination, "turnaroundAmounts");

            Period basePeriodRangeBars = (Period) getVariableValue(combination, "basePeriodRangeBars");
            Period basePeriodRenko = (Period) getVariableValue(combination, "basePeriodRenko");
            Period basePeriodTickBar = (Period) getVariableValue(combination, "basePeriodTickBar");
            Period basePeriodPF = (Period) getVariableValue(combination, "basePeriodPF");
            Period basePeriodLineBreak = (Period) getVariableValue(combination, "basePeriodLineBreak");
            Period basePeriodKagi = (Period) getVariableValue(combination, "basePeriodKagi");

            // Integer choices are converted to API value types only when present. Keys from other
            // sections stay null and go unused.
            PriceRange pipsRange = (pipsRangeInt != null ? PriceRange.valueOf(pipsRangeInt) : null);
            PriceRange pipsRenko = (pipsRenkoInt != null ? PriceRange.valueOf(pipsRenkoInt) : null);
            PriceRange boxSize = (boxSizeInt != null ? PriceRange.valueOf(boxSizeInt) : null);
            TickBarSize tickBarSize = (tickBarSizeInt != null ? TickBarSize.valueOf(tickBarSizeInt) : null);
            ReversalAmount reversalAmount = (reversalAmountInt != null ? ReversalAmount.valueOf(reversalAmountInt) : null);
            LineBreakLookback lookbackLines = (lookbackLinesInt != null ? LineBreakLookback.valueOf(lookbackLinesInt) : null);
            PriceRange pipsKagi = (pipsKagiInt != null ? PriceRange.valueOf(pipsKagiInt) : null);

            Integer unitCount = (Integer) getVariableValue(combination, "unitCount");
            Unit unit = (Unit) getVariableValue(combination, "unit");

            // Only custom-period combinations carry both unit and count. For them the period is
            // rebuilt here; 5 and Minute give the custom 5-minute period passed to the time-period
            // descriptor.
            if (unit != null && unitCount != null) {
                period = Period.createCustomPeriod(unit, unitCount);
            }

            RenkoType renkoType = (RenkoType) getVariableValue(combination, "renkoType");

            // Time-period combinations from both period sections end up here, either with a
            // predefined period or with the one rebuilt just above.
            if (dataType.equals(DataType.TIME_PERIOD_AGGREGATION)) {
                feedDescriptor = new TimePeriodAggregationFeedDescriptor(instrument, period, offerSide, filter);
            } else if (dataType.equals(DataType.PRICE_RANGE_AGGREGATION)) {
                feedDescriptor = new RangeBarFeedDescriptor(instrument, pipsRange, offerSide, basePeriodRangeBars);
            } else if (dataType.equals(DataType.RENKO)) {
                // The renko descriptor is built from brick size, offer side, base period and renko
                // type, with null for the two arguments in between.
                feedDescriptor = new RenkoFeedDescriptor(instrument, pipsRenko, offerSide, null, null, basePeriodRenko, renkoType);
            } else if (dataType.equals(DataType.TICK_BAR)) {
                feedDescriptor = new TickBarFeedDescriptor(instrument, tickBarSize, offerSide, basePeriodTickBar);
            } else if (dataType.equals(DataType.POINT_AND_FIGURE)) {
                feedDescriptor = new PointAndFigureFeedDescriptor(instrument, boxSize, reversalAmount, offerSide, basePeriodPF);
            } else if (dataType.equals(DataType.LINE_BREAK)) {
                // Line break and kagi are built from instrument and offer side, then given their
                // size and base period through setters.
                feedDescriptor = new LineBreakFeedDescriptor(instrument, offerSide);
                ((LineBreakFeedDescriptor) feedDescriptor).setLineBreakLookback(lookbackLines);
                ((LineBreakFeedDescriptor) feedDescriptor).setPeriod(basePeriodLineBreak);
            } else if (dataType.equals(DataType.KAGI)) {
                feedDescriptor = new KagiFeedDescriptor(instrument, offerSide);
                ((KagiFeedDescriptor) feedDescriptor).setPriceRange(pipsKagi);
                ((KagiFeedDescriptor) feedDescriptor).setPeriod(basePeriodKagi);
            } else if (dataType.equals(DataType.TICKS)) {
                // Tick descriptors need only the instrument; offer side and filter from the
                // combination are not used.
                feedDescriptor = new TicksFeedDescriptor(instrument);
            }

            if (feedDescriptor != null) {
                result.add(feedDescriptor);
            }
        }

        // When no combination produced a descriptor, ParameterUtils' default for descriptorType is
        // used, so the result always holds at least one element.
        if (result.isEmpty()) {
            result.add((IFeedDescriptor) ParameterUtils.getDefaultValue(descriptorType));
        }

        return result.toArray();
    }

    /**
     * Registers the listener on this optimizer and on every child, and makes every checkbox fire a
     * parameter change. Each call attaches another connector to each checkbox, so calling it twice
     * doubles the checkbox events. checkBoxes must exist before the call, which the constructor
     * ensures.
     */
    @Override
    public void addOptimizerListener(ParameterOptimizerListener listener) {
        super.addOptimizerListener(listener);

        for (JCheckBox checkBox : checkBoxes) {
            checkBox.addChangeListener(new ListenerConnector());
        }

        for (AbstractOptimizer optimizer : innerOptimizers) {
            optimizer.addOptimizerListener(listener);
        }
    }

    /**
     * Turns any checkbox change into fireParametersChanged. A button model also sends ChangeEvents
     * for press and rollover, so listeners can be notified more than once for one click.
     */
    class ListenerConnector implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent e) {
            fireParametersChanged();
        }
    }
}
