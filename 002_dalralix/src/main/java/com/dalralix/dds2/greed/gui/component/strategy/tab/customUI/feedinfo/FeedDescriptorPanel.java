/*
 * Builds the editor that lets the user pick a feed kind from a combo box, fill in its parameters,
 * and get them back as an IFeedDescriptor. There are nine sub panels, one per kind. Each adds a
 * card to a shared CardLayout panel and reads the instrument and offer side from one
 * FeedDescriptorCommonFieldsPanel. The combo index picks both the visible card and, through
 * getSelectedSubPanel, the sub panel that validates, builds and describes the value. User edits
 * reach paramChanged, which tells the change notifier and the value listener only when the
 * selected sub panel is valid. setValue works the other way: it picks the combo index from the
 * descriptor's data type and then loads the matching sub panel.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;
import com.dalralix.dds2.greed.util.ParameterUtils;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Main panel for the feed descriptor dialog
 */
class FeedDescriptorPanel extends CommonPanel {
    // types of feed descriptors
    static final int TYPE_STD_PERIOD = 0;
    static final int TYPE_CUST_PERIOD = 1;
    static final int TYPE_RANGE = 2;
    static final int TYPE_RENKO = 3;
    static final int TYPE_TICK_BAR = 4;
    static final int TYPE_POINT_FIGURE = 5;
    static final int TYPE_LINE_BREAK = 6;
    static final int TYPE_KAGI = 7;
    static final int TYPE_TICKS = 8;

    /**
     * Class the caller asked to edit; setUpDataTypeComboBox uses it to narrow or lock the choice
     * of feed kinds.
     */
    private final Class<?> descriptorType;
    /**
     * Last descriptor built while the selected sub panel was valid; getValue falls back to it, and
     * it stays null until the first valid read.
     */
    private IFeedDescriptor lastValidValue;

    // type of feed parameters
    private JComboBox<String> cmbDataType;
    private ValueChangedListener valueChangedListener;

    // main panels
    private FeedDescriptorCommonFieldsPanel commonFields;
    /**
     * Shared with every sub panel; it carries this panel, the cell renderer and the base periods,
     * and sub panels register it as the listener on their own fields.
     */
    private SubPanelContext subPanelContext;

    // interface for notifying about user intervention
    private ParameterChangeNotifier changeNotifier;

    // feed type sub panels
    private ListCellRenderer<Object> cellRenderer;
    private StandardPeriodSubPanel standardPeriodSubPanel;
    private CustomPeriodSubPanel customPeriodSubPanel;
    private RangeSubPanel rangeSubPanel;
    private RenkoSubPanel renkoSubPanel;
    private TickBarSubPanel tickBarSubPanel;
    private PointAndFigureSubPanel pointAndFigureSubPanel;
    private LineBreakSubPanel lineBreakSubPanel;
    private KagiSubPanel kagiSubPanel;
    private TickSubPanel tickSubPanel;

    /**
     * Creates a new feed descriptor panel for specified descriptor type
     * @param type Type of the feed descriptor
     * @param changeNotifier Interface for notifying about user intervention
     * @param valueChangedListener Listener for value changed event
     */
    FeedDescriptorPanel(Class<?> type, ParameterChangeNotifier changeNotifier, ValueChangedListener valueChangedListener) {
        descriptorType = type;
        this.changeNotifier = changeNotifier;
        this.valueChangedListener = valueChangedListener;

        // Notifications are switched off while the sub panels and the combo are built and set up,
        // and switched back on near the end of the constructor.
        changeNotifier.setEnabled(false);

        cellRenderer = new CellRenderer();
        // Two custom periods, seven days and Integer.MAX_VALUE years, are handed to the sub panels
        // through SubPanelContext; the Kagi and line break panels use them as the items of their
        // base period combo.
        Period[] basePeriods = new Period[] {
                Period.createCustomPeriod(Unit.Day, 7),
                Period.createCustomPeriod(Unit.Year, Integer.MAX_VALUE)
        };

        subPanelContext = new SubPanelContext(this, cellRenderer, basePeriods);

        commonFields = new FeedDescriptorCommonFieldsPanel(subPanelContext);
        JComponent cards = new TransparentPanel(new CardLayout());
        cards.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor")),
                BorderFactory.createEmptyBorder(0, 3, 0, 0)));

        // Each sub panel constructor adds its own card to cards, under the name its getLabel
        // returns.
        standardPeriodSubPanel = new StandardPeriodSubPanel(commonFields, subPanelContext, cards);
        customPeriodSubPanel = new CustomPeriodSubPanel(commonFields, subPanelContext, cards);
        rangeSubPanel = new RangeSubPanel(commonFields, subPanelContext, cards);
        renkoSubPanel = new RenkoSubPanel(commonFields, subPanelContext, cards);
        tickBarSubPanel = new TickBarSubPanel(commonFields, subPanelContext, cards);
        pointAndFigureSubPanel = new PointAndFigureSubPanel(commonFields, subPanelContext, cards);
        lineBreakSubPanel = new LineBreakSubPanel(commonFields, subPanelContext, cards);
        kagiSubPanel = new KagiSubPanel(commonFields, subPanelContext, cards);
        tickSubPanel = new TickSubPanel(commonFields, subPanelContext, cards);

        // Item order must match the TYPE_ constants, because getSelectedSubPanel and
        // getDataTypeIndex read the selected index as one of them. The texts also act as card
        // names: they come from the same localization keys each sub panel returns from getLabel,
        // so cl.show finds a card by its item text.
        String[] comboBoxItems = new String[] {
                LocalizationManager.getText("feed.descr.dialog.type.std.period"),
                LocalizationManager.getText("feed.descr.dialog.type.cust.period"),
                LocalizationManager.getText("feed.descr.dialog.type.range"),
                LocalizationManager.getText("feed.descr.dialog.type.renko"),
                LocalizationManager.getText("feed.descr.dialog.type.tick.bar"),
                LocalizationManager.getText("feed.descr.dialog.type.point.figure"),
                LocalizationManager.getText("feed.descr.dialog.type.line.break"),
                LocalizationManager.getText("feed.descr.dialog.type.kagi"),
                LocalizationManager.getText("feed.descr.dialog.type.ticks")
        };

        JComponent comboBoxPane = new TransparentPanel(); // use default layout
        cmbDataType = new CommonComboBox<String>(comboBoxItems);
        cmbDataType.setSelectedIndex(TYPE_STD_PERIOD);
        cmbDataType.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                // Field visibility is updated only on a selection; a change of item gives a
                // DESELECTED event for the old item and a SELECTED one for the new, so the new
                // item's card is the last one shown.
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    int index = cmbDataType.getSelectedIndex();
                    commonFields.showHideFields(index);
                }
                CardLayout cl = (CardLayout)(cards.getLayout());
                cl.show(cards, (String)evt.getItem());

                // Runs for both the deselect and the select event of one change.
                paramChanged();
            }
        });
        cmbDataType.setEditable(false);

        JLabel lblDataType = new CommonLabel();
        lblDataType.setText(LocalizationManager.getText("feed.descr.dialog.type"));

        lblDataType.setLabelFor(cmbDataType);
        comboBoxPane.add(cmbDataType);
        comboBoxPane.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

        BorderLayout borderLayout = new BorderLayout();
        borderLayout.setHgap(0);
        borderLayout.setVgap(0);

        JComponent contents = new TransparentPanel(borderLayout);
        contents.add(commonFields.commonParams, BorderLayout.PAGE_START);
        contents.add(comboBoxPane, BorderLayout.CENTER);
        contents.add(cards, BorderLayout.PAGE_END);

        // Runs once the combo, listener and cards exist, and while notifications are still off.
        setUpDataTypeComboBox();

        changeNotifier.setEnabled(true);

        add(contents);
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor")),
                BorderFactory.createEmptyBorder(0, 3, 0, 0)));
    }

    /**
     * Sets focus on the feed descriptor panel
     */
    void focus() {
        commonFields.focus();
    }

    /**
     * Returns currently set feed descriptor
     * @return Current feed descriptor
     */
    IFeedDescriptor getValue() {
        // On invalid input the last valid descriptor is written back into the fields and returned,
        // so the caller gets the previous value instead of the bad one. With no earlier valid
        // read, the fields stay as they are and null is returned.
        if (!validateFeedDescriptor()) {
            if (lastValidValue != null) {
                setValue(lastValidValue);
            }
            return lastValidValue;
        }

        // Also reached when nothing is selected, because validation passes in that case; null is
        // then returned.
        FeedTypeSubPanel feedTypeSubPanel = getSelectedSubPanel();
        if (feedTypeSubPanel == null) {
            return null;
        }

        IFeedDescriptor result = feedTypeSubPanel.getValue();
        // Stored before the offer side is set below, but it is the same object, so the stored
        // value carries that offer side too.
        lastValidValue = result;

        // Only tick descriptors get the offer side copied from the common fields here; the Kagi
        // and line break sub panels already pass it to their descriptor's constructor.
        if (result.getDataType().equals(DataType.TICKS)) {
            result.setOfferSide(commonFields.getOfferSide());
        }

        return result;
    }

    /**
     * Sets the value to be displayed in the feed descriptor panel
     * @param descriptor Feed descriptor to be displayed
     */
    void setValue(IFeedDescriptor descriptor) {
        if (descriptor == null) {
            throw new IllegalArgumentException();
        }

        // Keeps the item events from setSelectedIndex and the sub panel updates from being
        // reported as user changes while a descriptor is loaded.
        changeNotifier.setEnabled(false);

        commonFields.setValue(descriptor);
        // Must run before getSelectedSubPanel below, so the sub panel that matches the descriptor
        // is the one filled; for example, a TICKS descriptor selects index 8 and loads
        // tickSubPanel.
        cmbDataType.setSelectedIndex(getDataTypeIndex(descriptor));

        // A descriptor with no period gets IFeedDescriptor.DEFAULT_BASE_PERIOD, so sub panels
        // always receive a base period.
        Period basePeriod =
            (descriptor.getPeriod() != null) ? descriptor.getPeriod() : IFeedDescriptor.DEFAULT_BASE_PERIOD;

        getSelectedSubPanel().setValue(descriptor, basePeriod);

        changeNotifier.setEnabled(true);
    }

    /**
     * Validates the feed descriptor and makes sure it is correct
     * @return True if feed descriptor is valid, false otherwise
     */
    private boolean validateFeedDescriptor() {
        FeedTypeSubPanel feedTypeSubPanel = getSelectedSubPanel();
        if (feedTypeSubPanel == null) {
            return true;
        }

        return feedTypeSubPanel.isValid();
    }

    /**
     * Parameter was changed, notify the outer interfaces
     */
    void paramChanged() {
        // Invalid entries are not reported; the listener gets the selected sub panel's text only
        // while its fields are valid.
        if (validateFeedDescriptor()) {
            changeNotifier.parameterChanged();
            valueChangedListener.onChanged(getStringRepresentation());
        }
    }

    /**
     * @return String representation of the feed descriptor
     */
    String getStringRepresentation() {
        FeedTypeSubPanel feedTypeSubPanel = getSelectedSubPanel();
        if (feedTypeSubPanel == null) {
            return "";
        }
        return feedTypeSubPanel.getStringRepresentation();
    }

    /**
     * Sets up available data types in the data type combo box
     */
    private void setUpDataTypeComboBox() {
        // reset data type combo box according to descriptor type
        if (descriptorType.equals(TimePeriodAggregationFeedDescriptor.class)) {
            // Time period aggregation descriptors can only be standard or custom periods; keeping
            // just the first two items leaves indexes 0 and 1 aligned with TYPE_STD_PERIOD and
            // TYPE_CUST_PERIOD.
            cmbDataType.removeAllItems();
            cmbDataType.addItem(LocalizationManager.getText("feed.descr.dialog.type.std.period"));
            cmbDataType.addItem(LocalizationManager.getText("feed.descr.dialog.type.cust.period"));
        } else if (!descriptorType.equals(FeedDescriptor.class) && !descriptorType.equals(IFeedDescriptor.class)) {
            // Any other specific descriptor class keeps the full list, but the user cannot change
            // the kind; FeedDescriptor and IFeedDescriptor leave every kind open.
            cmbDataType.setEnabled(false);
        }
    }

    /**
     * @return Feed descriptor panel currently selected by the data type combo box
     */
    private FeedTypeSubPanel getSelectedSubPanel() {
        int index = cmbDataType.getSelectedIndex();
        switch (index) {
            case TYPE_STD_PERIOD: return standardPeriodSubPanel;
            case TYPE_CUST_PERIOD: return customPeriodSubPanel;
            case TYPE_RANGE: return rangeSubPanel;
            case TYPE_RENKO: return renkoSubPanel;
            case TYPE_TICK_BAR: return tickBarSubPanel;
            case TYPE_POINT_FIGURE: return pointAndFigureSubPanel;
            case TYPE_LINE_BREAK: return lineBreakSubPanel;
            case TYPE_KAGI: return kagiSubPanel;
            case TYPE_TICKS : return tickSubPanel;
            // An index of -1, as when the combo has no selection, lands here; callers treat null
            // as nothing selected.
            default: return null;
        }
    }

    /**
     * Returns an index in data type combo box for given feed descriptor
     * @param feedDescriptor Descriptor to get the type for
     */
    private int getDataTypeIndex(IFeedDescriptor feedDescriptor) {
        switch (feedDescriptor.getDataType()) {
            case TIME_PERIOD_AGGREGATION: {
                // Time period aggregation splits in two: a predefined period opens the standard
                // card, and any other period opens the custom card.
                if (ParameterUtils.isPredefinedPeriod(feedDescriptor.getPeriod())) {
                    return FeedDescriptorPanel.TYPE_STD_PERIOD;
                } else {
                    return FeedDescriptorPanel.TYPE_CUST_PERIOD;
                }
            }
            case PRICE_RANGE_AGGREGATION: {
                return FeedDescriptorPanel.TYPE_RANGE;
            }
            case RENKO: {
                return FeedDescriptorPanel.TYPE_RENKO;
            }
            case TICK_BAR: {
                return FeedDescriptorPanel.TYPE_TICK_BAR;
            }
            case POINT_AND_FIGURE: {
                return FeedDescriptorPanel.TYPE_POINT_FIGURE;
            }
            case LINE_BREAK: {
                return FeedDescriptorPanel.TYPE_LINE_BREAK;
            }
            case KAGI: {
                return FeedDescriptorPanel.TYPE_KAGI;
            }
            case TICKS: {
                return FeedDescriptorPanel.TYPE_TICKS;
            }
            default: {
                // Data types with no card are rejected, and setValue passes the exception on to
                // its caller.
                throw new IllegalArgumentException();
            }
        }
    }
}
