/*
 * Shows three bordered groups of combo boxes for tick bars, PnF/range and Renko calculation
 * settings, and tracks whether the user's choices differ from the saved chart settings. The saved
 * values are read once from ChartSettings into a ChangeObject snapshot, and the combos start with
 * those selections. Every selection in any combo builds a ChangeObject from the combos, compares
 * it with the snapshot and passes the result to the outer PeriodSettingsPanel. applySettings
 * writes the chosen values to ChartSettings and to ClientSettingsStorage, then makes them the new
 * snapshot. The constructor must set settingsStorage before init runs, because building the combos
 * registers a listener with that storage.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.api.system.ITesterClient.InterpolationMethod;
import com.dalralix.charts.settings.ChartSettings;
import com.dalralix.charts.settings.ChartSettings.Option;
import com.dalralix.charts.settings.ChartSettings.PeriodSettingsIputData;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.JRoundedBorder;
import com.dalralix.dds2.greed.gui.component.export.historicaldata.CommonRenderer;
import com.dalralix.dds2.greed.gui.component.export.historicaldata.CustomComboBox;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodSettingsPanel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.RenkoSessionChangeListener;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class is responsible for the component/tab for period settings in custom
 * period tab of application settings UI.
 */
public class CalculationSettingsPanel extends AbstractSettingsPanel
{

    private final String title;

    /**
     * Frame that owns this panel; the constructor also passes it to the superclass.
     */
    protected final SettingsTabbedFrame parent;

    private JComboBox cmbInputDataTicks;

    private JComboBox cmbBasePeriodTicks;

    /**
     * Input-data choice for PnF/range; its selection decides whether the two interpolation combos
     * below are enabled and which DataInterpolationDescriptor applySettings saves.
     */
    private JComboBox cmbInputDataPnfRange;

    private JComboBox cmbInterpolateFromPnfRange;

    private JComboBox cmbInterpolationMethodPnfRange;

    private JComboBox cmbBasePeriodPnfRange;

    /**
     * Starts with no items; its list comes from a RenkoSessionChangeListener registered with
     * settingsStorage in initComboBoxes, and a TICK selection disables cmbRenkoCreationPoint.
     */
    private JComboBox cmbRenkoSession;

    private JComboBox cmbRenkoCreationPoint;

    private JComboBox cmbBasePeriodRenko;

    /**
     * Receives the changed flag from ChangeListenerImpl and resetToDefaults; applySettings reads
     * that flag back to decide whether anything needs saving.
     */
    private PeriodSettingsPanel outerTabbedPanel;

    /**
     * Taken from GreedContext in the constructor; initComboBoxes uses it to register the Renko
     * session listener.
     */
    private ClientSettingsStorage settingsStorage;

    /**
     * Snapshot of the last saved settings, created lazily by getOrCreateSavedChangeObject,
     * replaced after a save and set to null by resetToDefaults; resetFields reads it directly and
     * relies on initComboBoxes having created it.
     */
    private ChangeObject savedChangeObject;

    /**
     * Pixel width shared by every label and combo box; the height is fixed at 22 in
     * setComponentsSize and initComboBoxes.
     */
    private static final int lblWidth = 120;

    public CalculationSettingsPanel(String title, SettingsTabbedFrame parent, PeriodSettingsPanel outerTabbedPanel)
    {
        super(parent);
        this.title = title;
        this.parent = parent;
        this.outerTabbedPanel = outerTabbedPanel;
        // Fetched before init() because initComboBoxes calls addRenkoSessionChangeListener on it.
        this.settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // Builds the whole UI here, so the panel is complete once the constructor returns.
        init();
    }

    /**
     * Stacks the tick, PnF/range and Renko groups in rows 0, 1 and 2 of one column, each filling
     * its cell.
     */
    private void init()
    {
        setLayout(new GridBagLayout());
        // Must run before the compose methods, which place the combo fields and would otherwise
        // add nulls to the panels.
        initComboBoxes();
        GridBagConstraints con = new GridBagConstraints();
        GridBagLayoutHelper.add(0, 0, 1, 1, 1, con, this, composeTicksPanel());
        GridBagLayoutHelper.add(0, 1, 1, 1, 1, con, this, composePnfRangePanel());
        GridBagLayoutHelper.add(0, 2, 1, 1, 1, con, this, composeRenkoPanel());
    }

    /**
     * Lays out a three-column grid: right-aligned labels in column 0, fixed-size combos in column
     * 1, and glue in column 2 with the largest horizontal weight, which takes the spare width so
     * labels and combos stay packed on the left.
     */
    private JPanel composeRenkoPanel()
    {
        JPanel renkoPanel = new JPanel(new GridBagLayout());
        GridBagConstraints con = new GridBagConstraints();
        // Top and right insets of 5 separate rows and columns; the same constraints object is
        // reused for every cell.
        con.insets.top = 5;
        con.insets.right = 5;

        JLabel lblRenkoSession = new JLocalizableLabel("preferences.periodsettings.renko.sessionlength");
        JLabel lblRenkoPoint = new JLocalizableLabel("preferences.periodsettings.renko.price.point");
        JLabel lblRenkoBasePeriod = new JLocalizableLabel("label.base.period");

        setComponentsSize(lblRenkoSession, lblWidth);
        setComponentsSize(lblRenkoPoint, lblWidth);
        setComponentsSize(lblRenkoBasePeriod, lblWidth);

        lblRenkoSession.setHorizontalAlignment(JLabel.RIGHT);
        lblRenkoPoint.setHorizontalAlignment(JLabel.RIGHT);
        lblRenkoBasePeriod.setHorizontalAlignment(JLabel.RIGHT);

        // The border title is a localization key that JLocalizableRoundedBorder resolves.
        renkoPanel.setBorder(createRoundedBorder("custom.renko.calcsettings"));

        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, renkoPanel, lblRenkoSession);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, renkoPanel, lblRenkoPoint);
        GridBagLayoutHelper.add(0, 2, 0.1, 0, GridBagConstraints.HORIZONTAL, con, renkoPanel, lblRenkoBasePeriod);

        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, renkoPanel, cmbRenkoSession);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, renkoPanel, cmbRenkoCreationPoint);
        GridBagLayoutHelper.add(1, 2, 0, 0, GridBagConstraints.NONE, con, renkoPanel, cmbBasePeriodRenko);

        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, renkoPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, renkoPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 2, 1, 0, GridBagConstraints.HORIZONTAL, con, renkoPanel, Box.createHorizontalGlue());

        return renkoPanel;
    }

    /**
     * Same three-column layout as the Renko group, with four rows: input data, interpolate-from,
     * interpolation method and base period.
     */
    private JPanel composePnfRangePanel()
    {
        JPanel pnfRangePanel = new JPanel(new GridBagLayout());
        GridBagConstraints con = new GridBagConstraints();
        con.insets.top = 5;
        con.insets.right = 5;

        JLabel lblPnfRangeInputData = new JLocalizableLabel("preferences.periodsettings.inputdata");
        JLabel lblPnfRangeInterpolateFrom = new JLocalizableLabel("preferences.periodsettings.pnfrange.inerpolation.from");
        JLabel lblPnfRangeInterpolationMethod = new JLocalizableLabel("preferences.periodsettings.pnfrange.inerpolation.method");
        JLabel lblPnfRangeBasePeriod = new JLocalizableLabel("label.base.period");

        setComponentsSize(lblPnfRangeInputData, lblWidth);
        setComponentsSize(lblPnfRangeInterpolateFrom, lblWidth);
        setComponentsSize(lblPnfRangeInterpolationMethod, lblWidth);
        setComponentsSize(lblPnfRangeBasePeriod, lblWidth);

        lblPnfRangeInputData.setHorizontalAlignment(JLabel.RIGHT);
        lblPnfRangeInterpolateFrom.setHorizontalAlignment(JLabel.RIGHT);
        lblPnfRangeInterpolationMethod.setHorizontalAlignment(JLabel.RIGHT);
        lblPnfRangeBasePeriod.setHorizontalAlignment(JLabel.RIGHT);

        pnfRangePanel.setBorder(createRoundedBorder("custom.pnfrange.calcsettings"));

        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, lblPnfRangeInputData);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, lblPnfRangeInterpolateFrom);
        GridBagLayoutHelper.add(0, 2, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, lblPnfRangeInterpolationMethod);
        GridBagLayoutHelper.add(0, 3, 0.1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, lblPnfRangeBasePeriod);

        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, pnfRangePanel, cmbInputDataPnfRange);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, pnfRangePanel, cmbInterpolateFromPnfRange);
        GridBagLayoutHelper.add(1, 2, 0, 0, GridBagConstraints.NONE, con, pnfRangePanel, cmbInterpolationMethodPnfRange);
        GridBagLayoutHelper.add(1, 3, 0, 0, GridBagConstraints.NONE, con, pnfRangePanel, cmbBasePeriodPnfRange);

        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 2, 1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 3, 1, 0, GridBagConstraints.HORIZONTAL, con, pnfRangePanel, Box.createHorizontalGlue());

        return pnfRangePanel;
    }

    /**
     * Same three-column layout with two rows: the fixed tick-only input data and the base period.
     */
    private JPanel composeTicksPanel()
    {
        JPanel ticksPanel = new JPanel(new GridBagLayout());
        GridBagConstraints con = new GridBagConstraints();
        con.insets.top = 5;
        con.insets.right = 5;

        JLabel lblTicksInputData = new JLocalizableLabel("preferences.periodsettings.inputdata");
        JLabel lblTicksBasePeriod = new JLocalizableLabel("label.base.period");

        setComponentsSize(lblTicksInputData, lblWidth);
        setComponentsSize(lblTicksBasePeriod, lblWidth);
        
        lblTicksInputData.setHorizontalAlignment(JLabel.RIGHT);
        lblTicksBasePeriod.setHorizontalAlignment(JLabel.RIGHT);

        ticksPanel.setBorder(createRoundedBorder("custom.tickbars.calcsettings"));

        GridBagLayoutHelper.add(0, 0, 0.1, 0, GridBagConstraints.HORIZONTAL, con, ticksPanel, lblTicksInputData);
        GridBagLayoutHelper.add(0, 1, 0.1, 0, GridBagConstraints.HORIZONTAL, con, ticksPanel, lblTicksBasePeriod);

        GridBagLayoutHelper.add(1, 0, 0, 0, GridBagConstraints.NONE, con, ticksPanel, cmbInputDataTicks);
        GridBagLayoutHelper.add(1, 1, 0, 0, GridBagConstraints.NONE, con, ticksPanel, cmbBasePeriodTicks);

        GridBagLayoutHelper.add(2, 0, 1, 0, GridBagConstraints.HORIZONTAL, con, ticksPanel, Box.createHorizontalGlue());
        GridBagLayoutHelper.add(2, 1, 1, 0, GridBagConstraints.HORIZONTAL, con, ticksPanel, Box.createHorizontalGlue());

        return ticksPanel;
    }

    /**
     * Sets minimum, maximum and preferred sizes to the same width by 22, so GridBagLayout can
     * neither stretch nor shrink the component.
     */
    private void setComponentsSize(JComponent component, int width)
    {

        component.setMinimumSize(new Dimension(width, 22));
        component.setMaximumSize(new Dimension(width, 22));
        component.setPreferredSize(new Dimension(width, 22));
    }

    /**
     * Creates the nine combos with the snapshot values preselected, loads the Renko session list,
     * sets the enabled state and only then attaches ChangeListenerImpl, so selections made while
     * building do not reach outerTabbedPanel.
     */
    private void initComboBoxes()
    {

        // This local shadows the field of the same name; getOrCreateSavedChangeObject still stores
        // the snapshot in the field.
        ChangeObject savedChangeObject = getOrCreateSavedChangeObject();
        Period savedTickBarBasePeriod = savedChangeObject.tickBarBasePeriod;
        Period savedRenkoBasePeriod = savedChangeObject.renkoBasePeriod;
        Period savedPnFRangeBasePeriod = savedChangeObject.pnFRangeBasePeriod;
        PeriodSettingsIputData savedPnfRangeInputData = savedChangeObject.pnfRangeInputData;
        Period savedPnfRangeInterpolateFrom = savedChangeObject.pnfRangeInterpolateFrom;
        InterpolationMethod savedPnfRangeInterpolationMethod = savedChangeObject.pnfRangeInterpolationMethod;
        Period savedRenkoSession = savedChangeObject.renkoSession;
        RenkoCreationPoint savedRenkoCreationPoint = savedChangeObject.renkoCreationPoint;

        // Combos use the label width so the label and combo columns line up across all three
        // groups.
        int cmbWidth = lblWidth;
        int cmbHeight = 22;

        // tick bars
        cmbInputDataTicks = new CustomComboBox(new PeriodSettingsIputData[]
            { PeriodSettingsIputData.TICKS_ONLY }, PeriodSettingsIputData.TICKS_ONLY, cmbWidth, cmbHeight);
        // Offers only TICKS_ONLY and is disabled, so tick-bar input data is shown but cannot be
        // changed.
        cmbInputDataTicks.setEnabled(false);
        cmbInputDataTicks.setRenderer(new CommonRenderer());

        // Base period choice is limited to the feed default base period or Period.INFINITY; the
        // same two options appear for PnF/range and Renko.
        cmbBasePeriodTicks = new CustomComboBox(new Period[]
            { IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY }, savedTickBarBasePeriod, cmbWidth, cmbHeight);
        cmbBasePeriodTicks.setRenderer(new CommonRenderer());

        // pnf range
        cmbInputDataPnfRange = new CustomComboBox(PeriodSettingsIputData.values(), savedPnfRangeInputData, cmbWidth, cmbHeight);
        cmbInputDataPnfRange.addItemListener(new PnfRangeItemListener());
        cmbInputDataPnfRange.setRenderer(new CommonRenderer());

        // Only ONE_MIN and ONE_HOUR are offered, matching the two branches of
        // getDataInterpolationDescriptor.
        cmbInterpolateFromPnfRange = new CustomComboBox(new Period[]
            { Period.ONE_MIN, Period.ONE_HOUR }, savedPnfRangeInterpolateFrom, cmbWidth, cmbHeight);

        cmbInterpolationMethodPnfRange = new CustomComboBox(InterpolationMethod.values(), savedPnfRangeInterpolationMethod, cmbWidth, cmbHeight);
        cmbInterpolationMethodPnfRange.setRenderer(new CommonRenderer());

        cmbBasePeriodPnfRange = new CustomComboBox(new Period[]
            { IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY }, savedPnFRangeBasePeriod, cmbWidth, cmbHeight);
        cmbBasePeriodPnfRange.setRenderer(new CommonRenderer());

        // renko
        cmbRenkoSession = new CustomComboBox(new Period[0], savedRenkoSession, cmbWidth, cmbHeight);
        // The listener is given the combo itself and registered with the storage.
        RenkoSessionChangeListener renkoSessionChangeListener = new RenkoSessionChangeListener(cmbRenkoSession);
        settingsStorage.addRenkoSessionChangeListener(renkoSessionChangeListener);
        // The initial session list comes from the listener; a null list leaves the combo empty.
        List<Period> renkoSessions = renkoSessionChangeListener.getRenkoSessions();
        if (renkoSessions != null)
        {
            for (Period p : renkoSessions)
            {
                cmbRenkoSession.addItem(p);
            }
        }
        // Reuses the PnF/range listener because enableDisableComboBoxes also evaluates the Renko
        // session rule.
        cmbRenkoSession.addItemListener(new PnfRangeItemListener());

        cmbRenkoCreationPoint = new CustomComboBox(RenkoCreationPoint.values(), savedRenkoCreationPoint, cmbWidth, cmbHeight);
        cmbRenkoCreationPoint.setRenderer(new CommonRenderer());

        cmbBasePeriodRenko = new CustomComboBox(new Period[]
            { IFeedDescriptor.DEFAULT_BASE_PERIOD, Period.INFINITY }, savedRenkoBasePeriod, cmbWidth, cmbHeight);
        cmbBasePeriodRenko.setRenderer(new CommonRenderer());

        // Applies both enable rules to the initial selections before any user interaction.
        enableDisableComboBoxes();

        // attach change listeners
        ItemListener changeListener = new ChangeListenerImpl();
        cmbBasePeriodPnfRange.addItemListener(changeListener);
        cmbBasePeriodRenko.addItemListener(changeListener);
        cmbBasePeriodTicks.addItemListener(changeListener);
        cmbInputDataPnfRange.addItemListener(changeListener);
        cmbInputDataTicks.addItemListener(changeListener);
        cmbInterpolateFromPnfRange.addItemListener(changeListener);
        cmbInterpolationMethodPnfRange.addItemListener(changeListener);
        cmbRenkoCreationPoint.addItemListener(changeListener);
        cmbRenkoSession.addItemListener(changeListener);
    }

    /**
     * Applies two rules. Interpolate-from and interpolation method are disabled when PnF/range
     * input data is DEFAULT or TICKS_ONLY, and enabled for any other value, including null. The
     * Renko creation point is disabled only when the Renko session is Period.TICK. For example,
     * switching input data from TICKS_ONLY to another value enables both interpolation combos
     * again.
     */
    void enableDisableComboBoxes()
    {
        PeriodSettingsIputData selectedPnfRangeInputData = (PeriodSettingsIputData) cmbInputDataPnfRange.getSelectedItem();
        if (PeriodSettingsIputData.DEFAULT.equals(selectedPnfRangeInputData) || PeriodSettingsIputData.TICKS_ONLY.equals(selectedPnfRangeInputData))
        {
            cmbInterpolateFromPnfRange.setEnabled(false);
            cmbInterpolationMethodPnfRange.setEnabled(false);

        } else
        {
            cmbInterpolateFromPnfRange.setEnabled(true);
            cmbInterpolationMethodPnfRange.setEnabled(true);
        }

        Period selectedRenkoSession = (Period) cmbRenkoSession.getSelectedItem();
        if (Period.TICK.equals(selectedRenkoSession))
        {
            cmbRenkoCreationPoint.setEnabled(false);
        } else
        {
            cmbRenkoCreationPoint.setEnabled(true);
        }
    }

    /**
     * Re-evaluates the enabled state when the PnF/range input data or the Renko session changes.
     * Only SELECTED events are handled, because Swing also fires DESELECTED for the previously
     * selected item.
     */
    private class PnfRangeItemListener implements ItemListener
    {

        @Override
        public void itemStateChanged(ItemEvent e)
        {

            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                enableDisableComboBoxes();
            }

        }
    }

    /**
     * The title is a localization key; the border is built with this panel passed to
     * JLocalizableRoundedBorder.
     */
    protected JRoundedBorder createRoundedBorder(String title)
    {
        return new JLocalizableRoundedBorder(this, title);
    }

    /**
     * Gives callers direct access to the Renko session combo.
     */
    public JComboBox getCmbRenkoSession()
    {
        return cmbRenkoSession;
    }

    /**
     * Compares the snapshot with the current selections but ignores values in disabled combos. It
     * works on a clone, so the cached snapshot is not changed. When input data is DEFAULT or
     * TICKS_ONLY, the clone takes the current interpolate-from and method, so those two fields
     * always match. When the session is TICK, the clone takes the current creation point. For
     * example, if only interpolate-from differs and input data is DEFAULT, the result is false.
     */
    boolean settingsChanged()
    {
        ChangeObject savedSettingsObjectClone = getOrCreateSavedChangeObject().clone();

        PeriodSettingsIputData inputData = (PeriodSettingsIputData) cmbInputDataPnfRange.getSelectedItem();
        if (PeriodSettingsIputData.DEFAULT.equals(inputData) || PeriodSettingsIputData.TICKS_ONLY.equals(inputData))
        {
            // the default values, grey color means that they don't have effect
            savedSettingsObjectClone.pnfRangeInterpolateFrom = (Period) cmbInterpolateFromPnfRange.getSelectedItem();
            savedSettingsObjectClone.pnfRangeInterpolationMethod = (InterpolationMethod) cmbInterpolationMethodPnfRange.getSelectedItem();
        }

        Period renkoSession = (Period) cmbRenkoSession.getSelectedItem();
        if (Period.TICK.equals(renkoSession))
        {
            // grey colour means that they don't have effect
            savedSettingsObjectClone.renkoCreationPoint = (RenkoCreationPoint) cmbRenkoCreationPoint.getSelectedItem();
        }

        // Built after the clone has been adjusted; equals compares all eight fields plus the
        // owning panel.
        ChangeObject currentSettingsObject = constructCurrentChangeObject();

        return !savedSettingsObjectClone.equals(currentSettingsObject);
    }

    /**
     * Value holder for the eight selections on this panel, used both as the saved snapshot and as
     * the current state so that one equals call detects any change.
     */
    private class ChangeObject
    {
        private Period tickBarBasePeriod;
        private Period renkoBasePeriod;
        private Period pnFRangeBasePeriod;
        private PeriodSettingsIputData pnfRangeInputData;
        private Period pnfRangeInterpolateFrom;
        private InterpolationMethod pnfRangeInterpolationMethod;
        private Period renkoSession;
        private RenkoCreationPoint renkoCreationPoint;

        public ChangeObject(Period tickBarBasePeriod, Period renkoBasePeriod, Period pnFRangeBasePeriod, PeriodSettingsIputData pnfRangeInputData,
                Period pnfRangeInterpolateFrom, InterpolationMethod pnfRangeInterpolationMethod, Period renkoSession, RenkoCreationPoint renkoCreationPoint)
        {
            super();
            this.tickBarBasePeriod = tickBarBasePeriod;
            this.renkoBasePeriod = renkoBasePeriod;
            this.pnFRangeBasePeriod = pnFRangeBasePeriod;
            this.pnfRangeInputData = pnfRangeInputData;
            this.pnfRangeInterpolateFrom = pnfRangeInterpolateFrom;
            this.pnfRangeInterpolationMethod = pnfRangeInterpolationMethod;
            this.renkoSession = renkoSession;
            this.renkoCreationPoint = renkoCreationPoint;
        }


        /**
         * Makes a shallow copy by calling the constructor rather than super.clone, so no Cloneable
         * or CloneNotSupportedException is involved; the Period and enum references are shared.
         */
        @Override
        public ChangeObject clone()
        {
           return new ChangeObject(tickBarBasePeriod, renkoBasePeriod, pnFRangeBasePeriod, 
               pnfRangeInputData, pnfRangeInterpolateFrom, pnfRangeInterpolationMethod, 
               renkoSession, renkoCreationPoint);
        }

        /**
         * Uses the usual prime-31 combination over the same fields as equals, including the owning
         * panel, with 0 for null fields, so equal objects hash equally.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((pnFRangeBasePeriod == null) ? 0 : pnFRangeBasePeriod.hashCode());
            result = prime * result + ((pnfRangeInputData == null) ? 0 : pnfRangeInputData.hashCode());
            result = prime * result + ((pnfRangeInterpolateFrom == null) ? 0 : pnfRangeInterpolateFrom.hashCode());
            result = prime * result + ((pnfRangeInterpolationMethod == null) ? 0 : pnfRangeInterpolationMethod.hashCode());
            result = prime * result + ((renkoBasePeriod == null) ? 0 : renkoBasePeriod.hashCode());
            result = prime * result + ((renkoCreationPoint == null) ? 0 : renkoCreationPoint.hashCode());
            result = prime * result + ((renkoSession == null) ? 0 : renkoSession.hashCode());
            result = prime * result + ((tickBarBasePeriod == null) ? 0 : tickBarBasePeriod.hashCode());
            return result;
        }

        /**
         * Two snapshots are equal only if they belong to the same panel instance and all eight
         * fields match. Enum fields are compared by identity, and Period fields with null-safe
         * equals.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            ChangeObject other = (ChangeObject) obj;
            // Snapshots from different panel instances are never equal, even with identical
            // values.
            if (!getOuterType().equals(other.getOuterType())) return false;
            if (pnFRangeBasePeriod == null)
            {
                if (other.pnFRangeBasePeriod != null) return false;
            } else if (!pnFRangeBasePeriod.equals(other.pnFRangeBasePeriod)) return false;
            if (pnfRangeInputData != other.pnfRangeInputData) return false;
            if (pnfRangeInterpolateFrom == null)
            {
                if (other.pnfRangeInterpolateFrom != null) return false;
            } else if (!pnfRangeInterpolateFrom.equals(other.pnfRangeInterpolateFrom)) return false;
            if (pnfRangeInterpolationMethod != other.pnfRangeInterpolationMethod) return false;
            if (renkoBasePeriod == null)
            {
                if (other.renkoBasePeriod != null) return false;
            } else if (!renkoBasePeriod.equals(other.renkoBasePeriod)) return false;
            if (renkoCreationPoint != other.renkoCreationPoint) return false;
            if (renkoSession == null)
            {
                if (other.renkoSession != null) return false;
            } else if (!renkoSession.equals(other.renkoSession)) return false;
            if (tickBarBasePeriod == null)
            {
                if (other.tickBarBasePeriod != null) return false;
            } else if (!tickBarBasePeriod.equals(other.tickBarBasePeriod)) return false;
            return true;
        }

        /**
         * Returns the enclosing panel so equals and hashCode can include it.
         */
        private CalculationSettingsPanel getOuterType()
        {
            return CalculationSettingsPanel.this;
        }
    }

    /**
     * On each new selection, recomputes whether the settings differ from the snapshot, stores that
     * flag in the outer panel and then calls its settingsChanged so it can refresh. DESELECTED
     * events are ignored, so one user change triggers one comparison.
     */
    private class ChangeListenerImpl implements ItemListener
    {

        @Override
        public void itemStateChanged(ItemEvent e)
        {

            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                boolean result = settingsChanged();
                outerTabbedPanel.setCalculationSettingsChanged(result);
                outerTabbedPanel.settingsChanged();
            }
        }
    }

    /**
     * Reads the eight saved values from ChartSettings only when no snapshot is cached, then caches
     * it. Interpolate-from and method come from the saved DataInterpolationDescriptor, with
     * getInterpolateFromPeriod called with two null arguments. The cache lasts until applySettings
     * replaces it or resetToDefaults clears it.
     */
    private ChangeObject getOrCreateSavedChangeObject()
    {
        if (savedChangeObject == null)
        {
            Period savedTickBarBasePeriod = (Period) ChartSettings.get(Option.TICK_BAR_BASE_PERIOD);
            Period savedRenkoBasePeriod = (Period) ChartSettings.get(Option.RENKO_BASE_PERIOD);
            Period savedPnFRangeBasePeriod = (Period) ChartSettings.get(Option.PNF_RANGE_BASE_PERIOD);
            PeriodSettingsIputData savedPnfRangeInputData = (PeriodSettingsIputData) ChartSettings.get(Option.PNF_RANGE_INPUT_DATA);
            DataInterpolationDescriptor interpolationDescriptor = (DataInterpolationDescriptor) ChartSettings.get(Option.DATA_INTERPOLATION_DESCRIPTOR);
            Period savedPnfRangeInterpolateFrom = interpolationDescriptor.getInterpolateFromPeriod(null, null);
            InterpolationMethod savedPnfRangeInterpolationMethod = interpolationDescriptor.getInterpolationMethod();
            Period savedRenkoSession = (Period) ChartSettings.get(Option.RENKO_SESSION);
            RenkoCreationPoint savedRenkoCreationPoint = (RenkoCreationPoint) ChartSettings.get(Option.RENKO_PRICE_POINT);

            savedChangeObject = new ChangeObject(savedTickBarBasePeriod, savedRenkoBasePeriod, savedPnFRangeBasePeriod, savedPnfRangeInputData,
                    savedPnfRangeInterpolateFrom, savedPnfRangeInterpolationMethod, savedRenkoSession, savedRenkoCreationPoint);
        }
        return savedChangeObject;
    }

    /**
     * Reads the current selection of each combo, including disabled ones, into a new ChangeObject.
     */
    private ChangeObject constructCurrentChangeObject()
    {
        Period currentTickBarBasePeriod = (Period) cmbBasePeriodTicks.getSelectedItem();
        Period currentRenkoBasePeriod = (Period) cmbBasePeriodRenko.getSelectedItem();
        Period currentPnFRangeBasePeriod = (Period) cmbBasePeriodPnfRange.getSelectedItem();
        PeriodSettingsIputData currentPnfRangeInputData = (PeriodSettingsIputData) cmbInputDataPnfRange.getSelectedItem();
        Period currentPnfRangeInterpolateFrom = (Period) cmbInterpolateFromPnfRange.getSelectedItem();
        InterpolationMethod currentPnfRangeInterpolationMethod = (InterpolationMethod) cmbInterpolationMethodPnfRange.getSelectedItem();
        Period currentRenkoSession = (Period) cmbRenkoSession.getSelectedItem();
        RenkoCreationPoint currentRenkoCreationPoint = (RenkoCreationPoint) cmbRenkoCreationPoint.getSelectedItem();

        ChangeObject currentChangeObject = new ChangeObject(currentTickBarBasePeriod, currentRenkoBasePeriod, currentPnFRangeBasePeriod, currentPnfRangeInputData,
                currentPnfRangeInterpolateFrom, currentPnfRangeInterpolationMethod, currentRenkoSession, currentRenkoCreationPoint);
        return currentChangeObject;
    }

    /**
     * Nothing to do here; the constructor already builds the UI through init().
     */
    @Override
    protected void build()
    {
    }

    /**
     * Restores every combo to the snapshot values. Each setSelectedItem can fire the item
     * listeners, so the enabled state and the changed flag are recomputed along the way.
     */
    @Override
    public void resetFields()
    {
        cmbBasePeriodTicks.setSelectedItem(savedChangeObject.tickBarBasePeriod);
        cmbBasePeriodRenko.setSelectedItem(savedChangeObject.renkoBasePeriod);
        cmbBasePeriodPnfRange.setSelectedItem(savedChangeObject.pnFRangeBasePeriod);
        cmbInputDataPnfRange.setSelectedItem(savedChangeObject.pnfRangeInputData);

        // The interpolate-from combo only holds ONE_MIN and ONE_HOUR, so a saved null or
        // Period.TICK selects the first item, ONE_MIN, instead; an empty combo falls through to
        // setSelectedItem.
        if ((savedChangeObject.pnfRangeInterpolateFrom == null || Period.TICK.equals(savedChangeObject.pnfRangeInterpolateFrom))
                && cmbInterpolateFromPnfRange.getItemCount() > 0)
        {
            cmbInterpolateFromPnfRange.setSelectedIndex(0);
        } else
        {
            cmbInterpolateFromPnfRange.setSelectedItem(savedChangeObject.pnfRangeInterpolateFrom);
        }

        // A saved null method selects the first InterpolationMethod value when the combo has
        // items.
        if (savedChangeObject.pnfRangeInterpolationMethod == null && cmbInterpolationMethodPnfRange.getItemCount() > 0)
        {
            cmbInterpolationMethodPnfRange.setSelectedIndex(0);
        } else
        {
            cmbInterpolationMethodPnfRange.setSelectedItem(savedChangeObject.pnfRangeInterpolationMethod);
        }

        cmbRenkoSession.setSelectedItem(savedChangeObject.renkoSession);
        cmbRenkoCreationPoint.setSelectedItem(savedChangeObject.renkoCreationPoint);

    }

    /**
     * This panel performs no validation; any combination of selections is accepted.
     */
    @Override
    public boolean verifySettings()
    {
        return true;
    }

    /**
     * Does nothing unless the outer panel's calculation-changed flag is set. Otherwise it collects
     * the eight current selections into an option map. The PnF/range input data is turned into a
     * DataInterpolationDescriptor: DEFAULT maps to DEFAULT, TICKS_ONLY to ALL_TICKS, and any other
     * value is derived from interpolate-from and method. It then saves through ChartSettings,
     * stores each entry in the client storage and makes the current state the new snapshot.
     */
    @Override
    public void applySettings()
    {
        if (!outerTabbedPanel.isCalculationSettingsChanged())
        {
            return;
        }

        ChangeObject currentChangeObject = constructCurrentChangeObject();

        Map<Option, Object> settingsMap = new HashMap<Option, Object>();
        settingsMap.put(Option.TICK_BAR_BASE_PERIOD, currentChangeObject.tickBarBasePeriod);
        settingsMap.put(Option.RENKO_BASE_PERIOD, currentChangeObject.renkoBasePeriod);
        settingsMap.put(Option.PNF_RANGE_BASE_PERIOD, currentChangeObject.pnFRangeBasePeriod);

        PeriodSettingsIputData inputData = currentChangeObject.pnfRangeInputData;
        settingsMap.put(Option.PNF_RANGE_INPUT_DATA, inputData);

        DataInterpolationDescriptor interpolationDescriptor = null;
        if (PeriodSettingsIputData.DEFAULT.equals(inputData))
        {
            interpolationDescriptor = DataInterpolationDescriptor.DEFAULT;
        } else if (PeriodSettingsIputData.TICKS_ONLY.equals(inputData))
        {
            interpolationDescriptor = DataInterpolationDescriptor.ALL_TICKS;
        } else
        {
            Period interpolateFromPeriod = currentChangeObject.pnfRangeInterpolateFrom;
            InterpolationMethod interpolationMethod = currentChangeObject.pnfRangeInterpolationMethod;
            // For example, interpolate-from ONE_HOUR with CUBIC_SPLINE gives
            // ONE_HOUR_CUBIC_SPLINE.
            interpolationDescriptor = getDataInterpolationDescriptor(interpolateFromPeriod, interpolationMethod);
        }
        settingsMap.put(Option.DATA_INTERPOLATION_DESCRIPTOR, interpolationDescriptor);
        settingsMap.put(Option.RENKO_SESSION, currentChangeObject.renkoSession);
        settingsMap.put(Option.RENKO_PRICE_POINT, currentChangeObject.renkoCreationPoint);

        // persists all settings and reloads charts
        ChartSettings.savePeriodSettingsOptionsAndReloadCharts(settingsMap);

        // store each option in the client settings storage
        for (Entry<Option, Object> entry : settingsMap.entrySet())
        {
            // Also writes each option as text to ClientSettingsStorage.
            apply(entry.getKey(), entry.getValue());
        }
        // A copy becomes the snapshot, so later comparisons treat these values as saved.
        savedChangeObject = currentChangeObject.clone();
    }

    /**
     * Converts one option to the text form stored by ClientSettingsStorage. Period options go
     * through Option.convertPeriodToString; everything else uses String.valueOf, so a null value
     * is stored as "null". The storage is looked up again in GreedContext rather than taken from
     * the field.
     */
    private void apply(Option option, Object value)
    {
        String text = "null";
        if (option.isPeriodOption())
        {
            text = Option.convertPeriodToString((Period) value);
        } else
        {
            text = String.valueOf(value);
        }

        ClientSettingsStorage storage = ((ClientSettingsStorage) GreedContext.get("settingsStorage"));
        storage.save(option, text);
    }

    /**
     * Maps a method and source period to one of eight fixed descriptors. Only Period.ONE_MIN
     * selects the one-minute variant; any other period, including null, selects the one-hour
     * variant. A method without a case returns null.
     */
    private DataInterpolationDescriptor getDataInterpolationDescriptor(Period interpolateFromPeriod, InterpolationMethod interpolationMethod)
    {

        switch (interpolationMethod)
        {
        case CLOSE_TICK:
            if (Period.ONE_MIN.equals(interpolateFromPeriod))
            {
                return DataInterpolationDescriptor.ONE_MIN_CLOSE_TICK;
            } else
            {
                return DataInterpolationDescriptor.ONE_HOUR_CLOSE_TICK;
            }

        case CUBIC_SPLINE:
            if (Period.ONE_MIN.equals(interpolateFromPeriod))
            {
                return DataInterpolationDescriptor.ONE_MIN_CUBIC_SPLINE;
            } else
            {
                return DataInterpolationDescriptor.ONE_HOUR_CUBIC_SPLINE;
            }

        case FOUR_TICKS:
            if (Period.ONE_MIN.equals(interpolateFromPeriod))
            {
                return DataInterpolationDescriptor.ONE_MIN_FOUR_TICKS;
            } else
            {
                return DataInterpolationDescriptor.ONE_HOUR_FOUR_TICKS;
            }

        case OPEN_TICK:
            if (Period.ONE_MIN.equals(interpolateFromPeriod))
            {
                return DataInterpolationDescriptor.ONE_MIN_OPEN_TICK;
            } else
            {
                return DataInterpolationDescriptor.ONE_HOUR_OPEN_TICK;
            }

        default:
            return null;
        }
    }

	/**
	 * Selects the ChartSettings default for every combo, using the same fallbacks as resetFields
	 * for interpolate-from and method. It then clears the snapshot and recomputes the changed
	 * flag. Nothing is saved here; applySettings saves the defaults only if they differ from the
	 * stored settings.
	 */
	@Override
	public void resetToDefaults() {
        Period defaultTickBarBasePeriod = (Period) ChartSettings.getDefaultValue(ChartSettings.Option.TICK_BAR_BASE_PERIOD);
        Period defaultRenkoBasePeriod = (Period) ChartSettings.getDefaultValue(ChartSettings.Option.RENKO_BASE_PERIOD);
        Period defaultPnFRangeBasePeriod = (Period) ChartSettings.getDefaultValue(ChartSettings.Option.PNF_RANGE_BASE_PERIOD);

        PeriodSettingsIputData defaultPnfRangeInputData = (PeriodSettingsIputData) ChartSettings.getDefaultValue(ChartSettings.Option.PNF_RANGE_INPUT_DATA);
        DataInterpolationDescriptor defaultInterpolationDescriptor = (DataInterpolationDescriptor) ChartSettings.getDefaultValue(ChartSettings.Option.DATA_INTERPOLATION_DESCRIPTOR);
        Period defaultPnfRangeInterpolateFrom = defaultInterpolationDescriptor.getInterpolateFromPeriod(null, null);
        InterpolationMethod defaultPnfRangeInterpolationMethod = defaultInterpolationDescriptor.getInterpolationMethod();
        Period defaultRenkoSession = (Period) ChartSettings.getDefaultValue(ChartSettings.Option.RENKO_SESSION);
        RenkoCreationPoint defaultRenkoCreationPoint = (RenkoCreationPoint) ChartSettings.getDefaultValue(ChartSettings.Option.RENKO_PRICE_POINT);

        cmbBasePeriodTicks.setSelectedItem(defaultTickBarBasePeriod);
        cmbBasePeriodRenko.setSelectedItem(defaultRenkoBasePeriod);
        cmbBasePeriodPnfRange.setSelectedItem(defaultPnFRangeBasePeriod);
        cmbInputDataPnfRange.setSelectedItem(defaultPnfRangeInputData);

        // A default of null or Period.TICK is not among the combo items, so the first item is
        // selected instead.
        if ((defaultPnfRangeInterpolateFrom == null || Period.TICK.equals(defaultPnfRangeInterpolateFrom))
                && cmbInterpolateFromPnfRange.getItemCount() > 0)
        {
            cmbInterpolateFromPnfRange.setSelectedIndex(0);
        } else
        {
            cmbInterpolateFromPnfRange.setSelectedItem(defaultPnfRangeInterpolateFrom);
        }

        if (defaultPnfRangeInterpolationMethod == null && cmbInterpolationMethodPnfRange.getItemCount() > 0)
        {
            cmbInterpolationMethodPnfRange.setSelectedIndex(0);
        } else
        {
            cmbInterpolationMethodPnfRange.setSelectedItem(defaultPnfRangeInterpolationMethod);
        }

        cmbRenkoSession.setSelectedItem(defaultRenkoSession);
        cmbRenkoCreationPoint.setSelectedItem(defaultRenkoCreationPoint);

        // Clearing the snapshot makes settingsChanged reread the saved values from ChartSettings,
        // so the comparison is between the stored settings and the defaults just selected.
        savedChangeObject = null;
        boolean result = settingsChanged();
        outerTabbedPanel.setCalculationSettingsChanged(result);
        outerTabbedPanel.settingsChanged();	
	}

}
