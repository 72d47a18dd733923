/*
 * Swing panel that shows and edits how charts build tick bars, range bars, point and figure, and
 * renko, line break and kagi bars, as four bordered groups of label and combo box rows. The
 * constructor fills every combo from a saved snapshot that getOrCreateSavedChangeObject reads from
 * ChartSettings, then lays out the groups. Each later selection rebuilds a snapshot from the
 * combos, compares it with the saved one and reports the result to the outer PeriodSettingsPanel.
 * applySettings writes values only while that panel reports a change. Each of the two time-session
 * combos gets its items from a TimeSessionChangeListener and keeps its enabled indices in a
 * ListSelectionModel.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import static com.dalralix.dds2.greed.gui.settings.ChartSettings.getDefaultValue;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.system.ITesterClient.InterpolationMethod;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.component.settings.period.EnableDisableCmbRenderer;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.period.TimeSessionEDComboBox;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.gui.settings.ChartSettings.Option;
import com.dalralix.dds2.greed.gui.settings.ChartSettings.PeriodSettingsInputData;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;
import com.dalralix.dds2.greed.gui.settings.TimeSessionChangeListener;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.CommonRoundedBorder;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Calculation settings panel
 * Displays the calculation settings of the charts
 */
public class CalculationSettingsPanel extends AbstractSettingsPanel {
    
    /** The serial version UID. */
    private static final long serialVersionUID = 1692845899000523044L;
    
    /** The label width. */
    private static final int LABEL_WIDTH = 120;
    
    /** The label height. */
    private static final int LABEL_HEIGHT = 22;
    
    /** The combo box width. */
    private static final int COMBOBOX_WIDTH = 120;
    
    /** The combo box height. */
    private static final int COMBOBOX_HEIGHT = 22;
    
    /** The title of the settings panel. */
    private final String title;
    
    /** The outer tabbed panel. */
    private final PeriodSettingsPanel outerTabbedPanel;
    
    /** The settings storage that stores preferences for charts. */
    private final ClientSettingsStorage settingsStorage;
    
    /** Tick-bars input data. */
    private CommonComboBox<PeriodSettingsInputData> cmbTickBarsInputData;
    
    /** Tick-bars base period. */
    private CommonComboBox<Period> cmbTickBarsBasePeriod;
    
    /** Range bars input data. */
    private CommonComboBox<PeriodSettingsInputData> cmbRangeBarsInputData;
    
    /** Range bars interpolate from period. */
    private CommonComboBox<Period> cmbInterpolateFrom;
    
    /** Range bars interpolation method. */
    private CommonComboBox<InterpolationMethod> cmbInterpolationMethod;
    
    /** Range bars base period. */
    private CommonComboBox<Period> cmbRangeBarsBasePeriod;
    
    /** Point and figure time session. */
    private TimeSessionEDComboBox cmbPnFTimeSession;
    
    /** Point and figure calculation method. */
    private CommonComboBox<CalculationMethod> cmbCalculationMethod;
    
    /** Point and figure base period. */
    private CommonComboBox<Period> cmbPnFBasePeriod;
    
    /** Renko, line break and kagi time session. */
    private TimeSessionEDComboBox cmbRenkoNLineBreakKagiTimeSession;
    
    /** Renko, line break and kagi creation point. */
    private CommonComboBox<CreationPoint> cmbCreationPoint;
    
    /** Renko, line break and kagi base period. */
    private CommonComboBox<Period> cmbRenkoNLineBreakKagiBasePeriod;
    
    /** The list selection model for the point and figure time session combobox. */
    private ListSelectionModel pnfTimeSessionSelectionModel;
    
    /** The cell renderer for the point and figure time session combobox. */
    private EnableDisableCmbRenderer pnfTimeSessionCellRenderer;
    
    /** The change listener for the point and figure time session combobox. */
    private TimeSessionChangeListener pnfTimeSessionChangeListener;
    
    /** The list selection model for the renko, line break or kagi time session combobox. */
    private ListSelectionModel renkoNLineBreakKagiTimeSessionSelectionModel;
    
    /** The cell renderer for the renko, line break or kagi time session combobox. */
    private EnableDisableCmbRenderer renkoNLineBreakKagiTimeSessionCellRenderer;
    
    /** The change listener for the renko, line break or kagi time session combobox. */
    private TimeSessionChangeListener renkoNLineBreakKagiTimeSessionChangeListener;
    
    /** The saved settings (according to the saved settings in the <code>ChartSettings</code> class). */
    private ChangeObject savedChangeObject;
    
    /**
     * Constructor
     * 
     * @param title The settings panel title
     * @param parent The parent frame
     * @param outerTabbedPanel The outer tabbed panel
     */
    public CalculationSettingsPanel(String title, SettingsTabbedFrame parent, PeriodSettingsPanel outerTabbedPanel) {
        super(parent);
        this.title = title;
        this.outerTabbedPanel = outerTabbedPanel;
        // The storage is looked up under the "settingsStorage" key and cast before init() runs,
        // because initComboBoxes registers both time-session change listeners on it; if it were
        // assigned afterwards, those registrations would dereference a null field.
        this.settingsStorage = (ClientSettingsStorage)GreedContext.get("settingsStorage");
        // The whole panel is built here during construction, which is why the overridden build()
        // is left empty.
        init();
    }
    
    /**
     * Initializes the settings panel.
     */
    private void init() {
        setLayout(new GridBagLayout());
        // initialize all comboboxes
        initComboBoxes();
        GridBagConstraints con = new GridBagConstraints();
        // The four group panels go into one column at rows 0 to 3, each with weight 1 in both
        // directions and fill BOTH, so they share the panel's extra space evenly and stretch to
        // its width.
        GridBagLayoutHelper.add(0, 0, 1, 1, GridBagConstraints.BOTH, con, this, composeTickBarsPanel());
        GridBagLayoutHelper.add(0, 1, 1, 1, GridBagConstraints.BOTH, con, this, composeRangeBarsPanel());
        GridBagLayoutHelper.add(0, 2, 1, 1, GridBagConstraints.BOTH, con, this, composePointAndFigurePanel());
        GridBagLayoutHelper.add(0, 3, 1, 1, GridBagConstraints.BOTH, con, this, composeRenkoNLineBreakKagiPanel());
    }
    
    /**
     * Builds the settings panel (not used).
     */
    @Override
    protected void build() {}
    
    /**
     * Composes the tick-bars part of the settings panel
     * 
     * @return The tick-bars panel
     */
    private JComponent composeTickBarsPanel() {
        // Each group is a transparent panel with its own GridBagLayout and a rounded border made
        // from a localization key; the other three compose methods follow the same label, combo
        // and glue pattern with more rows.
        JComponent tickBarsPanel = new TransparentPanel(new GridBagLayout());
        tickBarsPanel.setBorder(new CommonRoundedBorder("custom.ticksbars.calcsettings"));
        GridBagConstraints con = new GridBagConstraints();
        // The insets are set once on the constraints object that is passed to every add call
        // below, giving each cell a 5 pixel gap above it and to its right.
        con.insets.top = 5;
        con.insets.right = 5;
        JLocalizableLabel lblTickBarsInputData = new JLocalizableLabel("preferences.periodsettings.inputdata");
        JLocalizableLabel lblTickBarsBasePeriod = new JLocalizableLabel("label.base.period");
        lblTickBarsInputData.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblTickBarsBasePeriod.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblTickBarsInputData.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTickBarsBasePeriod.setHorizontalAlignment(SwingConstants.RIGHT);
        // Labels sit in column 0 with weight 0.1 and combos in column 1 with weight 0 and fill
        // NONE, so combos keep their fixed 120 by 22 size. Glue in column 2 has weight 1. With 110
        // spare pixels, GridBagLayout splits them 0.1 to 1, giving the label column 10 and the
        // glue 100, which keeps each label and combo pair at the left edge.
        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, tickBarsPanel, lblTickBarsInputData);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, tickBarsPanel, lblTickBarsBasePeriod);
        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, tickBarsPanel, cmbTickBarsInputData);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, tickBarsPanel, cmbTickBarsBasePeriod);
        // One glue component per row fills column 2, so every row has a cell there carrying the
        // weight that absorbs the remaining width.
        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, tickBarsPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, tickBarsPanel, Box.createHorizontalGlue());
        return tickBarsPanel;
    }
    
    /**
     * Composes the range-bars part of the settings panel
     * 
     * @return The range-bars panel
     */
    private JComponent composeRangeBarsPanel() {
        // The range-bars group has four rows: input data, the two interpolation settings that
        // initComboBoxes enables only for some input data choices, and the base period.
        JComponent rangeBarsPanel = new TransparentPanel(new GridBagLayout());
        rangeBarsPanel.setBorder(new CommonRoundedBorder("custom.rangebars.calcsettings"));
        GridBagConstraints con = new GridBagConstraints();
        con.insets.top = 5;
        con.insets.right = 5;
        JLocalizableLabel lblRangeBarsInputData = new JLocalizableLabel("preferences.periodsettings.inputdata");
        // Both interpolation labels are always shown; only their combos are enabled or disabled by
        // enableDisableInterpolation.
        JLocalizableLabel lblInterpolateFrom = new JLocalizableLabel("preferences.periodsettings.pnfrange.inerpolation.from");
        JLocalizableLabel lblInterpolationMethod = new JLocalizableLabel("preferences.periodsettings.pnfrange.inerpolation.method");
        JLocalizableLabel lblRangeBarsBasePeriod = new JLocalizableLabel("label.base.period");
        lblRangeBarsInputData.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblInterpolateFrom.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblInterpolationMethod.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblRangeBarsBasePeriod.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblRangeBarsInputData.setHorizontalAlignment(SwingConstants.RIGHT);
        lblInterpolateFrom.setHorizontalAlignment(SwingConstants.RIGHT);
        lblInterpolationMethod.setHorizontalAlignment(SwingConstants.RIGHT);
        lblRangeBarsBasePeriod.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, lblRangeBarsInputData);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, lblInterpolateFrom);
        GridBagLayoutHelper.add(0, 2, 0.1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, lblInterpolationMethod);
        GridBagLayoutHelper.add(0, 3, 0.1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, lblRangeBarsBasePeriod);
        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, rangeBarsPanel, cmbRangeBarsInputData);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, rangeBarsPanel, cmbInterpolateFrom);
        GridBagLayoutHelper.add(1, 2, 0, 0, GridBagConstraints.NONE, con, rangeBarsPanel, cmbInterpolationMethod);
        GridBagLayoutHelper.add(1, 3, 0, 0, GridBagConstraints.NONE, con, rangeBarsPanel, cmbRangeBarsBasePeriod);
        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 2, 1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 3, 1, 0, GridBagConstraints.HORIZONTAL, con, rangeBarsPanel, Box.createHorizontalGlue());
        return rangeBarsPanel;
    }
    
    /**
     * Composes the point and figure panel.
     * 
     * @return The point and figure panel
     */
    private JComponent composePointAndFigurePanel() {
        // The point and figure group has three rows: time session, calculation method and base
        // period, in the same three-column layout as the other groups.
        JComponent pointAndFigurePanel = new TransparentPanel(new GridBagLayout());
        pointAndFigurePanel.setBorder(new CommonRoundedBorder("custom.pnf.calcsettings"));
        GridBagConstraints con = new GridBagConstraints();
        con.insets.top = 5;
        con.insets.right = 5;
        // The time-session label uses the same localization key as the renko, line break and kagi
        // group, so both groups show identical text for that row.
        JLocalizableLabel lblPnFTimeSession = new JLocalizableLabel("preferences.periodsettings.renko.sessionlength");
        JLocalizableLabel lblCalculationMethod = new JLocalizableLabel("preferences.periodsettings.pnf.calc.method");
        JLocalizableLabel lblPnFBasePeriod = new JLocalizableLabel("label.base.period");
        lblPnFTimeSession.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblCalculationMethod.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblPnFBasePeriod.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblPnFTimeSession.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCalculationMethod.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPnFBasePeriod.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pointAndFigurePanel, lblPnFTimeSession);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pointAndFigurePanel, lblCalculationMethod);
        GridBagLayoutHelper.add(0, 2, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pointAndFigurePanel, lblPnFBasePeriod);
        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, pointAndFigurePanel, cmbPnFTimeSession);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, pointAndFigurePanel, cmbCalculationMethod);
        GridBagLayoutHelper.add(1, 2, 0, 0, GridBagConstraints.NONE, con, pointAndFigurePanel, cmbPnFBasePeriod);
        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, pointAndFigurePanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, pointAndFigurePanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 2, 1, 0, GridBagConstraints.HORIZONTAL, con, pointAndFigurePanel, Box.createHorizontalGlue());
        return pointAndFigurePanel;
    }
    
    /**
     * Composes the renko, line break and kagi panel.
     * 
     * @return The renko, line break and kagi panel.
     */
    private JComponent composeRenkoNLineBreakKagiPanel() {
        // The renko, line break and kagi group mirrors the point and figure group, with the
        // creation point row in place of the calculation method.
        JComponent renkoNLineBreakKagiPanel = new TransparentPanel(new GridBagLayout());
        renkoNLineBreakKagiPanel.setBorder(new CommonRoundedBorder("custom.renkonlinebreakkagi.calcsettings"));
        GridBagConstraints con = new GridBagConstraints();
        con.insets.top = 5;
        con.insets.right = 5;
        JLocalizableLabel lblRenkoNLineBreakKagiTimeSession = new JLocalizableLabel("preferences.periodsettings.renko.sessionlength");
        JLocalizableLabel lblCreationPoint = new JLocalizableLabel("preferences.periodsettings.renko.price.point");
        JLocalizableLabel lblRenkoNLineBreakKagiBasePeriod = new JLocalizableLabel("label.base.period");
        lblRenkoNLineBreakKagiTimeSession.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblCreationPoint.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblRenkoNLineBreakKagiBasePeriod.setAllSizes(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
        lblRenkoNLineBreakKagiTimeSession.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCreationPoint.setHorizontalAlignment(SwingConstants.RIGHT);
        lblRenkoNLineBreakKagiBasePeriod.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, renkoNLineBreakKagiPanel, lblRenkoNLineBreakKagiTimeSession);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, renkoNLineBreakKagiPanel, lblCreationPoint);
        GridBagLayoutHelper.add(0, 2, 0.1, 0, GridBagConstraints.HORIZONTAL, con, renkoNLineBreakKagiPanel, lblRenkoNLineBreakKagiBasePeriod);
        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, renkoNLineBreakKagiPanel, cmbRenkoNLineBreakKagiTimeSession);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, renkoNLineBreakKagiPanel, cmbCreationPoint);
        GridBagLayoutHelper.add(1, 2, 0, 0, GridBagConstraints.NONE, con, renkoNLineBreakKagiPanel, cmbRenkoNLineBreakKagiBasePeriod);
        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, renkoNLineBreakKagiPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, renkoNLineBreakKagiPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 2, 1, 0, GridBagConstraints.HORIZONTAL, con, renkoNLineBreakKagiPanel, Box.createHorizontalGlue());
        return renkoNLineBreakKagiPanel;
    }
    
    /**
     * Initializes all the combo boxes and their item listeners
     */
    private void initComboBoxes() {
        // Every combo is first set from this snapshot; on the first call it is built from
        // ChartSettings and kept in the savedChangeObject field, so later comparisons use the same
        // object.
        ChangeObject savedChangeObject = getOrCreateSavedChangeObject();
        Period savedTickBarsBasePeriod = savedChangeObject.tickBarsBasePeriod;
        PeriodSettingsInputData savedRangeBarsInputData = savedChangeObject.rangeBarsInputData;
        Period savedInterpolateFrom = savedChangeObject.interpolateFrom;
        InterpolationMethod savedInterpolationMethod = savedChangeObject.interpolationMethod;
        Period savedRangeBarsBasePeriod = savedChangeObject.rangeBarsBasePeriod;
        Period savedPnFTimeSession = savedChangeObject.pnfTimeSession;
        CalculationMethod savedCalculationMethod = savedChangeObject.calculationMethod;
        Period savedPnFBasePeriod = savedChangeObject.pnfBasePeriod;
        Period savedRenkoNLineBreakKagiTimeSession = savedChangeObject.renkoNLineBreakKagiTimeSession;
        CreationPoint savedCreationPoint = savedChangeObject.creationPoint;
        Period savedRenkoNLineBreakKagiBasePeriod = savedChangeObject.renkoNLineBreakKagiBasePeriod;
        
        // The tick-bars input data combo holds only TICKS_ONLY and is disabled, so it always shows
        // that one value; it still takes part in the snapshot comparison.
        cmbTickBarsInputData = new CommonComboBox<PeriodSettingsInputData>(new PeriodSettingsInputData[] {PeriodSettingsInputData.TICKS_ONLY});
        cmbTickBarsInputData.setSelectedItem(PeriodSettingsInputData.TICKS_ONLY);
        cmbTickBarsInputData.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbTickBarsInputData.setEnabled(false);
        cmbTickBarsInputData.setRenderer(new CalculationSettingsCmbRenderer<PeriodSettingsInputData>());

        // Each of the four base-period combos offers just the feed's default base period and
        // Period.INFINITY.
        cmbTickBarsBasePeriod = new CommonComboBox<Period>(new Period[]{IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY});
        cmbTickBarsBasePeriod.setSelectedItem(savedTickBarsBasePeriod);
        cmbTickBarsBasePeriod.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbTickBarsBasePeriod.setRenderer(new CalculationSettingsCmbRenderer<Period>());
        
        cmbRangeBarsInputData = new CommonComboBox<PeriodSettingsInputData>(PeriodSettingsInputData.values());
        cmbRangeBarsInputData.setSelectedItem(savedRangeBarsInputData);
        cmbRangeBarsInputData.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbRangeBarsInputData.setRenderer(new CalculationSettingsCmbRenderer<PeriodSettingsInputData>());
        // This listener is added after the saved item is selected, so the initial selection does
        // not call enableDisableInterpolation while cmbInterpolateFrom and cmbInterpolationMethod
        // are still null; it reacts only to later user changes.
        cmbRangeBarsInputData.addItemListener(new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    enableDisableInterpolation();
                }
            }
        });

        // ONE_MIN and ONE_HOUR are the only periods offered; getDataInterpolationDescriptor maps
        // ONE_MIN to the one-minute descriptors and anything else to the one-hour ones.
        cmbInterpolateFrom = new CommonComboBox<Period>(new Period[]{Period.ONE_MIN, Period.ONE_HOUR});
        cmbInterpolateFrom.setSelectedItem(savedInterpolateFrom);
        cmbInterpolateFrom.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbInterpolateFrom.setRenderer(new CalculationSettingsCmbRenderer<Period>());
        
        cmbInterpolationMethod = new CommonComboBox<InterpolationMethod>(InterpolationMethod.values());
        cmbInterpolationMethod.setSelectedItem(savedInterpolationMethod);
        cmbInterpolationMethod.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbInterpolationMethod.setRenderer(new CalculationSettingsCmbRenderer<InterpolationMethod>());
        
        cmbRangeBarsBasePeriod = new CommonComboBox<Period>(new Period[]{IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY});
        cmbRangeBarsBasePeriod.setSelectedItem(savedRangeBarsBasePeriod);
        cmbRangeBarsBasePeriod.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbRangeBarsBasePeriod.setRenderer(new CalculationSettingsCmbRenderer<Period>());
        
        // The selection model shared by the combo and its renderer does not hold the user's
        // choice; its selected indices mark which time-session items are enabled, as computed by
        // updateListSelectionForTimeSessionCmb.
        pnfTimeSessionSelectionModel = new DefaultListSelectionModel();
        pnfTimeSessionCellRenderer = new EnableDisableCmbRenderer<Period>(pnfTimeSessionSelectionModel);
        pnfTimeSessionCellRenderer.setEnableDisableAllowed(true);

        // The combo starts with no items and is filled below from the change listener's current
        // time sessions.
        cmbPnFTimeSession = new TimeSessionEDComboBox(new Period[0], pnfTimeSessionSelectionModel);
        cmbPnFTimeSession.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbPnFTimeSession.setEnableDisableAllowed(true);
        cmbPnFTimeSession.setRenderer(pnfTimeSessionCellRenderer);
        
        // Whenever the listener reports new periods, the lambda ignores both arguments and
        // recomputes the enabled marks from the combo's items as they are at that moment.
        pnfTimeSessionChangeListener = new TimeSessionChangeListener(cmbPnFTimeSession,
                (timePeriods, curSelIdx) -> updateListSelectionForTimeSessionCmb(cmbPnFTimeSession, pnfTimeSessionSelectionModel));
        List<Period> pnfTimeSessions = pnfTimeSessionChangeListener.getTimeSessions();
        
        // A null list leaves the combo empty; the index lookup below then finds nothing and no
        // item is selected.
        if(pnfTimeSessions != null) {
            for(Period p: pnfTimeSessions) {
                cmbPnFTimeSession.addItem(p);
            }
        }
        // The saved session is matched by interval rather than equals, so any item whose
        // getInterval equals the saved period's counts as the same session; -1 means no match and
        // the combo keeps its default selection.
        int pnfTimeSessionIdx = getIdxOfEquivalentTimeAggrPeriod(savedPnFTimeSession, cmbPnFTimeSession);
        if(pnfTimeSessionIdx >= 0) {
            cmbPnFTimeSession.setSelectedIndex(pnfTimeSessionIdx);
        }
        
        // The listener is registered with the storage only after the combo has its initial items
        // and selection.
        settingsStorage.addTimeSessionChangeListener(pnfTimeSessionChangeListener);
        // Added after the saved index is selected and before cmbCalculationMethod exists, so the
        // initial selection cannot call enableDisableCalculationMethod on a null combo; the
        // enabled state is set once at the end instead.
        cmbPnFTimeSession.addItemListener(new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    enableDisableCalculationMethod();
                }
            }
        });
        
        cmbCalculationMethod = new CommonComboBox<CalculationMethod>(CalculationMethod.values());
        cmbCalculationMethod.setSelectedItem(savedCalculationMethod);
        cmbCalculationMethod.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbCalculationMethod.setRenderer(new CalculationSettingsCmbRenderer<CalculationMethod>());
        
        cmbPnFBasePeriod = new CommonComboBox<Period>(new Period[]{IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY});
        cmbPnFBasePeriod.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbPnFBasePeriod.setRenderer(new CalculationSettingsCmbRenderer<Period>());
        // The listener is added before the saved base period is selected, so a saved value that
        // differs from the combo's first item already adjusts the time-session combo during
        // construction.
        cmbPnFBasePeriod.addItemListener(new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // Disabling items is allowed only while the default base period is selected;
                    // the combo and its renderer get the same flag. After switching to INFINITY
                    // the flag is false, so updateListSelectionForTimeSessionCmb keeps the current
                    // index even if it is unmarked, instead of falling back to index 0.
                    cmbPnFTimeSession.setEnableDisableAllowed(IFeedDescriptor.DEFAULT_BASE_PERIOD.equals((Period)e.getItem()));
                    pnfTimeSessionCellRenderer.setEnableDisableAllowed(IFeedDescriptor.DEFAULT_BASE_PERIOD.equals((Period)e.getItem()));
                    updateListSelectionForTimeSessionCmb(cmbPnFTimeSession, pnfTimeSessionSelectionModel);
                }
            }
        });
        // Selecting here, after the listener exists, is what applies the flag and the marks for
        // the saved base period.
        cmbPnFBasePeriod.setSelectedItem(savedPnFBasePeriod);
        
        // The renko, line break and kagi time-session combo is set up in the same order as the
        // point and figure one, with its own selection model, renderer and change listener.
        renkoNLineBreakKagiTimeSessionSelectionModel = new DefaultListSelectionModel();
        renkoNLineBreakKagiTimeSessionCellRenderer = new EnableDisableCmbRenderer<Period>(renkoNLineBreakKagiTimeSessionSelectionModel);
        renkoNLineBreakKagiTimeSessionCellRenderer.setEnableDisableAllowed(true);

        cmbRenkoNLineBreakKagiTimeSession = new TimeSessionEDComboBox(new Period[0], renkoNLineBreakKagiTimeSessionSelectionModel);
        cmbRenkoNLineBreakKagiTimeSession.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbRenkoNLineBreakKagiTimeSession.setEnableDisableAllowed(true);
        cmbRenkoNLineBreakKagiTimeSession.setRenderer(renkoNLineBreakKagiTimeSessionCellRenderer);
        
        // As with point and figure, the callback's arguments are unused; it recomputes the enabled
        // marks from the combo's current items.
        renkoNLineBreakKagiTimeSessionChangeListener = new TimeSessionChangeListener(cmbRenkoNLineBreakKagiTimeSession,
                (timePeriods, curSelIdx) -> updateListSelectionForTimeSessionCmb(cmbRenkoNLineBreakKagiTimeSession, renkoNLineBreakKagiTimeSessionSelectionModel));
        List<Period> renkoNLineBreakKagiTimeSessions = renkoNLineBreakKagiTimeSessionChangeListener.getTimeSessions();
        
        if(renkoNLineBreakKagiTimeSessions != null) {
            for(Period p: renkoNLineBreakKagiTimeSessions) {
                cmbRenkoNLineBreakKagiTimeSession.addItem(p);
            }
        }
        // Matching by interval as above; when no item matches, nothing is selected here.
        int renkoNLineBreakKagiTimeSessionIdx = getIdxOfEquivalentTimeAggrPeriod(savedRenkoNLineBreakKagiTimeSession, cmbRenkoNLineBreakKagiTimeSession);
        if(renkoNLineBreakKagiTimeSessionIdx >= 0) {
            cmbRenkoNLineBreakKagiTimeSession.setSelectedIndex(renkoNLineBreakKagiTimeSessionIdx);
        }
        
        settingsStorage.addTimeSessionChangeListener(renkoNLineBreakKagiTimeSessionChangeListener);
        // Added after the initial index is set, because cmbCreationPoint is created only below and
        // enableDisableCreationPoint reads it.
        cmbRenkoNLineBreakKagiTimeSession.addItemListener(new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    enableDisableCreationPoint();
                }
            }
        });
        
        cmbCreationPoint = new CommonComboBox<CreationPoint>(CreationPoint.values());
        cmbCreationPoint.setSelectedItem(savedCreationPoint);
        cmbCreationPoint.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbCreationPoint.setRenderer(new CalculationSettingsCmbRenderer<CreationPoint>());
        
        cmbRenkoNLineBreakKagiBasePeriod = new CommonComboBox<Period>(new Period[]{IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY});
        cmbRenkoNLineBreakKagiBasePeriod.setAllSizes(new Dimension(COMBOBOX_WIDTH, COMBOBOX_HEIGHT));
        cmbRenkoNLineBreakKagiBasePeriod.setRenderer(new CalculationSettingsCmbRenderer<Period>());
        // The same flag and mark recomputation as for the point and figure base period, applied to
        // the renko, line break and kagi time-session combo and its renderer.
        cmbRenkoNLineBreakKagiBasePeriod.addItemListener(new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    cmbRenkoNLineBreakKagiTimeSession.setEnableDisableAllowed(IFeedDescriptor.DEFAULT_BASE_PERIOD.equals((Period)e.getItem()));
                    renkoNLineBreakKagiTimeSessionCellRenderer.setEnableDisableAllowed(IFeedDescriptor.DEFAULT_BASE_PERIOD.equals((Period)e.getItem()));
                    updateListSelectionForTimeSessionCmb(cmbRenkoNLineBreakKagiTimeSession, renkoNLineBreakKagiTimeSessionSelectionModel);
                }
            }
        });
        cmbRenkoNLineBreakKagiBasePeriod.setSelectedItem(savedRenkoNLineBreakKagiBasePeriod);
        
        // Now that all combos exist, the dependent combos get enabled states matching the initial
        // selections, since the item listeners above fire only on later changes.
        enableDisableInterpolation();
        enableDisableCalculationMethod();
        enableDisableCreationPoint();

        // Only SELECTED events are handled, so a selection change, which also fires a DESELECTED
        // event for the old item, is counted once. The flag is recomputed from scratch each time,
        // so choosing the saved value again clears it.
        ItemListener changeListener = new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    boolean result = areSettingsChanged();
                    outerTabbedPanel.setCalculationSettingsChanged(result);
                    outerTabbedPanel.settingsChanged();
                }
            }
        };
        
        // The shared listener is attached last, so none of the initial selections made above mark
        // the panel as changed.
        cmbTickBarsInputData.addItemListener(changeListener);
        cmbTickBarsBasePeriod.addItemListener(changeListener);
        cmbRangeBarsInputData.addItemListener(changeListener);
        cmbInterpolateFrom.addItemListener(changeListener);
        cmbInterpolationMethod.addItemListener(changeListener);
        cmbRangeBarsBasePeriod.addItemListener(changeListener);
        cmbPnFTimeSession.addItemListener(changeListener);
        cmbCalculationMethod.addItemListener(changeListener);
        cmbPnFBasePeriod.addItemListener(changeListener);
        cmbRenkoNLineBreakKagiTimeSession.addItemListener(changeListener);
        cmbCreationPoint.addItemListener(changeListener);
        cmbRenkoNLineBreakKagiBasePeriod.addItemListener(changeListener);
    }

    /**
     * Enables or disables the interpolation combo boxes
     * according to the range-bars input data.
     */
    private void enableDisableInterpolation() {
        // A null selection matches neither constant and therefore leaves both interpolation combos
        // enabled; only the DEFAULT and TICKS_ONLY input data disable them.
        PeriodSettingsInputData selectedRangeBarsInputData = (PeriodSettingsInputData)cmbRangeBarsInputData.getSelectedItem();
        if(PeriodSettingsInputData.DEFAULT.equals(selectedRangeBarsInputData) || PeriodSettingsInputData.TICKS_ONLY.equals(selectedRangeBarsInputData)) {
            cmbInterpolateFrom.setEnabled(false);
            cmbInterpolationMethod.setEnabled(false);
        } else {
            cmbInterpolateFrom.setEnabled(true);
            cmbInterpolationMethod.setEnabled(true);
        }
    }
    
    /**
     * Enables or disables the calculation method depending on whether
     * the point and figure time session is set to tick.
     */
    private void enableDisableCalculationMethod() {
        // Only a TICK session disables the calculation method; any other period, or no selection
        // on an empty combo, leaves it enabled.
        Period selectedPnFTimeSession = (Period)cmbPnFTimeSession.getSelectedItem();
        if(Period.TICK.equals(selectedPnFTimeSession)) {
            cmbCalculationMethod.setEnabled(false);
        } else {
            cmbCalculationMethod.setEnabled(true);
        }
    }
    
    /**
     * Enables or disables the creation point depending on whether
     * the renko, line break or kagi time session is set to tick.
     */
    private void enableDisableCreationPoint() {
        // Same rule as for point and figure: only a TICK session disables the creation point
        // combo, and a null selection keeps it enabled.
        Period selectedRenkoNLineBreakKagiTimeSession = (Period)cmbRenkoNLineBreakKagiTimeSession.getSelectedItem();
        if(Period.TICK.equals(selectedRenkoNLineBreakKagiTimeSession)) {
            cmbCreationPoint.setEnabled(false);
        } else {
            cmbCreationPoint.setEnabled(true);
        }
    }
    
    /**
     * Updates the list selection for the time session combo box.
     * After the update is complete the selected index gets also changed,
     * so that the list selection model gets refreshed.
     * 
     * @param cmbTimeSession The combo box that is updated
     * @param listSelectionModel The list selection model
     */
    private void updateListSelectionForTimeSessionCmb(TimeSessionEDComboBox cmbTimeSession, ListSelectionModel listSelectionModel) {
        // The items are copied in combo order so that list indices match combo indices in the
        // selection model.
        List<Period> periodsInOrder = new ArrayList<Period>();
        for(int x=0; x < cmbTimeSession.getItemCount(); x++){
            periodsInOrder.add(cmbTimeSession.getItemAt(x));
        }
        // Remember the current selected index
        int selectedIndex = cmbTimeSession.getSelectedIndex();
        // Clear the current selection of the list selection model, as we now will get to handle a new one
        listSelectionModel.clearSelection();
        // -1 means no run of enabled items is open; otherwise startIdx holds the first index of
        // the current run.
        int startIdx = -1;
        /*
         * The tick period and every period up to daily are marked as selectable
         * in the list selection model, the remaining periods are left unselected.
         */
        for(int x=0; x < periodsInOrder.size(); x++){
            // Each item either extends the open run (TICK, or an interval not longer than DAILY's)
            // or, if longer, closes it; TICK is tested first, so its own interval is never
            // compared with DAILY's.
            Period period = periodsInOrder.get(x);
            if(Period.TICK.equals(period)){
                // tick is selectable
                if(startIdx == -1) {
                    startIdx = x;
                }
            } else if(Period.DAILY.getInterval() >= period.getInterval()){
                // time periods up to daily are selectable
                if(startIdx == -1) {
                    startIdx = x;
                }
            }else{
                // Example: for items TICK, A, C, D where A and D have intervals at most DAILY's
                // and C a longer one, index 2 closes the run 0..1 and index 3 opens a new one, so
                // the marks become 0, 1 and 3.
                if(startIdx != -1){
                    listSelectionModel.addSelectionInterval(startIdx, x-1);
                    // Initialize the start index to -1 (so that we can recognize the next start index)
                    startIdx = -1;
                }
            }
        }
        // A run still open after the loop reaches the last item; in the example above this adds
        // the interval 3..3.
        if(startIdx >= 0){
            listSelectionModel.addSelectionInterval(startIdx, periodsInOrder.size()-1);
        }
        // When the old index was -1 or is now unmarked and disabling is allowed, the combo moves
        // to index 0. Otherwise the same index is selected again so the combo picks up the new
        // marks, even if it is an unmarked item.
        if(cmbTimeSession.isDisableAllowed() && !listSelectionModel.isSelectedIndex(selectedIndex)){
            // We don't want to re-select a disabled index, so the first item is selected instead
            cmbTimeSession.setSelectedIndex(0);
        }else{
            // Now execute the selection again, so that the model knows which items are disabled
            cmbTimeSession.setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Updates the available periods by passing the time periods to the periodsChanged
     * method of the point and figure and the renko, line break or kagi time session change listener.
     * 
     * @param jfPeriods The JForexPeriods list that gets used to gather the available periods
     */
    public void updateAvailablePeriods(List<JForexPeriod> jfPeriods) {
        // Both listeners are created in initComboBoxes during construction; until then the call
        // does nothing.
        if(pnfTimeSessionChangeListener != null && renkoNLineBreakKagiTimeSessionChangeListener != null) {
            // One filtered list is passed to both listeners, so both time-session combos see the
            // same periods.
            List<Period> timePeriods = extractTimePeriods(jfPeriods);
            pnfTimeSessionChangeListener.periodsChanged(timePeriods);
            renkoNLineBreakKagiTimeSessionChangeListener.periodsChanged(timePeriods);
        }
    }
    
    /**
     * Extracts the instances of <code>{@link Period}</code> class from the list
     * by keeping only ticks and time-aggregation periods. The remaining periods
     * are time(-aggregation) periods and tick period.
     * 
     * @param jfPeriods The list of JForexPeriods
     * @return List of remaining periods
     */
    private List<Period> extractTimePeriods(List<JForexPeriod> jfPeriods) {
        List<Period> result = new ArrayList<Period>();
        // Only tick and time-aggregation entries are kept; other data types are dropped.
        for (JForexPeriod jfPeriod : jfPeriods) {
            if (DataType.TICKS.equals(jfPeriod.getDataType()) || DataType.TIME_PERIOD_AGGREGATION.equals(jfPeriod.getDataType())) {
                Period pp = jfPeriod.getPeriod();
                // A tick entry without a period is stored as Period.TICK, so it can be listed and
                // matched like any other period.
                if(pp == null) {
                    pp = Period.TICK;
                }
                // Duplicates are removed by equals and the first occurrence keeps its place.
                // Example: tick with null period, ONE_MIN, another null tick and one entry of
                // another type give the list TICK, ONE_MIN.
                if(!result.contains(pp)) {
                    result.add(pp);
                }
            }
        }
        return result;
    }
    
    /**
     * Checks, if the current settings differ from the saved settings.
     * 
     * @return <code>true</code> if the current settings differ, <code>false</code> otherwise.
     */
    private boolean areSettingsChanged() {
        // A copy is edited so that the shared saved snapshot keeps its stored values for later
        // comparisons and for resetFields.
        ChangeObject savedSettingsObjectClone = getOrCreateSavedChangeObject().clone();
        
        // Values which are disabled are replaced in the clone object with the currently
        // selected values, so that they are not taken into account in the comparison.
        // For the range-bars input data
        PeriodSettingsInputData rangeBarsInputData = (PeriodSettingsInputData)cmbRangeBarsInputData.getSelectedItem();
        // For disabled fields the copy takes the currently shown values, so those fields always
        // compare equal. Example: saved method CLOSE_TICK, input data DEFAULT and the combo
        // showing another method still counts as unchanged.
        if(PeriodSettingsInputData.DEFAULT.equals(rangeBarsInputData) || PeriodSettingsInputData.TICKS_ONLY.equals(rangeBarsInputData)) {
            savedSettingsObjectClone.interpolateFrom = (Period)cmbInterpolateFrom.getSelectedItem();
            savedSettingsObjectClone.interpolationMethod = (InterpolationMethod)cmbInterpolationMethod.getSelectedItem();
        }
        
        // For the point and figure calculation method
        Period pnfTimeSession = (Period)cmbPnFTimeSession.getSelectedItem();
        // The calculation method is ignored in the same way while the point and figure session is
        // TICK, which is exactly when its combo is disabled.
        if(Period.TICK.equals(pnfTimeSession)) {
            savedSettingsObjectClone.calculationMethod = (CalculationMethod)cmbCalculationMethod.getSelectedItem();
        }
        
        // For the renko, line break or kagi creation point
        Period renkoNLineBreakKagiTimeSession = (Period)cmbRenkoNLineBreakKagiTimeSession.getSelectedItem();
        // Likewise the creation point is ignored while the renko, line break or kagi session is
        // TICK.
        if(Period.TICK.equals(renkoNLineBreakKagiTimeSession)) {
            savedSettingsObjectClone.creationPoint = (CreationPoint)cmbCreationPoint.getSelectedItem();
        }
        
        ChangeObject currentSettingsObject = constructCurrentChangeObject();
        
        // ChangeObject.equals compares all eleven fields and the enclosing panel, so any
        // difference in an enabled field reports a change.
        return !savedSettingsObjectClone.equals(currentSettingsObject);
    }
    
    /**
     * Resets all the fields back to the saved settings.
     */
    @Override
    public void resetFields() {
        // Each selection below that differs from the current one fires the shared change listener,
        // which recomputes the change flag as the fields go back.
        cmbTickBarsBasePeriod.setSelectedItem(savedChangeObject.tickBarsBasePeriod);
        cmbRangeBarsInputData.setSelectedItem(savedChangeObject.rangeBarsInputData);
        // interpolateFrom
        if((savedChangeObject.interpolateFrom == null || Period.TICK.equals(savedChangeObject.interpolateFrom)) && cmbInterpolateFrom.getItemCount() > 0) {
            // The combo only offers ONE_MIN and ONE_HOUR, so a null or TICK saved value falls back
            // to the first item, ONE_MIN, instead of a value that is not in the list.
            cmbInterpolateFrom.setSelectedIndex(0);
        } else {
            cmbInterpolateFrom.setSelectedItem(savedChangeObject.interpolateFrom);
        }
        if(savedChangeObject.interpolationMethod == null && cmbInterpolationMethod.getItemCount() > 0) {
            // A null saved method selects the first interpolation method in the combo rather than
            // leaving the combo as it was.
            cmbInterpolationMethod.setSelectedIndex(0);
        } else {
            cmbInterpolationMethod.setSelectedItem(savedChangeObject.interpolationMethod);
        }
        cmbRangeBarsBasePeriod.setSelectedItem(savedChangeObject.rangeBarsBasePeriod);
        
        // Sessions are restored by interval, as in construction; with no matching item the current
        // selection stays.
        int timeSessionPeriodIdxInCmb = getIdxOfEquivalentTimeAggrPeriod(savedChangeObject.pnfTimeSession, cmbPnFTimeSession);
        if(timeSessionPeriodIdxInCmb >= 0) {
            cmbPnFTimeSession.setSelectedIndex(timeSessionPeriodIdxInCmb);
        }
        // The session is restored first, so its item listener has already set the calculation
        // method combo's enabled state for the restored session.
        cmbCalculationMethod.setSelectedItem(savedChangeObject.calculationMethod);
        // If this changes the base period, its listener recomputes the time-session marks and may
        // move an unmarked restored session to index 0.
        cmbPnFBasePeriod.setSelectedItem(savedChangeObject.pnfBasePeriod);
        
        timeSessionPeriodIdxInCmb = getIdxOfEquivalentTimeAggrPeriod(savedChangeObject.renkoNLineBreakKagiTimeSession, cmbRenkoNLineBreakKagiTimeSession);
        if(timeSessionPeriodIdxInCmb >= 0) {
            cmbRenkoNLineBreakKagiTimeSession.setSelectedIndex(timeSessionPeriodIdxInCmb);
        }
        cmbCreationPoint.setSelectedItem(savedChangeObject.creationPoint);
        cmbRenkoNLineBreakKagiBasePeriod.setSelectedItem(savedChangeObject.renkoNLineBreakKagiBasePeriod);
    }
    
    /**
     * Retrieves the index of an equivalent time-aggregation period (a period with the same interval).
     * 
     * @param timeSession The time session to compare to
     * @param cmb The combo box whose elements should be checked
     * @return index or <tt>-1</tt> if not found
     */
    private int getIdxOfEquivalentTimeAggrPeriod(Period timeSession, TimeSessionEDComboBox cmb) {
        // The first item with an equal interval wins. Example: a saved period whose interval
        // equals that of the item at index 2 returns 2 even if the two objects are not equal.
        for(int x=0; x < cmb.getItemCount(); x++) {
            Period itemAt = (Period)cmb.getItemAt(x);
            // Null entries are skipped; the saved period's interval is read once per item, so
            // timeSession must be non-null.
            if(itemAt != null && itemAt.getInterval() == timeSession.getInterval()) {
                return x;
            }
        }
        return -1;
    }
    
    /**
     * For this specific settings panel there is no verification needed,
     * so it always returns successful verification.
     * 
     * @return <code>true</code>
     */
    @Override
    public boolean verifySettings() {
        // This panel has no invalid combinations to check: every combo only offers fixed values.
        return true;
    }

    /**
     * Apply the settings to the client settings storage and to the charts themselves.
     */
    @Override
    public void applySettings() {
        // The outer panel's flag, last set by the change listener or resetToDefaults, decides
        // whether anything is written at all.
        if(outerTabbedPanel.isCalculationSettingsChanged()) {
            ChangeObject currentChangeObject = constructCurrentChangeObject();
            Map<Option, Object> settingsMap = new HashMap<Option, Object>();
            settingsMap.put(Option.TICK_BARS_BASE_PERIOD, currentChangeObject.tickBarsBasePeriod);
            DataInterpolationDescriptor interpolationDescriptor = null;
            // DEFAULT and TICKS_ONLY map to fixed descriptors; any other input data derives the
            // descriptor from the interpolation period and method, which are only enabled for
            // those choices.
            if(PeriodSettingsInputData.DEFAULT.equals(currentChangeObject.rangeBarsInputData)) {
                interpolationDescriptor = DataInterpolationDescriptor.DEFAULT;
            } else if(PeriodSettingsInputData.TICKS_ONLY.equals(currentChangeObject.rangeBarsInputData)) {
                interpolationDescriptor = DataInterpolationDescriptor.ALL_TICKS;
            } else {
                interpolationDescriptor = getDataInterpolationDescriptor(currentChangeObject.interpolateFrom, currentChangeObject.interpolationMethod);
            }
            // The input data is stored next to the derived descriptor, so both the user's choice
            // and its resulting descriptor are saved.
            settingsMap.put(Option.RANGE_BARS_INPUT_DATA, currentChangeObject.rangeBarsInputData);
            settingsMap.put(Option.DATA_INTERPOLATION_DESCRIPTOR, interpolationDescriptor);
            settingsMap.put(Option.RANGE_BARS_BASE_PERIOD, currentChangeObject.rangeBarsBasePeriod);
            settingsMap.put(Option.PNF_TIME_SESSION, currentChangeObject.pnfTimeSession);
            settingsMap.put(Option.PNF_CALCULATION_METHOD, currentChangeObject.calculationMethod);
            settingsMap.put(Option.PNF_BASE_PERIOD, currentChangeObject.pnfBasePeriod);
            settingsMap.put(Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION, currentChangeObject.renkoNLineBreakKagiTimeSession);
            settingsMap.put(Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT, currentChangeObject.creationPoint);
            settingsMap.put(Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD, currentChangeObject.renkoNLineBreakKagiBasePeriod);
            
            // The whole map is saved and the charts reloaded first; only then is each option also
            // written as text to the client settings storage.
            PreferencesStorage.savePeriodSettingsOptionsAndReloadCharts(settingsMap);
            
            // Save every option into the settings storage
            for(Entry<Option, Object> entry : settingsMap.entrySet()) {
                // Each entry is converted to text by apply, so period options use the Option
                // conversion and other values their string form.
                apply(entry.getKey(), entry.getValue());
            }
            // The new state of the settings is saved
            savedChangeObject = currentChangeObject.clone();
        }
    }
    
    /**
     * Saves the new setting into the client settings storage.
     * 
     * @param option The option
     * @param value The value
     */
    private void apply(Option option, Object value) {
        String text = "null";
        // Period options go through Option.convertPeriodToString; other values use String.valueOf,
        // which gives "null" for null and toString otherwise, so enums are stored as their names
        // unless overridden.
        if(option.isPeriodOption()) {
            text = Option.convertPeriodToString((Period)value);
        } else {
            text = String.valueOf(value);
        }
        // The storage receives the option with its text value; the typed values were already
        // handed over through PreferencesStorage.
        settingsStorage.save(option, text);
    }
    
    /**
     * Retrieves the data interpolation descriptor for the specified interpolate from period and interpolation method.
     * 
     * @param interpolateFromPeriod The <code>{@link Period}</code> to interpolate from.
     * @param interpolationMethod The <code>{@link InterpolationMethod}</code>
     * @return Data interpolation descriptor object
     */
    private DataInterpolationDescriptor getDataInterpolationDescriptor(Period interpolateFromPeriod, InterpolationMethod interpolationMethod) {
        // Each method has a one-minute and a one-hour descriptor. Example: FOUR_TICKS with
        // ONE_HOUR selected yields ONE_HOUR_FOUR_TICKS, and with ONE_MIN yields
        // ONE_MIN_FOUR_TICKS.
        switch (interpolationMethod) {
            case CLOSE_TICK: {
                // Any period other than ONE_MIN, including null, gives the one-hour variant.
                if(Period.ONE_MIN.equals(interpolateFromPeriod)) {
                    return DataInterpolationDescriptor.ONE_MIN_CLOSE_TICK;
                } else {
                    return DataInterpolationDescriptor.ONE_HOUR_CLOSE_TICK;
                }
            }
            case CUBIC_SPLINE: {
                if(Period.ONE_MIN.equals(interpolateFromPeriod)) {
                    return DataInterpolationDescriptor.ONE_MIN_CUBIC_SPLINE;
                } else {
                    return DataInterpolationDescriptor.ONE_HOUR_CUBIC_SPLINE;
                }
            }
            case FOUR_TICKS: {
                if(Period.ONE_MIN.equals(interpolateFromPeriod)) {
                    return DataInterpolationDescriptor.ONE_MIN_FOUR_TICKS;
                } else {
                    return DataInterpolationDescriptor.ONE_HOUR_FOUR_TICKS;
                }
            }
            case OPEN_TICK: {
                if(Period.ONE_MIN.equals(interpolateFromPeriod)) {
                    return DataInterpolationDescriptor.ONE_MIN_OPEN_TICK;
                } else {
                    return DataInterpolationDescriptor.ONE_HOUR_OPEN_TICK;
                }
            }
            // A method not named above yields null, and that null is what applySettings stores as
            // the descriptor.
            default:
                return null;
        }
    }
    
    /**
     * Sets all the fields to their default values.
     */
    @Override
    public void resetToDefaults() {
        // Get all the default values
        Period defaultTickBarsBasePeriod = (Period)getDefaultValue(Option.TICK_BARS_BASE_PERIOD);
        // Defaults come from the statically imported ChartSettings.getDefaultValue, in the same
        // option order used by getOrCreateSavedChangeObject.
        PeriodSettingsInputData defaultRangeBarsInputData = (PeriodSettingsInputData)getDefaultValue(Option.RANGE_BARS_INPUT_DATA);
        DataInterpolationDescriptor defaultInterpolationDescriptor = (DataInterpolationDescriptor)getDefaultValue(Option.DATA_INTERPOLATION_DESCRIPTOR);
        // The interpolate-from period and method are derived from the default descriptor in the
        // same way as from the saved one, with null passed for both arguments.
        Period defaultInterpolateFrom = defaultInterpolationDescriptor.getInterpolateFromPeriod(null, null);
        InterpolationMethod defaultInterpolationMethod = defaultInterpolationDescriptor.getInterpolationMethod();
        
        Period defaultRangeBarsBasePeriod = (Period)getDefaultValue(Option.RANGE_BARS_BASE_PERIOD);
        Period defaultPnFTimeSession = (Period)getDefaultValue(Option.PNF_TIME_SESSION);
        CalculationMethod defaultCalculationMethod = (CalculationMethod)getDefaultValue(Option.PNF_CALCULATION_METHOD);
        Period defaultPnFBasePeriod = (Period)getDefaultValue(Option.PNF_BASE_PERIOD);
        Period defaultRenkoNLineBreakKagiTimeSession = (Period)getDefaultValue(Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION);
        CreationPoint defaultCreationPoint = (CreationPoint)getDefaultValue(Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT);
        Period defaultRenkoNLineBreakKagiBasePeriod = (Period)getDefaultValue(Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD);

        // Set all values to their defaults
        cmbTickBarsBasePeriod.setSelectedItem(defaultTickBarsBasePeriod);
        // Setting the input data first fires its listener, so the interpolation combos are enabled
        // or disabled before their values are set.
        cmbRangeBarsInputData.setSelectedItem(defaultRangeBarsInputData);
        // interpolateFrom
        if((defaultInterpolateFrom == null || Period.TICK.equals(defaultInterpolateFrom)) && cmbInterpolateFrom.getItemCount() > 0) {
            // Same fallback as resetFields: a null or TICK default selects ONE_MIN, the first
            // item.
            cmbInterpolateFrom.setSelectedIndex(0);
        } else {
            cmbInterpolateFrom.setSelectedItem(defaultInterpolateFrom);
        }
        if(defaultInterpolationMethod == null && cmbInterpolationMethod.getItemCount() > 0) {
            // A null default method selects the first interpolation method.
            cmbInterpolationMethod.setSelectedIndex(0);
        } else {
            cmbInterpolationMethod.setSelectedItem(defaultInterpolationMethod);
        }
        cmbRangeBarsBasePeriod.setSelectedItem(defaultRangeBarsBasePeriod);
        // Unlike resetFields, the time sessions are selected by equals rather than by interval, so
        // a default that equals no item in the list may leave the selection unchanged.
        cmbPnFTimeSession.setSelectedItem(defaultPnFTimeSession);
        cmbCalculationMethod.setSelectedItem(defaultCalculationMethod);
        cmbPnFBasePeriod.setSelectedItem(defaultPnFBasePeriod);
        cmbRenkoNLineBreakKagiTimeSession.setSelectedItem(defaultRenkoNLineBreakKagiTimeSession);
        cmbCreationPoint.setSelectedItem(defaultCreationPoint);
        cmbRenkoNLineBreakKagiBasePeriod.setSelectedItem(defaultRenkoNLineBreakKagiBasePeriod);
        
        // Dropping the snapshot makes the next getOrCreateSavedChangeObject rebuild it from
        // ChartSettings.getOrDefault, so the comparison below is between the defaults now shown
        // and the stored settings.
        savedChangeObject = null;

        // The flag is computed once more after the snapshot is rebuilt, because the change events
        // above compared against the old snapshot.
        boolean result = areSettingsChanged();
        outerTabbedPanel.setCalculationSettingsChanged(result);
        outerTabbedPanel.settingsChanged();
    }
    
    /**
     * Constructs a new change object with the values from ChartSettings, if the current
     * saved change object is null. Otherwise returns the already saved change object.
     * 
     * @return The saved change object
     */
    private ChangeObject getOrCreateSavedChangeObject() {
        // The snapshot is built lazily and reused until resetToDefaults clears it or applySettings
        // replaces it.
        if(savedChangeObject == null) {
            Period savedTickBarsBasePeriod = (Period)ChartSettings.getOrDefault(Option.TICK_BARS_BASE_PERIOD);
            PeriodSettingsInputData savedRangeBarsInputData = (PeriodSettingsInputData)ChartSettings.getOrDefault(Option.RANGE_BARS_INPUT_DATA);
            DataInterpolationDescriptor interpolationDescriptor = (DataInterpolationDescriptor)ChartSettings.getOrDefault(Option.DATA_INTERPOLATION_DESCRIPTOR);
            // The saved descriptor is split into the two values the combos show; the same null
            // arguments are used as in resetToDefaults.
            Period savedInterpolateFrom = interpolationDescriptor.getInterpolateFromPeriod(null, null);
            InterpolationMethod savedInterpolationMethod = interpolationDescriptor.getInterpolationMethod();
            Period savedRangeBarsBasePeriod = (Period)ChartSettings.getOrDefault(Option.RANGE_BARS_BASE_PERIOD);
            Period savedPnFTimeSession = (Period)ChartSettings.getOrDefault(Option.PNF_TIME_SESSION);
            CalculationMethod savedCalculationMethod = (CalculationMethod)ChartSettings.getOrDefault(Option.PNF_CALCULATION_METHOD);
            Period savedPnFBasePeriod = (Period)ChartSettings.getOrDefault(Option.PNF_BASE_PERIOD);
            Period savedRenkoNLineBreakKagiTimeSession = (Period)ChartSettings.getOrDefault(Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION);
            CreationPoint savedCreationPoint = (CreationPoint)ChartSettings.getOrDefault(Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT);
            Period savedRenkoNLineBreakKagiBasePeriod = (Period)ChartSettings.getOrDefault(Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD);
            
            // Argument order must match the ChangeObject constructor exactly, since all fields are
            // Period or enum values and several share the Period type.
            savedChangeObject = new ChangeObject(savedTickBarsBasePeriod, savedRangeBarsInputData, savedInterpolateFrom,
                    savedInterpolationMethod, savedRangeBarsBasePeriod, savedPnFTimeSession, savedCalculationMethod,
                    savedPnFBasePeriod, savedRenkoNLineBreakKagiTimeSession, savedCreationPoint, savedRenkoNLineBreakKagiBasePeriod);
        }
        return savedChangeObject;
    }
    
    /**
     * Constructs the current change object out of the currently selected
     * options in the corresponding combo boxes in the settings panel
     * 
     * @return The new change object
     */
    private ChangeObject constructCurrentChangeObject() {
        // Every value is read straight from the combos, including disabled ones;
        // areSettingsChanged is what neutralises disabled fields.
        Period currentTickBarsBasePeriod = (Period)cmbTickBarsBasePeriod.getSelectedItem();
        PeriodSettingsInputData currentRangeBarsInputData = (PeriodSettingsInputData)cmbRangeBarsInputData.getSelectedItem();
        Period currentInterpolateFrom = (Period)cmbInterpolateFrom.getSelectedItem();
        InterpolationMethod currentInterpolationMethod = (InterpolationMethod)cmbInterpolationMethod.getSelectedItem();
        Period currentRangeBarsBasePeriod = (Period)cmbRangeBarsBasePeriod.getSelectedItem();
        Period currentPnFTimeSession = (Period)cmbPnFTimeSession.getSelectedItem();
        CalculationMethod currentCalculationMethod = (CalculationMethod)cmbCalculationMethod.getSelectedItem();
        Period currentPnFBasePeriod = (Period)cmbPnFBasePeriod.getSelectedItem();
        Period currentRenkoNLineBreakKagiTimeSession = (Period)cmbRenkoNLineBreakKagiTimeSession.getSelectedItem();
        CreationPoint currentCreationPoint = (CreationPoint)cmbCreationPoint.getSelectedItem();
        Period currentRenkoNLineBreakKagiBasePeriod = (Period)cmbRenkoNLineBreakKagiBasePeriod.getSelectedItem();
        
        // Same argument order as in getOrCreateSavedChangeObject, so equals compares each field
        // with its counterpart.
        ChangeObject currentChangeObject = new ChangeObject(currentTickBarsBasePeriod, currentRangeBarsInputData, currentInterpolateFrom,
                currentInterpolationMethod, currentRangeBarsBasePeriod, currentPnFTimeSession, currentCalculationMethod,
                currentPnFBasePeriod, currentRenkoNLineBreakKagiTimeSession, currentCreationPoint, currentRenkoNLineBreakKagiBasePeriod);
        
        return currentChangeObject;
    }
    
    /**
     * Change object class.
     * Used to compare the current value of the settings with the previous saved values.
     */
    private class ChangeObject {

        /**
         * The eleven fields mirror the eleven editable combos, one each; the tick-bars input data
         * is not stored, since its combo is fixed.
         */
        private Period tickBarsBasePeriod;
        private PeriodSettingsInputData rangeBarsInputData;
        private Period interpolateFrom;
        private InterpolationMethod interpolationMethod;
        private Period rangeBarsBasePeriod;
        private Period pnfTimeSession;
        private CalculationMethod calculationMethod;
        private Period pnfBasePeriod;
        private Period renkoNLineBreakKagiTimeSession;
        private CreationPoint creationPoint;
        private Period renkoNLineBreakKagiBasePeriod;

        
        /**
         * All values are stored as given, null included; equals and hashCode treat null fields
         * explicitly.
         */
        public ChangeObject(Period tickBarsBasePeriod, PeriodSettingsInputData rangeBarsInputData, Period interpolateFrom, InterpolationMethod interpolationMethod,
                Period rangeBarsBasePeriod, Period pnfTimeSession, CalculationMethod calculationMethod, Period pnfBasePeriod, 
                Period renkoNLineBreakKagiTimeSession, CreationPoint creationPoint, Period renkoNLineBreakKagiBasePeriod) {
            this.tickBarsBasePeriod = tickBarsBasePeriod;
            this.rangeBarsInputData = rangeBarsInputData;
            this.interpolateFrom = interpolateFrom;
            this.interpolationMethod = interpolationMethod;
            this.rangeBarsBasePeriod = rangeBarsBasePeriod;
            this.pnfTimeSession = pnfTimeSession;
            this.calculationMethod = calculationMethod;
            this.pnfBasePeriod = pnfBasePeriod;
            this.renkoNLineBreakKagiTimeSession = renkoNLineBreakKagiTimeSession;
            this.creationPoint = creationPoint;
            this.renkoNLineBreakKagiBasePeriod = renkoNLineBreakKagiBasePeriod;
        }
        
        @Override
        public ChangeObject clone() {
            // A shallow copy: the new object refers to the same Period and enum instances, which
            // is enough because fields are only ever replaced, never changed in place.
            return new ChangeObject(tickBarsBasePeriod, rangeBarsInputData, interpolateFrom, interpolationMethod, rangeBarsBasePeriod,
                    pnfTimeSession, calculationMethod, pnfBasePeriod, renkoNLineBreakKagiTimeSession, creationPoint, renkoNLineBreakKagiBasePeriod);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // The enclosing panel is part of the hash, matching equals, which requires both
            // objects to belong to the same panel.
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((tickBarsBasePeriod == null) ? 0 : tickBarsBasePeriod.hashCode());
            result = prime * result + ((rangeBarsInputData == null) ? 0 : rangeBarsInputData.hashCode());
            result = prime * result + ((interpolateFrom == null) ? 0 : interpolateFrom.hashCode());
            result = prime * result + ((interpolationMethod == null) ? 0 : interpolationMethod.hashCode());
            result = prime * result + ((rangeBarsBasePeriod == null) ? 0 : rangeBarsBasePeriod.hashCode());
            result = prime * result + ((pnfTimeSession == null) ? 0 : pnfTimeSession.hashCode());
            result = prime * result + ((calculationMethod == null) ? 0 : calculationMethod.hashCode());
            result = prime * result + ((pnfBasePeriod == null) ? 0 : pnfBasePeriod.hashCode());
            result = prime * result + ((renkoNLineBreakKagiTimeSession == null) ? 0 : renkoNLineBreakKagiTimeSession.hashCode());
            result = prime * result + ((creationPoint == null) ? 0 : creationPoint.hashCode());
            result = prime * result + ((renkoNLineBreakKagiBasePeriod == null) ? 0 : renkoNLineBreakKagiBasePeriod.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ChangeObject other = (ChangeObject) obj;
            // Objects from different panels are never equal, even with identical values.
            if (!getOuterType().equals(other.getOuterType())) {
                return false;
            }
            if (tickBarsBasePeriod == null) {
                if (other.tickBarsBasePeriod != null) {
                    return false;
                }
            } else if (!tickBarsBasePeriod.equals(other.tickBarsBasePeriod)) {
                return false;
            }
            // Enum fields are compared by identity, which for enum constants is equivalent to
            // equals and also handles null.
            if (rangeBarsInputData != other.rangeBarsInputData) {
                return false;
            }
            if (interpolateFrom == null) {
                if (other.interpolateFrom != null) {
                    return false;
                }
            } else if (!interpolateFrom.equals(other.interpolateFrom)) {
                return false;
            }
            if (interpolationMethod != other.interpolationMethod) {
                return false;
            }
            if (rangeBarsBasePeriod == null) {
                if (other.rangeBarsBasePeriod != null) {
                    return false;
                }
            } else if (!rangeBarsBasePeriod.equals(other.rangeBarsBasePeriod)) {
                return false;
            }
            if (pnfTimeSession == null) {
                if (other.pnfTimeSession != null) {
                    return false;
                }
            } else if (!pnfTimeSession.equals(other.pnfTimeSession)) {
                return false;
            }
            if (calculationMethod != other.calculationMethod) {
                return false;
            }
            if (pnfBasePeriod == null) {
                if (other.pnfBasePeriod != null) {
                    return false;
                }
            } else if (!pnfBasePeriod.equals(other.pnfBasePeriod)) {
                return false;
            }
            if (renkoNLineBreakKagiTimeSession == null) {
                if (other.renkoNLineBreakKagiTimeSession != null) {
                    return false;
                }
            } else if (!renkoNLineBreakKagiTimeSession.equals(other.renkoNLineBreakKagiTimeSession)) {
                return false;
            }
            if (creationPoint != other.creationPoint) {
                return false;
            }
            if (renkoNLineBreakKagiBasePeriod == null) {
                if (other.renkoNLineBreakKagiBasePeriod != null) {
                    return false;
                }
            } else if (!renkoNLineBreakKagiBasePeriod.equals(other.renkoNLineBreakKagiBasePeriod)) {
                return false;
            }
            return true;
        }

        /**
         * Gives equals and hashCode access to the enclosing panel instance that created this
         * object.
         */
        private CalculationSettingsPanel getOuterType() {
            return CalculationSettingsPanel.this;
        }
    }
    
}
