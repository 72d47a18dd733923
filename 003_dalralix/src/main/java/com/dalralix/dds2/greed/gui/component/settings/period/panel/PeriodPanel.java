/*
 * Swing settings tab that builds a chart period from either time (a unit plus a time frame) or
 * price aggregation (a type, a value and, for point and figure, a reversal amount). getCombosPanel
 * puts two radio buttons, labels and combos into one GroupLayout. The time frame and price value
 * slots hold one combo at a time, and the unit and type listeners swap it with layout.replace for
 * a combo kept per unit or per data type in two lazily built maps. Each combo change ends in
 * doTimeBasedJob or doPriceBasedJob, which turn on the add button from getBtnAdd only for a
 * complete choice. getSelectedPeriod turns that choice into a JForexPeriod, reading base periods
 * and other parameters from ChartSettings, and the reset methods reselect the time radio so the
 * units combo falls back to its tick entry.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import com.dalralix.api.DataType;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.settings.ChartSettings;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodSettingsPanel;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRadioButton;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Implementation of tab panel with settings of Periods for the chart.
 * 
 */
public class PeriodPanel extends AbstractModePanel {

    private static final long serialVersionUID = 1L;

    /* Content elements */
    private JLocalizableRadioButton radioTimePeriods;
    private JLocalizableRadioButton radioPricePeriods;
    private JLocalizableRadioButton radioVolumePeriods;
    
    /**
     * Holds null first, then the units in createTimeUnits order, so index 1 is Millisecond, which
     * the renderer shows as the tick entry.
     */
    private JComboBox cmbTimeUnits;
    /**
     * Refers to the time frame combo now in the layout. The units listener points it at the
     * matching combo of timeFrameCmbMap, and setCmbTimeFrame never sets it to null.
     */
    private JComboBox cmbTimeFrame;
    /**
     * One time frame combo per unit, all built on first use. Each keeps its own selection while
     * swapped out of the layout.
     */
    private Map<Unit, JComboBox> timeFrameCmbMap;
    
    private JComboBox cmbPriceType;
    /**
     * Visible and enabled only while point and figure is the chosen price type.
     */
    private JComboBox cmbPriceReversalAmount;
    /**
     * Price value combo now in the layout: a placeholder until a price type is chosen, then that
     * type's combo from priceValueCmbMap.
     */
    private JComboBox cmbCurrentKeeperForPriceValue;
    /**
     * Created in getCombosPanel. The combo listeners call replace on it, so they depend on the
     * panel having been built first.
     */
    private GroupLayout layout;
    /**
     * One value combo per data type from createDataTypes, built on first use by
     * getPriceBasedValueCmbFromMap.
     */
    private Map <DataType, JComboBox> priceValueCmbMap;

    private JLocalizableLabel lblTimeUnits;
    private JLocalizableLabel lblTimeFrame;
    private JLocalizableLabel lblPriceType;
    private JLocalizableLabel lblPriceValue;
    private JLocalizableLabel lblPriceRevAmount;
    
    /**
     * A single renderer instance, shared by every combo of this panel.
     */
    private DefaultListCellRenderer cellRenderer;
    private JPanel combosPanel;
    /**
     * Keeps the two radio buttons mutually exclusive. resetRadioButtonPeriods clears it directly.
     */
    private ButtonGroup radioGroup;
    private ClientSettingsStorage settingsStorage;
    
    public PeriodPanel(String titleName, List<JForexPeriod> allPeriods, SettingsTabbedFrame callingFrame, PeriodSettingsPanel settingsParentPanel) {
        super(titleName, allPeriods, callingFrame, settingsParentPanel);

        // Fetched once from GreedContext under the key settingsStorage and cast, so a non-null
        // object of another type fails here with ClassCastException.
        this.settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
    }

    @Override
    protected JPanel getLeftPanel() {
        // Hands the combos panel to the base class. It is built on the first call and reused
        // afterwards.
        return getCombosPanel();
    }

    protected JPanel getCombosPanel() {
        // Built once; later calls return the same panel. Order matters inside, because several
        // getters create components and change fields as a side effect.
        if (combosPanel == null) {
            combosPanel = new JPanel();
            combosPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            layout = new GroupLayout(combosPanel);
            combosPanel.setLayout(layout);
            layout.setAutoCreateGaps(true);
            layout.setAutoCreateContainerGaps(true);
            // Because visibility is honored, the hidden reversal amount label and combo take no
            // space, so the price rows close up until point and figure is chosen.
            layout.setHonorsVisibility(true);

            // Creates a placeholder time frame combo. getCmbTimeUnits, reached while the
            // horizontal group is built below, then points cmbTimeFrame at the millisecond combo,
            // and that combo is the one the layout receives.
            getCmbTimeFrame();
            
            // The group is filled before the layout groups are built, so both radios exist and are
            // exclusive from the start.
            radioGroup = new ButtonGroup();
            radioGroup.add(getRadioTimePeriods());
            radioGroup.add(getRadioPricePeriods());
            
            // Horizontally, each radio sits at the leading edge. Its label-and-combo rows follow a
            // fixed 75 pixel gap and are trailing aligned, so labels line up against the fixed 100
            // pixel wide combos.
            layout.setHorizontalGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(getRadioTimePeriods())
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(layout.createSequentialGroup()
                                            .addPreferredGap(ComponentPlacement.RELATED, 75, 75)
                                            .addComponent(getLblTimeUnits())
                                            .addComponent(getCmbTimeUnits()))
                                    .addGroup(layout.createSequentialGroup()
                                            .addComponent(getLblTimeFrame())
                                            .addComponent(getCmbTimeFrame())))
                            .addGap(25, 25, 25)                            
                            .addComponent(getRadioPricePeriods())
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(layout.createSequentialGroup()
                                            .addPreferredGap(ComponentPlacement.RELATED, 75, 75)                                            
                                            .addComponent(getLblPriceType())
                                            .addComponent(getCmbPriceType()))

                                    .addGroup(layout.createSequentialGroup()
                                            .addComponent(getLblPriceValue())
                                            .addComponent(getCmbCurrentPriceValueKeeper()))
                                    .addGroup(layout.createSequentialGroup()
                                            .addComponent(getLblPriceRevAmount())
                                            .addComponent(getCmbPriceReversalAmount())))));
            
            // Vertically, rows follow one another with label and combo on a shared baseline, and a
            // fixed 25 pixel gap separates the time block from the price block. GroupLayout needs
            // each component in both the horizontal and vertical groups to place it.
            layout.setVerticalGroup(layout.createSequentialGroup()
                    .addComponent(getRadioTimePeriods())
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(getLblTimeUnits())
                            .addComponent(getCmbTimeUnits()))
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(getLblTimeFrame())
                            .addComponent(getCmbTimeFrame()))
                    .addGap(25, 25, 25)                    
                    .addComponent(getRadioPricePeriods())
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(getLblPriceType())
                                    .addComponent(getCmbPriceType()))

                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(getLblPriceValue())
                                    .addComponent(getCmbCurrentPriceValueKeeper()))
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(getLblPriceRevAmount())
                            .addComponent(getCmbPriceReversalAmount())));
        }
        return combosPanel;
    }

    
    
    /**
     * The argument is a localization key passed straight to JLocalizableRadioButton, such as
     * label.time.based.periods.
     */
    private JLocalizableRadioButton createRadioButton(String localizedName) {
        JLocalizableRadioButton radio = new JLocalizableRadioButton(localizedName);
        return radio;
    }
    
    /**
     * Take JForex Period from aggregated collection and add in to comboboxes.
     */
    private void fillWithPeriods(JComboBox cmb, Unit unit, int maxUnitCount, boolean forPriceAggregation) {
        // The periods come from Period.generateCompliantPeriods for the unit, with bounds 1 and
        // maxUnitCount, and are added in the order returned.
        List<Period> periods = Period.generateCompliantPeriods(unit, 1, maxUnitCount);
        cmb.removeAllItems();
        // Null at index 0 is the no-choice entry. The renderer shows it as empty text, and
        // doTimeBasedJob and getSelectedPeriod treat it as an incomplete choice.
        cmb.addItem(null);
        
        for (Period p : periods) {
            //For price aggregation, periods valid in EET get the default session period's timezone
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
     * Add hardcoded JForex PriceRanges in comboboxes.
     */
    private void fillWithPriceRanges(JComboBox cmb) {
        // Replaces any earlier content, with null first as the no-choice entry. The same ranges
        // fill the price range, renko and point and figure value combos, each in its own combo
        // instance.
        cmb.removeAllItems();
        cmb.addItem(null);
        
        List<PriceRange> priceRanges = PriceRange.createJForexPriceRanges();
        for (PriceRange pr : priceRanges) {
            cmb.addItem(pr);
        }        
    }
    
    /**
     * Add JForex reversal amounts in to comboboxes.
     */
    private void fillWithReversalAmounts(JComboBox cmb) {
        // Null first, then the amounts from ReversalAmount.createJForexPriceRanges. While the null
        // entry is selected, doPriceBasedJob keeps the add button off for point and figure.
        cmb.removeAllItems();
        cmb.addItem(null);
        
        List<ReversalAmount> reversalAmounts = ReversalAmount.createJForexPriceRanges();
        for (ReversalAmount ra : reversalAmounts) {
            cmb.addItem(ra);
        }        
    }
    
    /**
     * Set required size for combos content objects.
     */
    private void setSize(JComponent component) {
        // Pins preferred, minimum and maximum size to 100 by 22, so GroupLayout cannot stretch or
        // shrink these combos. A swapped-in combo therefore takes the same space as the one it
        // replaces. Null is ignored.
        if (component != null) {
            component.setPreferredSize(new Dimension(100, 22));
            component.setMinimumSize(new Dimension(100, 22));
            component.setMaximumSize(new Dimension(100, 22));
        }
    }
    
    
    private JLocalizableRadioButton getRadioTimePeriods() {
        if (radioTimePeriods == null) {
            radioTimePeriods = createRadioButton("label.time.based.periods");

            radioTimePeriods.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    // Leaving time mode: selecting index 0 (null) fires the units listener, which
                    // swaps in the disabled tick combo and lets doTimeBasedJob turn the add button
                    // off. The units combo is disabled afterwards.
                    if (ItemEvent.DESELECTED == e.getStateChange()) {
                        getCmbTimeUnits().setSelectedIndex(0);
                        getCmbTimeUnits().setEnabled(false);                          
                    } else {
                        // Entering time mode: index 1 is Millisecond, so the units listener shows
                        // the tick combo disabled. doTimeBasedJob then enables the add button at
                        // once, because a tick period needs no time frame.
                        getCmbTimeUnits().setEnabled(radioTimePeriods.isSelected());                            
                        getCmbTimeUnits().setSelectedIndex(1);
                        // At this point cmbTimeFrame refers to the millisecond combo, whose only
                        // entry is null.
                        getCmbTimeFrame().setEnabled(false);
                    }
                }
            });
        }
        return radioTimePeriods;
    }
    
    private JLocalizableRadioButton getRadioPricePeriods() {
        if (radioPricePeriods == null) {
            radioPricePeriods = createRadioButton("label.price.based.periods");

            radioPricePeriods.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (ItemEvent.DESELECTED == e.getStateChange()) {
                        // Index 0 is null, so the type listener hides the reversal row, swaps in
                        // the disabled ticks value combo, and doPriceBasedJob turns the add button
                        // off.
                        getCmbPriceType().setSelectedIndex(0);
                        getCmbPriceType().setEnabled(false);                    
                    } else {
                        // Only the type combo is enabled here. The add button stays off until a
                        // type and a value are picked.
                        getCmbPriceType().setEnabled(true);
                    }
                }
            });
        }
        return radioPricePeriods;
    }
    
    private JComboBox getCmbTimeUnits() {
        if (cmbTimeUnits == null) {
            cmbTimeUnits = new JComboBox();
            // Starts disabled; only selecting the time radio enables it.
            cmbTimeUnits.setEnabled(false);
            setSize(cmbTimeUnits);
            
            cmbTimeUnits.setRenderer(getCellrenderer()); 
            
            cmbTimeUnits.removeAllItems();
            cmbTimeUnits.addItem(null);
            
            for (Unit u : createTimeUnits()) {
                cmbTimeUnits.addItem(u);
            }
        
            cmbTimeUnits.setSelectedIndex(0);
            // Builds every time frame combo and points cmbTimeFrame at the millisecond one before
            // the layout is assembled. The action listener is attached only after the initial
            // selection, so no layout.replace runs while these combos are not yet in the layout.
            setCmbTimeFrame(getTimeFrameCmbFromMap(Unit.Millisecond));
            
            cmbTimeUnits.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (cmbTimeUnits.getSelectedItem() != null) {
                        
                        Unit u = (Unit)cmbTimeUnits.getSelectedItem();
                        
                        // replace must get the combo now in the layout as its old component, so it
                        // runs before setCmbTimeFrame moves the field. GroupLayout throws
                        // IllegalArgumentException for an unmanaged old component. timeFrameCmbMap
                        // was already filled when this combo was created.
                        layout.replace(getCmbTimeFrame(), timeFrameCmbMap.get(u));
                        setCmbTimeFrame(timeFrameCmbMap.get(u));
                        
                        if (getRadioTimePeriods().isSelected()) {
                            // Time frame combos are enabled only in time mode. Millisecond stays
                            // disabled because its combo holds only null, while choosing Hour
                            // enables the hour combo.
                            getTimeFrameCmbFromMap(u).setEnabled(!Unit.Millisecond.equals(u));                
                        }
                    } else {
                        //in case if no unit has been selected, show the tick combo
                        //and disable it
                        layout.replace(getCmbTimeFrame(), getTimeFrameCmbFromMap(Unit.Millisecond));
                        setCmbTimeFrame(getTimeFrameCmbFromMap(Unit.Millisecond));                        
                        getTimeFrameCmbFromMap(Unit.Millisecond).setEnabled(false);
                    }                    
                    
                    // Runs on every change, including the programmatic ones made by the time radio
                    // listener.
                    doTimeBasedJob();
                }
            });
        }
        return cmbTimeUnits;
    }
    
    private JComboBox getCmbPriceType() {
        if (cmbPriceType == null) {
            cmbPriceType = new JComboBox();
            // Starts disabled; only selecting the price radio enables it.
            cmbPriceType.setEnabled(false);
            setSize(cmbPriceType);
            
            cmbPriceType.removeAllItems();
            // Null first, then the types in createDataTypes order, with TICKS last.
            cmbPriceType.addItem(null);
            
            for (DataType dt : createDataTypes()) {
                cmbPriceType.addItem(dt);
            }
            
            cmbPriceType.setRenderer(getCellrenderer());
            
            cmbPriceType.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (cmbPriceType.getSelectedItem() != null) {
                        
                        DataType type = (DataType)cmbPriceType.getSelectedItem();
                        
                        // Each type has its own value combo, so switching to another type and back
                        // keeps the earlier value choice.
                        JComboBox correctBox = getPriceBasedValueCmbFromMap(type);
                        layout.replace(getCmbCurrentPriceValueKeeper(), correctBox);
                        setCmbCurrentPriceValueKeeper(correctBox);
                        correctBox.setEnabled(true);
                        
                        // Only point and figure uses a reversal amount. For other types the row is
                        // hidden and disabled, and its previous selection is kept.
                        if (!DataType.POINT_AND_FIGURE.equals(type)) {
                            getCmbPriceReversalAmount().setVisible(false);
                            getLblPriceRevAmount().setVisible(false);
                            
                            getCmbPriceReversalAmount().setEnabled(false);
                        } else {
                            getCmbPriceReversalAmount().setVisible(true);
                            getLblPriceRevAmount().setVisible(true);
                            
                            getCmbPriceReversalAmount().setEnabled(true);
                        }
                        
                    } else {
                        //nothing selected
                        getCmbPriceReversalAmount().setVisible(false);
                        getLblPriceRevAmount().setVisible(false);
                        
                        getCmbPriceReversalAmount().setEnabled(false);
                        // The ticks combo holds only null, so it serves as the disabled value
                        // placeholder while no type is chosen.
                        JComboBox correctBox = getPriceBasedValueCmbFromMap(DataType.TICKS);
                        correctBox.setSelectedIndex(0);
                        correctBox.setEnabled(false);
                        layout.replace(getCmbCurrentPriceValueKeeper(), correctBox);
                        setCmbCurrentPriceValueKeeper(correctBox);                        
                    }
                    
                    // Recomputes the add button after the value slot has been switched, so it
                    // checks the newly shown combo.
                    doPriceBasedJob();
                }
            });            
        }
        return cmbPriceType;
    }
    
    private JComboBox getCmbTimeFrame() {
        if (cmbTimeFrame == null) {
            // Fallback used until getCmbTimeUnits installs a combo from timeFrameCmbMap: a
            // disabled combo holding only null.
            cmbTimeFrame = new JComboBox();
            cmbTimeFrame.setEnabled(false);
            setSize(cmbTimeFrame);
            cmbTimeFrame.setEnabled(false);
            cmbTimeFrame.addItem(null);
        }
        return cmbTimeFrame;
    }
  
    private JComboBox getCmbPriceReversalAmount() {
        if (cmbPriceReversalAmount == null) {
            cmbPriceReversalAmount = new JComboBox();
            setSize(cmbPriceReversalAmount);
            
            // Filled before the renderer is set; the shared renderer shows each amount by its
            // numeric value.
            fillWithReversalAmounts(cmbPriceReversalAmount);
            cmbPriceReversalAmount.setRenderer(getCellrenderer());
            
            cmbPriceReversalAmount.setEnabled(false);
            // Selection and visibility are set before the listener is attached, so creating the
            // combo does not call doPriceBasedJob.
            cmbPriceReversalAmount.setSelectedIndex(0);
            cmbPriceReversalAmount.setVisible(false);
            
            cmbPriceReversalAmount.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                   // A changed amount can complete or break a point and figure choice.
                   doPriceBasedJob();
                }
            });              
        }
        return cmbPriceReversalAmount;
    }

    private JComboBox getCmbCurrentPriceValueKeeper() {
        if (cmbCurrentKeeperForPriceValue == null) {
            // Placeholder for the value slot until a price type is chosen. It has no listener and
            // stays disabled.
            cmbCurrentKeeperForPriceValue = new JComboBox();
            cmbCurrentKeeperForPriceValue.addItem(null);
            cmbCurrentKeeperForPriceValue.setEnabled(false);
            setSize(cmbCurrentKeeperForPriceValue);
        }
        return cmbCurrentKeeperForPriceValue;
    }    
   
    public JLocalizableLabel getLblTimeUnits() {
        if (lblTimeUnits == null) {
            // Each label takes a localization key rather than display text.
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
    
    public JLocalizableLabel getLblPriceRevAmount() {
        if (lblPriceRevAmount == null) {
            lblPriceRevAmount= new JLocalizableLabel("label.caption.reversal.amount");
            // Hidden at first to match the reversal combo, and shown by the type listener only for
            // point and figure.
            lblPriceRevAmount.setVisible(false);
        }
        return lblPriceRevAmount;
    }
    
    /**
     * Lazily builds one time frame combo per unit and returns the one for the given unit.
     */
    private JComboBox getTimeFrameCmbFromMap(Unit selectedUnit) {
        // All combos are built on the first call, whatever unit is asked for, and never rebuilt. A
        // unit missing from createTimeUnits gives null, which setCmbTimeFrame ignores.
        if (timeFrameCmbMap == null) {
            timeFrameCmbMap = new HashMap<Unit, JComboBox>();
            
            for (Unit u : createTimeUnits()) {
                JComboBox box = new JComboBox();
                setSize(box);
                box.setRenderer(getCellrenderer()); 
                
                // Each unit gets periods from 1 up to its own upper bound.
                switch(u) {
                    case Second: {
                        //59 items, 1 sec - 59 sec 
                        fillWithPeriods(box, u, 59, false);
                        break;
                    }
                    case Minute: {
                        //59 items, 1 min - 59 min
                        fillWithPeriods(box, u, 59, false);
                        break;
                    }
                    case Hour: {
                      //12 items, 1 hour - 12 hours
                        fillWithPeriods(box, u, 12, false);
                        break;
                    }
                    case Day: {
                        //6 items, 1 day - 6 days
                        fillWithPeriods(box, u, 6, false);
                        break;
                    }
                    case Week: {
                        //4 items, 1 week - 4 weeks
                        fillWithPeriods(box, u, 4, false);                        
                        break;
                    }
                    case Month: {
                        //11 items, 1 month - 11 months
                        fillWithPeriods(box, u, 11, false);
                        break;
                    }
                    case Millisecond: {
                        // Ticks have no time frame, so this combo can only show the empty entry.
                        box.addItem(null);
                        break;
                    }
                }
                // Every combo starts on its null entry and disabled. The units listener enables
                // the one it shows, and only in time mode.
                box.setSelectedIndex(0);
                box.setEnabled(false);
                
                box.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // A time frame change completes or clears a time-based choice.
                        doTimeBasedJob();
                    }
                });
                
                timeFrameCmbMap.put(u, box);
            }
            
        }

        return timeFrameCmbMap.get(selectedUnit);
    }
    
    
    private JComboBox getPriceBasedValueCmbFromMap(DataType selectedDataType) {
        if (priceValueCmbMap == null) {
            // All value combos are built on the first call and kept. The three price range types
            // get separate combos with identical content, so each keeps its own selection.
            priceValueCmbMap = new HashMap<DataType, JComboBox>();
            
            for (DataType dt : createDataTypes()) {
                JComboBox box = null;
                switch (dt) {
                    case PRICE_RANGE_AGGREGATION:
                    case RENKO:
                    case POINT_AND_FIGURE: {
                        box = new JComboBox();
                        fillWithPriceRanges(box);
                        break;
                    }
                    case TICK_BAR: {
                        box = new JComboBox();
                        box.addItem(null);
                        // Trade bar sizes come from TickBarSize.JFOREX_TRADE_BAR_SIZES, after the
                        // null entry.
                        for (TickBarSize size : TickBarSize.JFOREX_TRADE_BAR_SIZES) {
                            box.addItem(size);
                        }
                        break;
                    }
                    case TICKS: {
                        box = new JComboBox();
                        // A value combo holding only null: doPriceBasedJob never enables the add
                        // button for TICKS, and getSelectedPeriod has no branch for it.
                        box.addItem(null);
                        break;
                    }                                        
                }
                
                if (box != null) {
                    setSize(box);
                    // Selection, renderer and disabled state are set before the listener is
                    // attached, so this setup does not run doPriceBasedJob.
                    box.setSelectedIndex(0);
                    box.setRenderer(getCellrenderer());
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
    

    private DefaultListCellRenderer getCellrenderer() {
        if (cellRenderer == null) {
            cellRenderer = new DefaultListCellRenderer() {
                private static final long serialVersionUID = 1L;

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // The default renderer is called only for its selection-dependent colors.
                    // Those colors are copied onto a fresh label whose text is chosen below.
                    Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    JLabel label = new JLabel();
                    String text = "";
                    //null == empty 
                    if (value instanceof Period) {
                        Period period = (Period) value;
                        text = ChartsLocalizator.getLocalized(period); 
                    } else if (value instanceof ReversalAmount) {
                        text = String.valueOf(((ReversalAmount) value).getAmount()); 
                    } else if (value instanceof TickBarSize) {
                        text = ChartsLocalizator.getLocalized((TickBarSize) value);  
                    } else if (value instanceof PriceRange) {
                        text = ChartsLocalizator.getLocalized((PriceRange) value);
                    } else if (value instanceof Unit) {
                        text = ((Unit) value).getCompactDescription();  
                        // Millisecond is shown as the localized TICK text, matching
                        // getSelectedPeriod, which turns that unit into a tick period.
                        if ("MilliSec".equals(text)) {
                            text = LocalizationManager.getText("TICK");
                        }
                    } else if (value instanceof DataType) {
                        DataType type = (DataType) value;
                        
                        // TICKS has no case, so it keeps the empty text, as null does.
                        switch (type) {
                            case PRICE_RANGE_AGGREGATION: {
                                text = LocalizationManager.getText("PRICE_RANGE_AGGREGATION");
                                break;
                            }
                            case RENKO: {
                                text = LocalizationManager.getText("RENKO");
                                break;
                            }
                            case POINT_AND_FIGURE: {
                                text = LocalizationManager.getText("label.caption.point.and.figure");                            
                                break;
                            }
                            case TICK_BAR: {
                                text = LocalizationManager.getText("label.caption.trade.bars");
                                break;
                            }                                                        
                        }                    
                    } else if (value instanceof String) {
                        text = (String) value;
                    } else if (value != null) {
                        // Any other non-null value fails rendering with IllegalArgumentException,
                        // so a new item type put in these combos needs its own branch here.
                        throw new IllegalArgumentException("Unknow value type - "  + value);
                    }
                    label.setText(text);
                    // Opaque so the copied background, including the selection highlight, is
                    // painted.
                    label.setOpaque(true);
                    label.setForeground(comp.getForeground());
                    label.setBackground(comp.getBackground());
                    return label;
                }
            };
        }
        return cellRenderer;
    }

    private List<Unit> createTimeUnits() {
        // The order sets the units combo entries after the null entry. The time radio listener
        // picks Millisecond by index 1, so moving it changes what that listener selects.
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
    
    private List<DataType> createDataTypes() {
        // The order sets the price type combo entries and which value combos
        // getPriceBasedValueCmbFromMap builds.
        List<DataType> list = new ArrayList<DataType>();
        
        list.add(DataType.PRICE_RANGE_AGGREGATION);
        list.add(DataType.RENKO);
        list.add(DataType.POINT_AND_FIGURE);
        list.add(DataType.TICK_BAR);
        list.add(DataType.TICKS);
        
        return list;
    }    
    
    private void setCmbTimeFrame(JComboBox newCmbBox) {
        // Null is ignored, so cmbTimeFrame keeps its previous combo when a unit has no entry in
        // timeFrameCmbMap.
        if (newCmbBox == null) {
            return;
        }
        this.cmbTimeFrame = newCmbBox;
    }
    
    private void setCmbCurrentPriceValueKeeper(JComboBox box) {
        // Null is ignored, so the value slot field always refers to some combo in the layout.
        if (box != null) {
            this.cmbCurrentKeeperForPriceValue = box;
        }
    }  
   
    @Override
    public JForexPeriod getSelectedPeriod() {
        // Stays null when no radio is selected, or when the chosen unit or type lacks a value.
        JForexPeriod jForexPeriod = null;
        if (getRadioTimePeriods().isSelected() && getCmbTimeUnits().getSelectedItem() != null) {
        
            Unit u = (Unit) getCmbTimeUnits().getSelectedItem();
            //this is special case, if for time period TICK selected directly - construct TICK else construct time-period as usual
            if (Unit.Millisecond.equals(u)) {
                jForexPeriod = new JForexPeriod(DataType.TICKS, Period.TICK); 
            }
                
            // For Millisecond the tick combo's only item is null, so the TICKS period set above is
            // kept. For other units a null time frame leaves the result null. For example, Minute
            // with its 5 minute entry yields a TIME_PERIOD_AGGREGATION period holding that entry.
            Object timeObject = getTimeFrameCmbFromMap(u).getSelectedItem();
            if (timeObject != null) {
                Period period = (Period) timeObject;
                jForexPeriod = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, period);
            }
        } else if (getRadioPricePeriods().isSelected() && getCmbPriceType().getSelectedItem() != null) {
            DataType type = (DataType) getCmbPriceType().getSelectedItem();
            
            // Point and figure and price range both take their base period from
            // PNF_RANGE_BASE_PERIOD and the interpolation descriptor from ChartSettings; only
            // point and figure adds the reversal amount.
            if (DataType.POINT_AND_FIGURE.equals(type)) {
                PriceRange range = (PriceRange) getPriceBasedValueCmbFromMap(type).getSelectedItem();
                ReversalAmount revAmount = (ReversalAmount) getCmbPriceReversalAmount().getSelectedItem();
                DataInterpolationDescriptor interpolationDescriptor = (DataInterpolationDescriptor) ChartSettings.get(ChartSettings.Option.DATA_INTERPOLATION_DESCRIPTOR);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.PNF_RANGE_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, range, revAmount, interpolationDescriptor);
            } else if (DataType.TICK_BAR.equals(type)) {
                TickBarSize size = (TickBarSize) getPriceBasedValueCmbFromMap(type).getSelectedItem();
                // Trade bars combine the chosen size with the base period stored under
                // TICK_BAR_BASE_PERIOD.
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.TICK_BAR_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, size);
            } else if (DataType.RENKO.equals(type)){
                PriceRange boxSize = (PriceRange) getPriceBasedValueCmbFromMap(type).getSelectedItem();
                // Renko combines the box size with the session, price point and base period read
                // from ChartSettings.
                Period renkoSession = (Period) ChartSettings.get(ChartSettings.Option.RENKO_SESSION);
                RenkoCreationPoint renkoPricePoint = (RenkoCreationPoint) ChartSettings.get(ChartSettings.Option.RENKO_PRICE_POINT);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.RENKO_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, boxSize, renkoSession, renkoPricePoint);
            } else if (DataType.PRICE_RANGE_AGGREGATION.equals(type)) {                
                PriceRange range = (PriceRange) getPriceBasedValueCmbFromMap(type).getSelectedItem();
                DataInterpolationDescriptor interpolationDescriptor = (DataInterpolationDescriptor) ChartSettings.get(ChartSettings.Option.DATA_INTERPOLATION_DESCRIPTOR);
                Period basePeriod = (Period) ChartSettings.get(ChartSettings.Option.PNF_RANGE_BASE_PERIOD);
                jForexPeriod = new JForexPeriod(type, basePeriod, range, interpolationDescriptor);
            }
        }
        
        return jForexPeriod;
    }

    /**
     * Enables the add button only when a complete time-based period is selected.
     */
    private void doTimeBasedJob() {
        // Reads cmbTimeFrame, which the units listener has already switched to the current unit's
        // combo.
        Object unitObject = getCmbTimeUnits().getSelectedItem();
        Unit selectedUnit = unitObject == null ? 
                                               null :
                                               (Unit)unitObject;
        
        // Traces: Millisecond goes to the else branch, since ticks need no frame; a null unit
        // disables; Hour with a null frame disables; Hour with a chosen frame goes to the else
        // branch. The else branch enables only while the time radio is selected.
        if (!Unit.Millisecond.equals(selectedUnit) 
               && (selectedUnit == null || getCmbTimeFrame().getSelectedItem() == null)) {
            getBtnAdd().setEnabled(false);
        } else {
            getBtnAdd().setEnabled(getRadioTimePeriods().isSelected());    
        }
    } 
    
    private void doPriceBasedJob() {
        // Enabled only for a chosen type with a non-null value, plus a non-null reversal amount
        // for point and figure. The price radio is not read, because the type combo is set to null
        // whenever price mode is left.
        boolean canEnable = false;
        
        if (getCmbPriceType().getSelectedItem() != null) {
            DataType type = (DataType)getCmbPriceType().getSelectedItem();
            
            Object selectedValue = getPriceBasedValueCmbFromMap(type).getSelectedItem();
            if (selectedValue != null) {
                
                if (DataType.POINT_AND_FIGURE.equals(type)) {
                    if (getCmbPriceReversalAmount().getSelectedItem() != null) {
                        canEnable = true;
                    }
                } else {
                    canEnable = true;
                }                
            }
        }
        
        getBtnAdd().setEnabled(canEnable);
    }   

    @Override
    public void resetToDefaults() {
        // The base class resets first, then the radios, whose listeners adjust the combos and the
        // add button.
        super.resetToDefaults();
        resetRadioButtonPeriods();
    }

    @Override
    public void reset() {
        // Same ordering as resetToDefaults: base state first, then the radios.
        super.reset();
        resetRadioButtonPeriods();
    }
    
    private void resetRadioButtonPeriods() {
        // Uses the fields directly, so getCombosPanel must already have built the radios and
        // group. Clearing fires DESELECTED on the selected radio, which resets its combos.
        // Selecting the time radio then fires SELECTED, which picks the tick unit and enables the
        // add button.
        radioGroup.clearSelection();
        radioTimePeriods.setSelected(true);
    }
}
