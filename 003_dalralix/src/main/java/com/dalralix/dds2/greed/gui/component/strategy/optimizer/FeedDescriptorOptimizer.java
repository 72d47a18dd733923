/*
 * Builds a Swing panel for choosing sets of feed-descriptor settings to optimize over, and turns
 * those sets back into concrete feed descriptors. The constructor reads a starting descriptor and
 * a descriptor class. The class decides which child optimizers exist and which data-type sections,
 * each headed by a checkbox, appear. setParams spreads a batch of descriptors over the children
 * and ticks the matching sections. validateParams and getParams read only the ticked sections, and
 * getParams expands them into one descriptor per combination. All of these rely on the checkbox
 * index order set up in createTypeSpecificPanels, whose meaning changes with the descriptor class.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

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
import com.dalralix.charts.utils.SpringUtilities;
import com.dalralix.dds2.greed.actions.servicesources.StrategyTesterAction;
import com.dalralix.dds2.greed.agent.strategy.params.Variable;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.util.ParameterUtils;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Composite optimizer for a feed-descriptor parameter that owns one child optimizer per descriptor
 * property. The fields set depend on descriptorType, and every method must check that type before
 * touching a child, because children that were never built stay null.
 */
public class FeedDescriptorOptimizer extends AbstractOptimizer {

    /**
     * Outer panel returned by getMainComponent; it holds the expandable panel at its west edge.
     */
    private JPanel mainComponent;

    /** Instrument parameter optimizer, refering to instrument property of feed descriptor. */
    private ArrayParameterOptimizer optArrInstrument;
    /** OfferSide parameter optimizer, refering to offer side property of feed descriptor. */
    private ArrayParameterOptimizer optArrOfferSide;
    /** Filter parameter optimizer, refering to filter property of feed descriptor. */
    private ArrayParameterOptimizer optArrFilter;
    /**
     * Child optimizers for the type-specific properties; only those used by the current
     * descriptorType are built, and the rest stay null.
     */
    public IntegerParameterOptimizer optIntUnitCount;
    public IntegerParameterOptimizer optIntPipsPriceRange;
    public IntegerParameterOptimizer optIntPipsRenko;
    public IntegerParameterOptimizer optIntTickBarSize;
    public IntegerParameterOptimizer optIntBoxSize;
    public IntegerParameterOptimizer optIntReversalAmount;
    public ArrayParameterOptimizer optArrPeriod;
    public ArrayParameterOptimizer optArrUnit;
    public ArrayParameterOptimizer optArrBasePeriodRangeBars;
    public ArrayParameterOptimizer optArrBasePeriodRenko;
    public ArrayParameterOptimizer optArrBasePeriodTickBar;
    public ArrayParameterOptimizer optArrBasePeriodPF;
    /**
     * Starting descriptor whose values, or fixed defaults where they are null, become the initial
     * selection of each child optimizer.
     */
    private IFeedDescriptor descriptor;
    /**
     * Descriptor class chosen at construction; every later method branches on it with equals, so a
     * subclass of a listed class is not matched.
     */
    private Class<?> descriptorType;
    /**
     * Section titles, indexed in the same order as checkBoxes and as the rows built in
     * createTypeSpecificPanels.
     */
    private String[] checkBoxLabels;
    /**
     * One checkbox per section; index i switches section i on or off, and getParams,
     * validateParams and setParams all address sections by these indexes.
     */
    private JCheckBox[] checkBoxes;
    /**
     * Every child optimizer that was built, in creation order: the top-panel ones first, then the
     * type-specific ones. Listener wiring and the generic validation branch walk this list.
     */
    private List<AbstractOptimizer> innerOptimizers = new ArrayList<AbstractOptimizer>();

    /**
     * Ctor.
     * 
     * @param descriptor Feed descriptor providing the default values
     * @param descriptorType Type of the feed descriptor
     * @param mandatory If the parameter is mandatory
     * @param readOnly If the optimizer is read only
     */
    public FeedDescriptorOptimizer(IFeedDescriptor descriptor, Class<?> descriptorType, boolean mandatory,
            boolean readOnly) {
        // The two builders below read descriptor and descriptorType, so both fields are assigned
        // first. The top panel is built before the type panels so that instrument, offer side and
        // filter come first in innerOptimizers.
        super(mandatory, readOnly);
        this.descriptor = descriptor;
        this.descriptorType = descriptorType;
        JPanel topPanel = createTopPanel();
        JPanel[] specificPanels = createTypeSpecificPanels();

        JPanel commonPanel = new JPanel();
        commonPanel.setLayout(new BoxLayout(commonPanel, BoxLayout.Y_AXIS));
        commonPanel.setBorder(BorderFactory.createEmptyBorder());
        commonPanel.add(topPanel);
        for (JPanel panel : specificPanels) {
            commonPanel.add(panel);
        }

        // The top panel and all type sections are wrapped together, so expanding or collapsing
        // shows or hides the whole editor at once.
        ExpandablePanel expandablePanel = new ExpandablePanel(commonPanel);
        expandablePanel.build();

        mainComponent = new JPanel(new BorderLayout());
        mainComponent.add(expandablePanel, BorderLayout.WEST);
    }

    /**
     * Creates non expandable panel with Instrument, OfferSide and Filter.
     */
    private JPanel createTopPanel() {
        // Starts at one row for the instrument; each optional property added below increases it,
        // so the grid call at the end matches the number of label, control and optimizer triples
        // added.
        int rows = 1;

        JPanel topPanel = new JPanel(new SpringLayout());
        topPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

        // A null instrument in the starting descriptor falls back to EURUSD as the preselected
        // value.
        Instrument instrument = descriptor.getInstrument() != null ? descriptor.getInstrument() : Instrument.EURUSD;
        optArrInstrument = new ArrayParameterOptimizer(Instrument.values(), instrument, mandatory, readOnly);
        JLabel lblInstrument = new JLabel(LocalizationManager.getText("feed.descr.dialog.instr"), JLabel.TRAILING);
        lblInstrument.setLabelFor(optArrInstrument.getMainControl());
        topPanel.add(lblInstrument);
        Component controlComponent = optArrInstrument.getMainComponent();
        // Caps the control width at 100 pixels so the grid does not stretch the drop-down across
        // the dialog.
        controlComponent.setMaximumSize(new Dimension(100, 0));
        topPanel.add(controlComponent);
        topPanel.add(getOptimizerComponent(optArrInstrument));
        innerOptimizers.add(optArrInstrument);

        // Tick feeds get no offer-side row, so optArrOfferSide stays null for them; getParams and
        // validateParams check for null before using it.
        if (!descriptorType.equals(TicksFeedDescriptor.class)) {
            OfferSide offerSide = descriptor.getOfferSide() != null ? descriptor.getOfferSide() : OfferSide.BID;
            optArrOfferSide = new ArrayParameterOptimizer(OfferSide.values(), offerSide, mandatory, readOnly);
            JLabel lblOfferSide = new JLabel(LocalizationManager.getText("feed.descr.dialog.offer.side"),
                    JLabel.TRAILING);
            lblOfferSide.setLabelFor(optArrOfferSide.getMainControl());
            topPanel.add(lblOfferSide);
            controlComponent = optArrOfferSide.getMainComponent();
            controlComponent.setMaximumSize(new Dimension(100, 0));
            topPanel.add(controlComponent);
            topPanel.add(getOptimizerComponent(optArrOfferSide));
            innerOptimizers.add(optArrOfferSide);
            rows++;
        }

        // The filter row appears only for the generic descriptor types and for time-period
        // aggregation. For range, renko, tick-bar, point-and-figure and tick feeds, optArrFilter
        // stays null.
        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)
                || descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            Filter filter = descriptor.getFilter() != null ? descriptor.getFilter() : Filter.NO_FILTER;
            optArrFilter = new ArrayParameterOptimizer(Filter.values(), filter, mandatory, readOnly);
            JLabel lblFilter = new JLabel(LocalizationManager.getText("feed.descr.dialog.filter"), JLabel.TRAILING);
            lblFilter.setLabelFor(optArrFilter.getMainControl());
            topPanel.add(lblFilter);
            controlComponent = optArrFilter.getMainComponent();
            controlComponent.setMaximumSize(new Dimension(100, 0));
            topPanel.add(controlComponent);
            topPanel.add(getOptimizerComponent(optArrFilter));
            innerOptimizers.add(optArrFilter);
            rows++;
        }

        // Lays out the rows as a grid of three columns (label, value control, optimizer panel),
        // with 6-pixel start offsets and padding. For a range-bar type this gives two rows:
        // instrument and offer side.
        SpringUtilities.makeCompactGrid(topPanel, rows, 3, 6, 6, 6, 6);

        return topPanel;
    }

    /**
     * Creates a panel for each type of Data Types supported.
     */
    private JPanel[] createTypeSpecificPanels() {
        // One panel per data-type section, returned in checkbox index order.
        List<JPanel> result = new ArrayList<JPanel>();

        // Outer index is the section, and matches the checkbox index. Each section holds label and
        // optimizer pairs that createTypeSpecificPanel turns into grid rows.
        Object rows[][][] = null;

        // Stays 0 for the single-section types, whose one checkbox is therefore always ticked
        // initially.
        int selectedCheckBox = 0;
        // Null-safe defaults taken from the starting descriptor. The price-range pip count also
        // seeds the point-and-figure box size.
        Period period = descriptor.getPeriod() != null ? descriptor.getPeriod() : Period.ONE_MIN;
        Period basePeriod = descriptor.getPeriod() != null ? descriptor.getPeriod() : Period.DAILY;
        int unitCount = descriptor.getPeriod() != null ? descriptor.getPeriod().getNumOfUnits() : 1;
        int priceRange = descriptor.getPriceRange() != null ? descriptor.getPriceRange().getPipCount() : 1;
        int tickBarSize = descriptor.getTickBarSize() != null ? descriptor.getTickBarSize().getSize() : 2;
        int reversalAmount = descriptor.getReversalAmount() != null ? descriptor.getReversalAmount().getAmount() : 1;
        Unit unit = descriptor.getPeriod() != null ? descriptor.getPeriod().getUnit() : Unit.Minute;
        // Choices offered for the base period of range, renko, tick-bar and point-and-figure
        // sections: custom periods of one to seven days.
        Period[] basePeriods = new Period[] {
                Period.createCustomPeriod(Unit.Day, 1),
                Period.createCustomPeriod(Unit.Day, 2),
                Period.createCustomPeriod(Unit.Day, 3),
                Period.createCustomPeriod(Unit.Day, 4),
                Period.createCustomPeriod(Unit.Day, 5),
                Period.createCustomPeriod(Unit.Day, 6),
                Period.createCustomPeriod(Unit.Day, 7)
        };

        // Generic descriptor types get all seven sections, so every type-specific child optimizer
        // is built here.
        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)) {
            optIntUnitCount = new IntegerParameterOptimizer(unitCount, 100, 1, mandatory, readOnly);
            optIntPipsPriceRange = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optIntPipsRenko = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optIntTickBarSize = new IntegerParameterOptimizer(tickBarSize, 100, 1, mandatory, readOnly);
            optIntBoxSize = new IntegerParameterOptimizer(priceRange, 100, 1, mandatory, readOnly);
            optIntReversalAmount = new IntegerParameterOptimizer(reversalAmount, 100, 1, mandatory, readOnly);
            optArrPeriod = new ArrayParameterOptimizer(Period.values(), period, mandatory, readOnly);
            Unit[] units = new Unit[] { Unit.Second, Unit.Minute, Unit.Hour, Unit.Day, Unit.Week, Unit.Month,
                    Unit.Year };
            optArrUnit = new ArrayParameterOptimizer(units, unit, mandatory, readOnly);
            optArrBasePeriodRangeBars = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            optArrBasePeriodRenko = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            optArrBasePeriodTickBar = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            optArrBasePeriodPF = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);

            innerOptimizers.add(optIntUnitCount);
            innerOptimizers.add(optIntPipsPriceRange);
            innerOptimizers.add(optIntPipsRenko);
            innerOptimizers.add(optIntTickBarSize);
            innerOptimizers.add(optIntBoxSize);
            innerOptimizers.add(optIntReversalAmount);
            innerOptimizers.add(optArrPeriod);
            innerOptimizers.add(optArrUnit);
            innerOptimizers.add(optArrBasePeriodRangeBars);
            innerOptimizers.add(optArrBasePeriodRenko);
            innerOptimizers.add(optArrBasePeriodTickBar);
            innerOptimizers.add(optArrBasePeriodPF);

            // Maps the starting descriptor's data type to a section index. For example, a
            // time-period descriptor with a non-predefined period returns 1, which ticks the
            // custom-period section.
            selectedCheckBox = getCheckBoxIndex(descriptor.getDataType(), ParameterUtils.isPredefinedPeriod(period));

            // Section order is standard period, custom period, range bars, renko, tick bars, point
            // and figure, ticks. The final empty entry gives the ticks section a title and
            // checkbox with no fields.
            rows = new Object[][][] {
                    { { LocalizationManager.getText("feed.descr.dialog.period"), optArrPeriod } },
                    { { LocalizationManager.getText("feed.descr.dialog.unit"), optArrUnit }, { LocalizationManager.getText("feed.descr.dialog.unit.count"),
                            optIntUnitCount } },
                    { { LocalizationManager.getText("feed.descr.dialog.range"), optIntPipsPriceRange }, { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodRangeBars } },
                    { { LocalizationManager.getText("feed.descr.dialog.renko"), optIntPipsRenko }, { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodRenko } },
                    { { LocalizationManager.getText("feed.descr.dialog.tick.bars"), optIntTickBarSize }, { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodTickBar } },
                    { { LocalizationManager.getText("feed.descr.dialog.pf.box"), optIntBoxSize }, { LocalizationManager.getText("feed.descr.dialog.pf.reversal"), optIntReversalAmount }, { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodPF } },
                    {} };

            // Labels are listed in the same order as the rows above, so label i titles section i.
            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.std.period"),
                    LocalizationManager.getText("feed.descr.dialog.type.cust.period"),
                    LocalizationManager.getText("feed.descr.dialog.type.range"),
                    LocalizationManager.getText("feed.descr.dialog.type.renko"),
                    LocalizationManager.getText("feed.descr.dialog.type.tick.bar"),
                    LocalizationManager.getText("feed.descr.dialog.type.point.figure"),
                    LocalizationManager.getText("feed.descr.dialog.type.ticks")
            };
        } else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            optIntUnitCount = new IntegerParameterOptimizer(unitCount, 100, 1, mandatory, readOnly);
            optArrPeriod = new ArrayParameterOptimizer(Period.values(), period, mandatory, readOnly);
            Unit[] units = new Unit[] { Unit.Second, Unit.Minute, Unit.Hour, Unit.Day, Unit.Week, Unit.Month,
                    Unit.Year };
            optArrUnit = new ArrayParameterOptimizer(units, unit, mandatory, readOnly);

            innerOptimizers.add(optIntUnitCount);
            innerOptimizers.add(optArrPeriod);
            innerOptimizers.add(optArrUnit);

            selectedCheckBox = getCheckBoxIndex(descriptor.getDataType(), ParameterUtils.isPredefinedPeriod(period));

            rows = new Object[][][] {
                    { { LocalizationManager.getText("feed.descr.dialog.period"), optArrPeriod } },
                    { { LocalizationManager.getText("feed.descr.dialog.unit"), optArrUnit }, { LocalizationManager.getText("feed.descr.dialog.unit.count"),
                            optIntUnitCount } } };

            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.std.period"),
                    LocalizationManager.getText("feed.descr.dialog.type.cust.period")
            };
        } else if (descriptorType.equals(RangeBarFeedDescriptor.class)) {
            optIntPipsPriceRange = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optArrBasePeriodRangeBars = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            innerOptimizers.add(optIntPipsPriceRange);
            innerOptimizers.add(optArrBasePeriodRangeBars);

            rows = new Object[][][] {
                    { { LocalizationManager.getText("feed.descr.dialog.range"), optIntPipsPriceRange },
                      { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodRangeBars } } };

            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.range")
            };
        } else if (descriptorType.equals(RenkoFeedDescriptor.class)) {
            optIntPipsRenko = new IntegerParameterOptimizer(priceRange, 1000, 1, mandatory, readOnly);
            optArrBasePeriodRenko = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            innerOptimizers.add(optIntPipsRenko);
            innerOptimizers.add(optArrBasePeriodRenko);
            rows = new Object[][][] {
                    { { LocalizationManager.getText("feed.descr.dialog.renko"), optIntPipsRenko },
                      { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodRenko } } };

            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.renko")
            };
        } else if (descriptorType.equals(TickBarFeedDescriptor.class)) {
            optIntTickBarSize = new IntegerParameterOptimizer(tickBarSize, 100, 1, mandatory, readOnly);
            optArrBasePeriodTickBar = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            innerOptimizers.add(optIntTickBarSize);
            innerOptimizers.add(optArrBasePeriodTickBar);
            rows = new Object[][][] {
                    { { LocalizationManager.getText("feed.descr.dialog.tick.bars"), optIntTickBarSize },
                      { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodTickBar } } };

            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.tick.bar")
            };
        } else if (descriptorType.equals(PointAndFigureFeedDescriptor.class)) {
            optIntBoxSize = new IntegerParameterOptimizer(priceRange, 100, 1, mandatory, readOnly);
            optIntReversalAmount = new IntegerParameterOptimizer(reversalAmount, 100, 1, mandatory, readOnly);
            optArrBasePeriodPF = new ArrayParameterOptimizer(basePeriods, basePeriod, mandatory, readOnly);
            innerOptimizers.add(optIntBoxSize);
            innerOptimizers.add(optIntReversalAmount);
            innerOptimizers.add(optArrBasePeriodPF);

            rows = new Object[][][] {
                    { { LocalizationManager.getText("feed.descr.dialog.pf.box"), optIntBoxSize },
                      { LocalizationManager.getText("feed.descr.dialog.pf.reversal"), optIntReversalAmount },
                      { LocalizationManager.getText("feed.descr.dialog.base.period"), optArrBasePeriodPF } } };

            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.point.figure")
            };
        } else if (descriptorType.equals(TicksFeedDescriptor.class)) {
            // A single section with no fields, so the ticks panel shows only its title and
            // checkbox.
            rows = new Object[][][] {
                    new Object[0][] };

            checkBoxLabels = new String[] {
                    LocalizationManager.getText("feed.descr.dialog.type.ticks")
            };
        } else {
            // Any other class is rejected here, before checkBoxLabels is read below.
            throw new IllegalArgumentException("Unsupported feed descriptor type");
        }


        // Sized from the labels while the loop runs over rows. The two arrays have equal lengths
        // in every branch above (7, 2 or 1), which keeps index i valid for both.
        checkBoxes = new JCheckBox[checkBoxLabels.length];

        for (int i = 0; i < rows.length; i++) {
            JCheckBox checkBox = new JCheckBox();
            // Exactly one section starts ticked: the one chosen from the starting descriptor, or
            // index 0.
            checkBox.setSelected(i == selectedCheckBox);
            checkBoxes[i] = checkBox;
            result.add(createTypeSpecificPanel(checkBoxLabels[i], rows[i], checkBoxes[i]));
        }

        return result.toArray(new JPanel[result.size()]);
    }

    /**
     * Creates expandable panel for the given feed descriptor type.
     * 
     * @param title title of panel
     * @param fields panel fields
     * @param checkBox corresponding checkbox, it collapses panel on changes
     */
    private JPanel createTypeSpecificPanel(String title, Object[][] fields, JCheckBox checkBox) {
        // Stacks a separator, the checkbox-and-title line, and, when there are fields, a
        // collapsible grid of the section's optimizers.
        JPanel resultPanel = new JPanel();
        resultPanel.setLayout(new BoxLayout(resultPanel, BoxLayout.Y_AXIS));
        JPanel pnlTitle = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlTitle.setBorder(BorderFactory.createEmptyBorder());
        pnlTitle.add(checkBox);
        JLabel lblTitle = new JLabel(title);
        pnlTitle.add(lblTitle);
        resultPanel.add(new JSeparator(SwingConstants.HORIZONTAL));
        resultPanel.add(pnlTitle);
        // A section without fields (ticks) needs no collapsible body, so no item listener is
        // attached.
        if (fields.length == 0) {
            return resultPanel;
        }

        JPanel pnlOptimizers = new JPanel(new SpringLayout());

        for (Object[] field : fields) {
            // Each field pair is label text followed by the optimizer, which becomes one
            // three-column grid row.
            JLabel lblOptimizer = new JLabel((String) field[0], JLabel.TRAILING);
            pnlOptimizers.add(lblOptimizer);
            AbstractOptimizer optimizer = (AbstractOptimizer) field[1];
            Component optimizerComponent = optimizer.getMainComponent();
            pnlOptimizers.add(optimizerComponent);
            pnlOptimizers.add(getOptimizerComponent(optimizer));
        }

        SpringUtilities.makeCompactGrid(pnlOptimizers, fields.length, 3, 6, 6, 6, 6);

        JPanel pnlWrapper = new JPanel();
        pnlWrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
        pnlWrapper.add(pnlOptimizers);
        pnlWrapper.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        // The body's starting visibility mirrors the checkbox; after this, the item listener keeps
        // the two in step.
        pnlWrapper.setVisible(checkBox.isSelected());

        checkBox.addItemListener(new EItemListener(pnlWrapper));

        resultPanel.add(pnlWrapper);

        return resultPanel;
    }

    /**
     * Returns the section index for a data type: null and unlisted types give 0, and time-period
     * aggregation splits on the period kind. For example, RENKO gives 3 and TICKS gives 6,
     * matching the generic section order.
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
        case TICKS:
            return 6;
        default:
            return 0;

        }
    }

    /**
     * Shows or hides one section body when its checkbox is ticked or cleared.
     */
    class EItemListener implements ItemListener {
        JPanel expandable;

        EItemListener(JPanel expandable) {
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
            // Revalidate makes the layout manager recompute sizes, so surrounding panels shrink or
            // grow with the body.
            expandable.revalidate();
        }
    };

    /**
     * Creates a panel holding the optimizer components of the given optimizer.
     */
    public Component getOptimizerComponent(AbstractOptimizer optimizer) {
        // Fresh borderless panel into which the child optimizer lays out its own optimization
        // controls; it fills the third grid column.
        JPanel result = new JPanel();
        result.setBorder(BorderFactory.createEmptyBorder());
        optimizer.layoutOptimizerComponents(result, Filter.ALL_FLATS);
        return result;
    }

    @Override
    public Component getMainComponent() {
        return mainComponent;
    }

    /**
     * Does nothing, because the child optimizers' controls are already placed inside mainComponent
     * (see optCompInsideMain).
     */
    @Override
    public void layoutOptimizerComponents(JPanel container, Object value) {
    }

    @Override
    public void validateParams() throws CommitErrorException {
        // The top-panel optimizers that exist must each return non-null params; the null guards
        // skip those the descriptor type never built.
        if (optArrInstrument != null && !validateVariables(optArrInstrument)
                || optArrOfferSide != null && !validateVariables(optArrOfferSide)
                || optArrFilter != null && !validateVariables(optArrFilter)) {
            throw new CommitErrorException("optimizer.dialog.error.value.is.required");
        }

        // Generic types validate each ticked section separately; an unticked section is ignored
        // even if its values are invalid.
        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)) {
            // The three common optimizers are validated once, as soon as any section is ticked;
            // the loop breaks after the first hit.
            for (JCheckBox checkBox : checkBoxes) {
                if (checkBox.isSelected()) {
                    optArrInstrument.validateParams();
                    optArrOfferSide.validateParams();
                    optArrFilter.validateParams();
                    break;
                }
            }

            if (checkBoxes[0].isSelected()) {
                optArrPeriod.validateParams();
            }

            if (checkBoxes[1].isSelected()) {
                optArrUnit.validateParams();
                optIntUnitCount.validateParams();
                if (!validateVariables(optIntUnitCount)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
                // Each unit and count pair must form a legal custom period; one failing pair
                // rejects the whole selection.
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
                optIntPipsRenko.validateParams();
                if (!validateVariables(optIntPipsRenko)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
            }

            if (checkBoxes[4].isSelected()) {
                optIntTickBarSize.validateParams();
                if (!validateVariables(optIntTickBarSize)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                } else {
                    // Every chosen tick-bar size must be at least 2. For example, the selection
                    // {1, 5} fails on 1 with the field-specific message.
                    for (Integer tickBarSize : optIntTickBarSize.getParams()) {
                        if (tickBarSize < 2) {
                            throw new CommitErrorException("optimizer.dialog.error.template.invalid.field",
                                    "Tick bars", "Tick bar size can't be less than 2.");
                        }
                    }
                }
            }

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
        } else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            // Time-period aggregation has only two sections, so the common optimizers are checked
            // when either is ticked.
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
                if (!validateVariables(optIntUnitCount)) {
                    throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                }
                if (!validateCustomPeriod(optArrUnit.getParams(), optIntUnitCount.getParams())) {
                    throw new CommitErrorException("optimizer.dialog.error.incorrect.custom.period");
                }
            }
        } else {
            // Single-section types have only checkbox 0. When it is ticked, every registered child
            // is validated in order. Only the integer optimizers are also required to return
            // non-null params, since the array ones were covered at the top.
            if (checkBoxes[0].isSelected()) {
                for (AbstractOptimizer optimizer : innerOptimizers) {
                    optimizer.validateParams();
                    if (optimizer instanceof IntegerParameterOptimizer) {
                        if (!validateVariables(optimizer)) {
                            throw new CommitErrorException("optimizer.dialog.error.value.is.required");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setParams(Object[] values) {
        // Null or empty input leaves the current selection and checkboxes unchanged.
        if (values == null || values.length < 1) {
            return;
        }

        // Clears every section first, so after the call only the sections found in the input are
        // ticked.
        for (JCheckBox checkBox : checkBoxes) {
            checkBox.setSelected(false);
        }

        if (descriptorType.equals(IFeedDescriptor.class) || descriptorType.equals(FeedDescriptor.class)) {
            // Sets drop duplicates. For example, three descriptors on EURUSD, EURUSD and GBPUSD
            // give two instruments.
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Filter> filters = new HashSet<Filter>();
            Set<Period> periods = new HashSet<Period>();
            Set<Period> customPeriods = new HashSet<Period>();
            Set<Period> basePeriods = new HashSet<Period>();
            Set<Integer> rangeBars = new HashSet<Integer>();
            Set<Integer> renkoBars = new HashSet<Integer>();
            Set<Integer> tickBarSizes = new HashSet<Integer>();
            Set<Integer> boxSizes = new HashSet<Integer>();
            Set<Integer> reversalAmounts = new HashSet<Integer>();

            for (Object object : values) {
                // Every value must be an IFeedDescriptor with a non-null data type; a null data
                // type in the switch below throws NullPointerException.
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                // Missing offer side and filter fall back to BID and NO_FILTER, the same defaults
                // the constructor uses.
                offerSides.add(value.getOfferSide() != null ? value.getOfferSide() : OfferSide.BID);
                filters.add(value.getFilter() != null ? value.getFilter() : Filter.NO_FILTER);
                switch (value.getDataType()) {
                case TIME_PERIOD_AGGREGATION:
                    Period period = value.getPeriod();
                    // Time-period descriptors are split between the standard and the custom
                    // section, depending on whether their period is predefined.
                    if (ParameterUtils.isPredefinedPeriod(period)) {
                        periods.add(period);
                    } else {
                        customPeriods.add(period);
                    }
                    break;
                case PRICE_RANGE_AGGREGATION:
                    rangeBars.add(value.getPriceRange().getPipCount());
                    // Base periods from range, renko, tick-bar and point-and-figure descriptors
                    // all go into this one set, which is then given to every one of those sections
                    // that gets ticked.
                    basePeriods.add(value.getPeriod());
                    break;
                case RENKO:
                    renkoBars.add(value.getPriceRange().getPipCount());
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
                case TICKS:
                    // Tick feeds carry no other settings, so the ticks section is ticked directly
                    // here.
                    checkBoxes[6].setSelected(true);
                }
            }

            // The common optimizers receive every distinct value seen, whatever the data type of
            // the descriptor it came from.
            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());
            optArrFilter.setParams(filters.toArray());

            if (periods.size() > 0) {
                checkBoxes[0].setSelected(true);
                optArrPeriod.setParams(periods.toArray());
            }

            if (customPeriods.size() > 0) {
                checkBoxes[1].setSelected(true);
                // Custom periods are split into their units and their counts. For example,
                // 2-Minute and 3-Hour give units {Minute, Hour} and counts {2, 3}.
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
                optArrBasePeriodRangeBars.setParams(basePeriods.toArray());
            }

            if (renkoBars.size() > 0) {
                checkBoxes[3].setSelected(true);
                optIntPipsRenko.setParams(renkoBars.toArray());
                optArrBasePeriodRenko.setParams(basePeriods.toArray());
            }

            if (tickBarSizes.size() > 0) {
                checkBoxes[4].setSelected(true);
                optIntTickBarSize.setParams(tickBarSizes.toArray());
                optArrBasePeriodTickBar.setParams(basePeriods.toArray());
            }

            // Box sizes and reversal amounts are always filled together in the same case, so both
            // sets are empty or both are filled.
            if (boxSizes.size() > 0 && reversalAmounts.size() > 0) {
                checkBoxes[5].setSelected(true);
                optIntBoxSize.setParams(boxSizes.toArray());
                optIntReversalAmount.setParams(reversalAmounts.toArray());
                optArrBasePeriodPF.setParams(basePeriods.toArray());
            }
        } else if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Filter> filters = new HashSet<Filter>();
            Set<Period> periods = new HashSet<Period>();
            Set<Period> customPeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                // In this branch the offer side and filter are added as the descriptor reports
                // them, with no default applied.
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
            Set<Period> basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                rangeBars.add(value.getPriceRange().getPipCount());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());

            // The section is ticked only when at least one value arrived, which holds for any
            // non-empty input here.
            if (rangeBars.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntPipsPriceRange.setParams(rangeBars.toArray());
                optArrBasePeriodRangeBars.setParams(basePeriods.toArray());
            }
        } else if (descriptorType.equals(RenkoFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> renkoBars = new HashSet<Integer>();
            Set<Period> basePeriods = new HashSet<Period>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
                offerSides.add(value.getOfferSide());
                renkoBars.add(value.getPriceRange().getPipCount());
                basePeriods.add(value.getPeriod());
            }

            optArrInstrument.setParams(instruments.toArray());
            optArrOfferSide.setParams(offerSides.toArray());

            if (renkoBars.size() > 0) {
                checkBoxes[0].setSelected(true);
                optIntPipsRenko.setParams(renkoBars.toArray());
                optArrBasePeriodRenko.setParams(basePeriods.toArray());
            }
        } else if (descriptorType.equals(TickBarFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> tickBarSizes = new HashSet<Integer>();
            Set<Period> basePeriods = new HashSet<Period>();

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
                optArrBasePeriodTickBar.setParams(basePeriods.toArray());
            }
        } else if (descriptorType.equals(PointAndFigureFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();
            Set<OfferSide> offerSides = new HashSet<OfferSide>();
            Set<Integer> boxSizes = new HashSet<Integer>();
            Set<Integer> reversalAmounts = new HashSet<Integer>();
            Set<Period> basePeriods = new HashSet<Period>();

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
                optArrBasePeriodPF.setParams(basePeriods.toArray());
            }
        } else if (descriptorType.equals(TicksFeedDescriptor.class)) {
            Set<Instrument> instruments = new HashSet<Instrument>();

            for (Object object : values) {
                IFeedDescriptor value = (IFeedDescriptor) object;
                instruments.add(value.getInstrument());
            }

            optArrInstrument.setParams(instruments.toArray());
            // The ticks section is always ticked once any value has been applied.
            checkBoxes[0].setSelected(true);
        }
    }

    @Override
    public boolean optCompInsideMain() {
        return true;
    }

    @Override
    public Object[] getParams() {
        // Candidate values shared by every section, keyed by the property names that
        // getFeedDescriptors reads back.
        HashMap<String, Variable[]> commonVariables = new HashMap<String, Variable[]>();
        // Single-value maps, one per descriptor to build, gathered from every ticked section.
        List<HashMap<String, Variable>> combinations = new LinkedList<HashMap<String, Variable>>();

        // Any child whose params are null makes the whole result null, so callers see no partial
        // list.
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

        // Standard period is section 0 both for the generic types and for time-period aggregation,
        // so one condition covers both.
        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[0].isSelected()
                || descriptorType.equals(TimePeriodAggregationFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optArrPeriod)) {
                return null;
            }

            // A shallow copy per section, so the keys added for this section do not appear in the
            // others; the shared Variable arrays are only read.
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> periodVariables = (HashMap<String, Variable[]>) commonVariables.clone();

            periodVariables.put("period", getVariables(optArrPeriod));
            // A one-element dataType array tags every combination from this section, which
            // getFeedDescriptors uses to pick the descriptor class.
            periodVariables.put("dataType",
                    new Variable[] { new Variable(DataType.TIME_PERIOD_AGGREGATION, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(periodVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[1].isSelected()
                || descriptorType.equals(TimePeriodAggregationFeedDescriptor.class) && checkBoxes[1].isSelected()) {
            if (!validateVariables(optIntUnitCount)) {
                return null;
            }
            // Rejects the whole result if any unit and count pair cannot form a custom period, the
            // same check used by validateParams.
            if (!validateCustomPeriod(optArrUnit.getParams(), optIntUnitCount.getParams())) {
                return null;
            }
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> unitVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            unitVariables.put("unitCount", getVariables(optIntUnitCount));
            unitVariables.put("unit", getVariables(optArrUnit));
            unitVariables.put("dataType",
                    new Variable[] { new Variable(DataType.TIME_PERIOD_AGGREGATION, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(unitVariables));
        }

        // The range-bar section is index 2 for the generic types and index 0 for a range-bar
        // descriptor type.
        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[2].isSelected() || descriptorType.equals(RangeBarFeedDescriptor.class)
                && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntPipsPriceRange)) {
                return null;
            }
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> pipsRangeVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            pipsRangeVariables.put("pipsRange", getVariables(optIntPipsPriceRange));
            pipsRangeVariables.put("basePeriodRangeBars", getVariables(optArrBasePeriodRangeBars));
            pipsRangeVariables.put("dataType",
                    new Variable[] { new Variable(DataType.PRICE_RANGE_AGGREGATION, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(pipsRangeVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[3].isSelected()
                || descriptorType.equals(RenkoFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntPipsRenko)) {
                return null;
            }
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> pipsRenkoVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            pipsRenkoVariables.put("pipsRenko", getVariables(optIntPipsRenko));
            pipsRenkoVariables.put("basePeriodRenko", getVariables(optArrBasePeriodRenko));
            pipsRenkoVariables.put("dataType", new Variable[] { new Variable(DataType.RENKO, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(pipsRenkoVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[4].isSelected()
                || descriptorType.equals(TickBarFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            if (!validateVariables(optIntTickBarSize)) {
                return null;
            }
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> tickBarSizeVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            tickBarSizeVariables.put("tickBarSize", getVariables(optIntTickBarSize));
            tickBarSizeVariables.put("basePeriodTickBar", getVariables(optArrBasePeriodTickBar));
            tickBarSizeVariables.put("dataType", new Variable[] { new Variable(DataType.TICK_BAR, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(tickBarSizeVariables));
        }

        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[5].isSelected()
                || descriptorType.equals(PointAndFigureFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            // Point-and-figure needs both box size and reversal amount; either one missing returns
            // null.
            if (!validateVariables(optIntBoxSize) || !validateVariables(optIntReversalAmount)) {
                return null;
            }
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> pointAndFigureVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            pointAndFigureVariables.put("boxSize", getVariables(optIntBoxSize));
            pointAndFigureVariables.put("reversalAmount", getVariables(optIntReversalAmount));
            pointAndFigureVariables.put("basePeriodPF", getVariables(optArrBasePeriodPF));
            pointAndFigureVariables.put("dataType",
                    new Variable[] { new Variable(DataType.POINT_AND_FIGURE, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(pointAndFigureVariables));
        }

        // The tick section adds only the data type, so its combinations carry the common values;
        // tick descriptors then read just the instrument.
        if ((descriptorType.equals(FeedDescriptor.class) || descriptorType.equals(IFeedDescriptor.class))
                && checkBoxes[6].isSelected()
                || descriptorType.equals(TicksFeedDescriptor.class) && checkBoxes[0].isSelected()) {
            @SuppressWarnings("unchecked")
            HashMap<String, Variable[]> ticksVariables = (HashMap<String, Variable[]>) commonVariables.clone();
            ticksVariables.put("dataType", new Variable[] { new Variable(DataType.TICKS, DataType.class) });
            combinations.addAll(StrategyTesterAction.getCombinations(ticksVariables));
        }

        // Never empty: when no section produced a combination, getFeedDescriptors supplies the
        // default for descriptorType.
        Object[] result = getFeedDescriptors(combinations);

        return result;
    }

    private boolean validateVariables(ParameterOptimizer optimizer) {
        // A child counts as filled when its params are non-null; the contents of the array are not
        // inspected.
        return optimizer.getParams() != null;
    }

    /**
     * Tries every unit against every count and stops at the first pair that Period rejects. For
     * example, 2 units and 3 counts mean up to 6 attempts.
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

    private Variable[] getVariables(ParameterOptimizer optimizer) {
        // Called only after the child has been checked or its params are known to be set, since a
        // null array here would throw.
        Object values[] = optimizer.getParams();
        Variable[] result = new Variable[values.length];
        for (int i = 0; i < result.length; i++) {
            // Each value is wrapped with its own runtime class as the declared type, so its
            // elements must be non-null.
            result[i] = new Variable(values[i], values[i].getClass());
        }
        return result;
    }

    /**
     * Returns null when the combination lacks the key, for example "pipsRange" in a time-period
     * combination.
     */
    private Object getVariableValue(HashMap<String, Variable> combination, String name) {
        Variable variable = combination.get(name);
        return variable != null ? variable.getValue() : null;
    }

    /**
     * Turns each single-value combination into one descriptor of the class named by its dataType.
     */
    private Object[] getFeedDescriptors(List<HashMap<String, Variable>> combinations) {
        List<IFeedDescriptor> result = new ArrayList<IFeedDescriptor>();

        IFeedDescriptor feedDescriptor = null;

        // Each combination is read independently; keys belonging to other sections are absent and
        // come back as null.
        for (HashMap<String, Variable> combination : combinations) {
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
            Period basePeriodRangeBars = (Period) getVariableValue(combination, "basePeriodRangeBars");
            Period basePeriodRenko = (Period) getVariableValue(combination, "basePeriodRenko");
            Period basePeriodTickBar = (Period) getVariableValue(combination, "basePeriodTickBar");
            Period basePeriodPF = (Period) getVariableValue(combination, "basePeriodPF");

            // Integer counts are converted to API value objects only when present, so sections
            // that lack them pass nulls through unused.
            PriceRange pipsRange = pipsRangeInt != null ? PriceRange.valueOf(pipsRangeInt) : null;
            PriceRange pipsRenko = pipsRenkoInt != null ? PriceRange.valueOf(pipsRenkoInt) : null;
            PriceRange boxSize = boxSizeInt != null ? PriceRange.valueOf(boxSizeInt) : null;
            TickBarSize tickBarSize = tickBarSizeInt != null ? TickBarSize.valueOf(tickBarSizeInt) : null;
            ReversalAmount reversalAmount = reversalAmountInt != null ? ReversalAmount.valueOf(reversalAmountInt)
                    : null;

            Integer unitCount = (Integer) getVariableValue(combination, "unitCount");
            Unit unit = (Unit) getVariableValue(combination, "unit");

            // Only custom-period combinations hold both unit and count. In that case they replace
            // the period; for example, Hour and 4 give a four-hour custom period.
            if (unit != null && unitCount != null) {
                period = Period.createCustomPeriod(unit, unitCount);
            }

            // Every combination built in getParams carries a dataType, so this lookup is never
            // null for them.
            if (dataType.equals(DataType.TIME_PERIOD_AGGREGATION)) {
                feedDescriptor = new TimePeriodAggregationFeedDescriptor(instrument, period, offerSide, filter);
            } else if (dataType.equals(DataType.PRICE_RANGE_AGGREGATION)) {
                feedDescriptor = new RangeBarFeedDescriptor(instrument, pipsRange, offerSide, basePeriodRangeBars);
            } else if (dataType.equals(DataType.RENKO)) {
                feedDescriptor = new RenkoFeedDescriptor(instrument, pipsRenko, offerSide, basePeriodRenko);
            } else if (dataType.equals(DataType.TICK_BAR)) {
                feedDescriptor = new TickBarFeedDescriptor(instrument, tickBarSize, offerSide, basePeriodTickBar);
            } else if (dataType.equals(DataType.POINT_AND_FIGURE)) {
                feedDescriptor = new PointAndFigureFeedDescriptor(instrument, boxSize, reversalAmount, offerSide, basePeriodPF);
            } else if (dataType.equals(DataType.TICKS)) {
                feedDescriptor = new TicksFeedDescriptor(instrument);
            }

            // Skips combinations whose data type matched none of the branches above.
            if (feedDescriptor != null) {
                result.add(feedDescriptor);
            }
        }

        // Falls back to the default descriptor for the type, so callers always receive at least
        // one value.
        if (result.isEmpty()) {
            result.add((IFeedDescriptor) ParameterUtils.getDefaultValue(descriptorType));
        }

        return result.toArray();
    }

    @Override
    public void addOptimizerListener(ParameterOptimizerListener listener) {
        // The listener reaches the children directly, while checkbox toggles go through
        // ListenerConnector. Each call adds a new connector to every checkbox.
        super.addOptimizerListener(listener);
        for (JCheckBox checkBox : checkBoxes) {
            checkBox.addChangeListener(new ListenerConnector());
        }
        for (AbstractOptimizer optimizer : innerOptimizers) {
            optimizer.addOptimizerListener(listener);
        }
    }

    /**
     * Forwards any checkbox model change as a parameter change of this optimizer. Swing raises
     * change events for states such as pressed or rollover too, not only selection.
     */
    class ListenerConnector implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent e) {
            fireParametersChanged();
        }
    }
}
