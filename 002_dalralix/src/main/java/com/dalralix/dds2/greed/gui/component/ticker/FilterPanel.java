/*
 * Lets the user filter the ticker table either by instrument group, through a combo box, or by
 * free text, through a quick-search field. Only one of the two is visible at a time, and
 * showComponent switches between them. Each switch, selection change or text edit calls filter().
 * filter() rebuilds the ticker table's row filter, keeps the user's row selection across the
 * change, and shows or hides the unsubscribed-instruments table. The combo box items are rebuilt
 * from the instruments currently in the ticker model, both at construction and on each localize()
 * call.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.dds2.greed.gui.component.InstrumentGroupItem;
import com.dalralix.dds2.greed.gui.component.chart.buttons.ButtonMouseListener;
import com.dalralix.dds2.greed.gui.component.ticker.table.TickerUnsubscribedTable;
import com.dalralix.dds2.greed.gui.component.ticker.table.TickerUnsubscribedTableModel;
import com.dalralix.dds2.greed.gui.component.tree.listeners.InstrumentPopupMenuListener;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.border.IconBorder;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.combobox.CommonComboBoxUI;
import com.dalralix.ui.components.combobox.WidePopupComboBox;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.textfield.CleanableTextField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class FilterPanel extends CommonPanel implements ILocalizable {

    private static final long serialVersionUID = -4492486493983506801L;


    /**
     * Keys passed to showComponent to choose which of the two filter controls is visible.
     */
    private static final String COMBOBOX_CARD = "comboBox";
    private static final String TEXTFIELD_CARD = "textField";

    private final TickerTable tickerTable;
    private final TickerUnsubscribedTable unsubscribedTable;

    private InstrumentGroupsCommonComboBox instrumentGroupsComboBox;
    private QuickSearchTextField quickSearchTextField;

    /**
     * Shared by the combo box and the text field borders, so both controls show the same filter
     * icon.
     */
    private Icon filterIcon = new ResizableIcon("filter.png");

    /**
     * Item count of the previous combo model. It lets updateInstrumentGroupsComboBoxModel tell
     * whether groups were added since the last rebuild.
     */
    private int lastInstrumentGroupsCount = 0;

    /**
     * The order matters: both controls must exist before showComponent runs, because showComponent
     * calls filter(), which reads both of them. The combo model is filled only after the panel is
     * registered for localization.
     */
    public FilterPanel(final TickerTable tickerTable, final TickerUnsubscribedTable unsubscribedTable) {
        setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        this.tickerTable = tickerTable;
        this.unsubscribedTable = unsubscribedTable;

        JButton instrumentButton = createInstrumentButton();
        quickSearchTextField = createQuickSearchTextField();
        instrumentGroupsComboBox = createInstrumentGroupsComboBox();
        add(Box.createHorizontalStrut(5));
        add(instrumentGroupsComboBox);
        add(quickSearchTextField);
        add(instrumentButton);
        showComponent(COMBOBOX_CARD);

        LocalizationManager.addLocalizable(this);
        updateInstrumentGroupsComboBoxModel();
        // Hands this panel back to the ticker table.
        tickerTable.setFilterPanel(this);
    }

    /**
     * Rebuilds the combo model so the item texts pick up the current language.
     */
    public void localize() {
        updateInstrumentGroupsComboBoxModel();
    }

    /**
     * Collects the distinct groups of the ticker's instruments and sorts them. An "all" item (null
     * group) is added in front only when there are at least two groups. For example, instruments
     * from Forex and Metals give [All, Forex, Metals], while only Forex instruments give just
     * [Forex].
     */
    public void updateInstrumentGroupsComboBoxModel() {
        Vector<InstrumentGroupItem> elements = new Vector<InstrumentGroupItem>();
        // Create combobox items:
        TickerTableModel tickerTableModel = tickerTable.getModel();
        List<String> instrumentNameList = tickerTableModel.getInstrumentList();
        for (String instrumentName : instrumentNameList) {
            // Names that do not resolve to an Instrument, and instruments without a group, add no
            // item.
            Instrument instrument = Instrument.fromString(instrumentName);
            if (instrument != null) {
                IInstrumentGroup group = InstrumentUtils.getInstrumentGroup(instrument);
                if (group != null) {
                    InstrumentGroupItem groupItem = new InstrumentGroupItem(group);
                    if (!elements.contains(groupItem)) {
                        elements.add(groupItem);
                    }
                }
            }
        }
        // Read the selection before setModel replaces the model, so it can be restored afterwards.
        InstrumentGroupItem selectedGroupItem = (InstrumentGroupItem) instrumentGroupsComboBox.getSelectedItem();
        Collections.sort(elements);
        if (elements.size() > 1) {
            elements.add(0, new InstrumentGroupItem(null));
        }
        instrumentGroupsComboBox.setModel(new DefaultComboBoxModel<InstrumentGroupItem>(elements));
        // The old selection is kept only if it still exists and the item count did not grow. For
        // example, going from 3 items to 4 resets the selection to index 0 even if the old item is
        // still there. Selecting an item fires the combo's action event, which reruns filter().
        if (selectedGroupItem != null && elements.contains(selectedGroupItem) && lastInstrumentGroupsCount >= elements.size()) {
            instrumentGroupsComboBox.setSelectedItem(selectedGroupItem);
        } else if (instrumentGroupsComboBox.getItemCount() > 0) {
            instrumentGroupsComboBox.setSelectedIndex(0); // set by default "All instruments" element
        }
        lastInstrumentGroupsCount = elements.size();
    }

    /**
     * Puts the "all" item back at index 0 if it is missing, recognised by its title key. It then
     * clears the search text and returns to the combo box with that item selected.
     */
    public void switchToAllInstrumentsComboBoxItem() {
        if (instrumentGroupsComboBox.getItemCount() == 0
                || !ObjectUtils.isEqual(
                instrumentGroupsComboBox.getItemAt(0).getTitleKey()
                , "instrument.group.type.all")) {
            instrumentGroupsComboBox.insertItemAt(new InstrumentGroupItem(null), 0);
        }
        // Clearing the text fires the document listener and refilters before the combo selection
        // changes.
        setEnteredFilterText("");
        instrumentGroupsComboBox.setSelectedIndex(0);
        showComponent(COMBOBOX_CARD);
    }

    // PRIVATE METHODS --------------------------------------------------------

    private JButton createInstrumentButton() {
        // The button only opens an instrument popup menu on mouse input. It does not take part in
        // filtering.
        AbstractCommonButton button = new CommonToolbarButton();
        button.setResizableIcon("toolbar_add_instrument.png", true);
        button.setToolTipText("tooltip.subscribe.instrument");
        final JPopupMenu popupMenu = new CommonPopup();
        popupMenu.addPopupMenuListener(new InstrumentPopupMenuListener());

        button.addMouseListener(new ButtonMouseListener(button, popupMenu));
        button.setVisible(true);
        button.setEnabled(true);
        return button;
    }


    private InstrumentGroupsCommonComboBox createInstrumentGroupsComboBox() {
        InstrumentGroupsCommonComboBox instrumentGroupsComboBox = new InstrumentGroupsCommonComboBox();
        return instrumentGroupsComboBox;
    }

    private QuickSearchTextField createQuickSearchTextField() {
        QuickSearchTextField quickSearchTextField = new QuickSearchTextField();
        return quickSearchTextField;
    }

    /**
     * Builds and applies the row filters. Typing text into the visible field switches to text-only
     * filtering and ignores the group. Otherwise the group filter and the text filter are combined
     * with AND.
     */
    private void filter() {
        // Edit mode means the text field is the visible control and holds text.
        final boolean isEditMode = quickSearchTextField.isVisible() && !quickSearchTextField.getText().isEmpty();
        if (tickerTable.getRowSorter() != null) {
            RowFilter<TickerTableModel, Object> rf = null;
            if (isEditMode) {
                RowFilter<TickerTableModel, Object> textFieldRowFilter = quickSearchTextField.getRowFilter();
                // The raw cast is needed because the sorter is typed on DefaultTableModel while
                // the filter is typed on TickerTableModel. No selection is restored in this
                // branch.
                tickerTable.getRowSorter().setRowFilter((RowFilter<? super DefaultTableModel, ? super Integer>) (RowFilter) textFieldRowFilter);
            } else {
                RowFilter<TickerTableModel, Object> comboBoxRowFilter = instrumentGroupsComboBox.getRowFilter();
                // The text filter is still included here. When the hidden field keeps text, that
                // text goes on narrowing the rows.
                RowFilter<TickerTableModel, Object> textFieldRowFilter = quickSearchTextField.getRowFilter();
                List<RowFilter<TickerTableModel, Object>> list = new ArrayList<RowFilter<TickerTableModel, Object>>();
                if (comboBoxRowFilter != null) {
                    list.add(comboBoxRowFilter);
                }
                if (textFieldRowFilter != null) {
                    list.add(textFieldRowFilter);
                }
                rf = RowFilter.andFilter(list);

                // Convert the selected view rows to model rows before the filter changes the view.
                // Indices outside the current view become -1.
                int[] selections = tickerTable.getSelectedRows();

                for (int i = 0; i < selections.length; i++) {
                    if (selections[i] >= 0 && selections[i] < tickerTable.getRowCount()) {
                        selections[i] = tickerTable.convertRowIndexToModel(selections[i]);
                    } else {
                        selections[i] = -1;
                    }
                }

                // Record the selected instruments themselves, because view row numbers stop being
                // valid once the filter changes.
                InstrumentHolder[] instrumentHolders = new InstrumentHolder[selections.length];

                for (int i = 0; i < instrumentHolders.length; i++) {
                    if (selections[i] != -1) {
                        instrumentHolders[i] = tickerTable.getModel().getInstrumentHolder(selections[i]);
                    }
                }

                // Apply the combined filter, then restore the selection below from the recorded
                // instruments.
                tickerTable.getRowSorter().setRowFilter((RowFilter<? super DefaultTableModel, ? super Integer>) (RowFilter) rf);

                for (int i = 0; i < selections.length; i++) {
                    if (instrumentHolders[i] == null) {
                        selections[i] = -1;
                    } else  {
                        // Look each instrument up again by name and map it back to a view row.
                        // Rows now hidden convert to -1 and are skipped. Matching rows are added
                        // to the current selection.
                        selections[i] = tickerTable.getModel().getInstrumentIndex(instrumentHolders[i].name);
                        selections[i] = selections[i] == -1 ? -1 : tickerTable.convertRowIndexToView(selections[i]);
                        if (selections[i] != -1) {
                            tickerTable.getSelectionModel().addSelectionInterval(selections[i], selections[i]);
                        }
                    }
                }

            }
        }
        // The unsubscribed table is shown only while text is being searched, and only then does it
        // get the text filter.
        if (unsubscribedTable.getRowSorter() != null) {
            unsubscribedTable.setVisible(isEditMode);
            if (isEditMode) {
                ((TableRowSorter)unsubscribedTable.getRowSorter()).setRowFilter(quickSearchTextField.getUnsubscribedRowFilter());
            }
        }
    }

    /**
     * Shows the control named by key and hides the other one, then reapplies the filters for the
     * new mode.
     */
    private void showComponent(String key){
        instrumentGroupsComboBox.setVisible(COMBOBOX_CARD.equals(key));
        quickSearchTextField.setVisible(TEXTFIELD_CARD.equals(key));
        filter();
    }

    /**
     * Keeps the panel's height at its preferred height so a parent layout does not stretch it
     * vertically, while the width can still grow.
     */
    @Override
    public Dimension getMaximumSize() {
        return new Dimension(super.getMaximumSize().width, getPreferredSize().height);
    }

    /**
     * Returns the selected group's name, or null when nothing is selected or the "all" item is
     * selected.
     */
    String getSelectedInstrumentType(){
        InstrumentGroupItem selectedItem = (InstrumentGroupItem) instrumentGroupsComboBox.getSelectedItem();
        return (selectedItem == null || selectedItem.getGroup() == null)
                ? null
                : selectedItem.getGroup().getName();
    }

    /**
     * A null type selects the first item with a null group, which is the "all" item. If there is
     * none, the selection stays as it was.
     */
    void setSelectedInstrumentType(String type){
        if (type == null) {
            for (int i = 0; i < instrumentGroupsComboBox.getModel().getSize(); i++) {
                InstrumentGroupItem instrumentGroupItem = instrumentGroupsComboBox.getModel()
                        .getElementAt(i);
                if (instrumentGroupItem.getGroup() == null) {
                    instrumentGroupsComboBox.setSelectedItem(instrumentGroupItem);
                    break;
                }
            }
            return;
        }

        // Type names unknown to the provider, or groups that have no item in the combo, leave the
        // selection unchanged.
        IInstrumentGroup instrumentGroup = AvailableInstrumentProvider.INSTANCE.getGroup(type);
        if (instrumentGroup == null) {
            return;
        }
        for (int i = 0; i < instrumentGroupsComboBox.getModel().getSize(); i++) {
            InstrumentGroupItem instrumentGroupItem = instrumentGroupsComboBox.getModel()
                    .getElementAt(i);
            if (instrumentGroup.equals(instrumentGroupItem.getGroup())) {
                instrumentGroupsComboBox.setSelectedItem(instrumentGroupItem);
                break;
            }
        }
    }

    String getEnteredFilterText(){
        return quickSearchTextField.getText();
    }

    /**
     * Setting text fires the document listener, which refilters. Non-empty text also switches to
     * the text field. Empty text does not switch back to the combo box.
     */
    void setEnteredFilterText(String text){
        quickSearchTextField.setText(text);
        if (text != null && !text.isEmpty()) {
            showComponent(TEXTFIELD_CARD);
        }
    }
    //------------------ PRIVATE CLASS


    private class InstrumentGroupsCommonComboBox extends WidePopupComboBox<InstrumentGroupItem> {

        private static final long serialVersionUID = 9121153274842614709L;

        /**
         * Shows every row when nothing or the "all" item is selected. Otherwise it finds the row's
         * instrument through the short name in column 0 and matches by category flag rather than
         * by group equality, so any two groups that are both forex, metal, CFD or crypto match
         * each other. Rows whose instrument or group cannot be resolved are excluded.
         */
        private RowFilter<TickerTableModel,Object> rowFilter = new RowFilter<TickerTableModel,Object>() {

            @Override
            public boolean include(Entry<? extends TickerTableModel, ? extends Object> entry) {
                boolean result = false;
                InstrumentGroupItem selectedGroupItem = (InstrumentGroupItem) instrumentGroupsComboBox.getSelectedItem();

                if (selectedGroupItem == null || selectedGroupItem.getGroup() == null) {
                    result = true;
                } else {
                    TickerTableModel model = entry.getModel();
                    String shortName = entry.getStringValue(0);
                    int index = model.getInstrumentIndexByShortName(shortName);
                    if (index >= 0) {
                        String instrumentName = model.getInstrumentName(index);
                        Instrument instrument = Instrument.fromString(instrumentName);
                        if (instrument != null) {
                            IInstrumentGroup group = InstrumentUtils.getInstrumentGroup(instrument);
                            if (group != null) {
                                result = (group.isForex() && selectedGroupItem.getGroup().isForex()) ||
                                        (group.isMetal() && selectedGroupItem.getGroup().isMetal()) ||
                                        (group.isCfdCommodities() && selectedGroupItem.getGroup().isCfdCommodities()) ||
                                        (group.isCfdIndices() && selectedGroupItem.getGroup().isCfdIndices()) ||
                                        (group.isCfdStocks() && selectedGroupItem.getGroup().isCfdStocks()) ||
                                        (group.isCrypto() && selectedGroupItem.getGroup().isCrypto());
                            }
                        }
                    }
                }
                return result;
            }
        };

        /**
         * Any selection change fires this listener and refilters the ticker table.
         */
        public InstrumentGroupsCommonComboBox() {
            setAllSizes(ResizingManager.ComponentSize.SIZE_160X22.getSize());
            addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    filter();
                }
            });
            setFocusable(true);
        }

        public RowFilter<TickerTableModel,Object> getRowFilter() {
            return rowFilter;
        }

        /**
         * Popup item width is the text width plus 20 pixels scaled by the zoom ratio. For example,
         * a ratio of 1.5 adds 30 pixels.
         */
        @Override
        protected int getItemWidth(Object item) {
            float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
            return getFontMetrics(getFont()).stringWidth(item.toString()) + (int) (20f * ratio);
        }

        /**
         * A press on the combo body, outside the arrow button's bounds, switches to the search
         * field and focuses it, and the event is consumed. Presses inside the arrow bounds are
         * dropped here without switching. All other mouse events go through normally.
         */
        @Override
        protected void processMouseEvent(MouseEvent e) {
            if(e.getID() == MouseEvent.MOUSE_PRESSED){
                if(((CommonComboBoxUI) getUI()).getArrowButton().getBounds().contains(e.getPoint())){
                    return;
                }
                showComponent(TEXTFIELD_CARD);
                quickSearchTextField.requestFocusInWindow();
                e.consume();
            }else{
                super.processMouseEvent(e);
            }
        }

        @Override
        public void setModel(ComboBoxModel<InstrumentGroupItem> aModel) {
            super.setModel(aModel);
            if(getUI() instanceof CommonComboBoxUI){
                ((CommonComboBoxUI) getUI()).getArrowButton().setVisible(aModel.getSize() != 1);
            }
        }

        /**
         * Both border variants wrap the standard border with the filter icon, so the icon shows
         * whatever the focus state.
         */
        @Override
        protected Border createFocusedBorder(){
            Border border = super.createFocusedBorder();
            border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
            return border;
        }

        @Override
        protected Border createUnfocusedBorder(){
            Border border = super.createUnfocusedBorder();
            border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
            return border;
        }

    }

    private class QuickSearchTextField extends CleanableTextField{

        private static final long serialVersionUID = -5686589385696602561L;

        /**
         * Matching ignores "/" and "." and letter case in both the typed text and the instrument
         * name. For example, typing "eur.us" becomes "eurus", which matches "EUR/USD" as "eurusd".
         * If the short name does not match, the instrument group's description is tried instead.
         */
        private RowFilter<TickerTableModel,Object> rowFilter = new RowFilter<TickerTableModel,Object>() {

            @Override
            public boolean include(Entry<? extends TickerTableModel, ? extends Object> entry) {
                String text = getText();
                text = text.replaceAll("/", "");
                text = text.replaceAll("\\.", "");
                text = text.toLowerCase();
                boolean result;
                if (text == null || text.isEmpty()) {
                    result = true;
                } else {
                    DefaultTableModel model = entry.getModel();
                    // The entry identifier is used as a model row index into the ticker model.
                    int row = (Integer)entry.getIdentifier();
                    InstrumentHolder instrumentHolder = ((TickerTableModel)model).getInstrumentHolder(row);
                    String shortName = instrumentHolder.shortName;
                    shortName = shortName.replaceAll("/", "");
                    shortName = shortName.replaceAll("\\.", "");
                    shortName = shortName.toLowerCase();
                    result = shortName.contains(text);
                    if (!result) {
                        Instrument instrument = ((TickerTableModel)model).getInstrumentHolder(row).instrument;
                        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
                        if (financialInstrument != null && financialInstrument.getGroup() != null
                                && financialInstrument.getGroup().getDescription() != null) {
                            String description = financialInstrument.getGroup().getDescription();
                            description = description.replaceAll("/", "");
                            description = description.replaceAll("\\.", "");
                            description = description.toLowerCase();
                            result = description.contains(text);
                        }
                    }
                }
                return result;
            }
        };

        /**
         * Works the same as the ticker filter, but takes the instrument from the unsubscribed
         * model and its name from InstrumentUtils.
         */
        private RowFilter<TickerUnsubscribedTableModel, Object> rowUnsubscribedFilter = new RowFilter<TickerUnsubscribedTableModel, Object>() {
            @Override
            public boolean include(Entry<? extends TickerUnsubscribedTableModel, ? extends Object> entry) {
                String text = getText();
                text = text.replaceAll("/", "");
                text = text.replaceAll("\\.", "");
                text = text.toLowerCase();
                boolean result;
                if (text == null || text.isEmpty()) {
                    result = true;
                } else {
                    DefaultTableModel model = entry.getModel();
                    int row = (Integer)entry.getIdentifier();
                    Instrument instrument = ((TickerUnsubscribedTableModel)model).getInstrumentAt(row);
                    String shortName = InstrumentUtils.getName(instrument);
                    shortName = shortName.replaceAll("/", "");
                    shortName = shortName.replaceAll("\\.", "");
                    shortName = shortName.toLowerCase();

                    result = shortName.contains(text);
                    if (!result) {
                        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
                        if(financialInstrument != null && financialInstrument.getGroup() != null
                                && financialInstrument.getGroup().getDescription() != null) {
                            String description = financialInstrument.getGroup().getDescription();
                            description = description.replaceAll("/", "");
                            description = description.replaceAll("\\.", "");
                            description = description.toLowerCase();
                            result = description.contains(text);
                        }
                    }
                }
                return result;
            }
        };

        public QuickSearchTextField(){
            setAllSizes(ResizingManager.ComponentSize.SIZE_160X22.getSize());
            // Insertions and removals refilter on every keystroke. changedUpdate, which reports
            // attribute changes only, is ignored.
            getDocument().addDocumentListener(new DocumentListener() {
                public void removeUpdate(DocumentEvent e) {
                    filter();
                }
                public void insertUpdate(DocumentEvent e) {
                    filter();
                }
                public void changedUpdate(DocumentEvent e) {}
            });

            // Only the "escape" command set by escapeAction returns to the combo box. Other action
            // events, such as Enter, are ignored.
            addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if(!e.getActionCommand().equals("escape")){
                        return;
                    }
                    showComponent(COMBOBOX_CARD);
                    instrumentGroupsComboBox.requestFocusInWindow();
                }
            });

            // Leaving the visible field while it is empty falls back to the combo box.
            addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    if (getText().isEmpty() && isVisible()) {
                        showComponent(COMBOBOX_CARD);
                    }
                }
            });
        }

        public RowFilter getRowFilter() {
            return rowFilter;
        }

        public RowFilter getUnsubscribedRowFilter() {
            return rowUnsubscribedFilter;
        }

        /**
         * The outer line border colour follows focus. Inside it come the filter icon and then the
         * clear icon on the right. While the cross is pressed it uses the normal icon on the
         * background colour, while it is hovered it uses the hover icon on the background colour,
         * and otherwise it uses the normal icon with no background.
         */
        @Override
        protected void build(){
            setCustomBorderCreator(new IBorderCreator() {
                public Border createBorder() {
                    Border border;
                    if(isFocusOwner()){
                        border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor()));
                    }else{
                        border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor()));
                    }

                    border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
                    if(mouseOnCross){
                        if(pressedOnCross){
                            border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_ICON,
                                    IconBorder.Position.RIGHT, UIManager.getColor(getLafPropertyBackground())));
                        }else{
                            border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_HOVER_ICON,
                                    IconBorder.Position.RIGHT, UIManager.getColor(getLafPropertyBackground())));
                        }
                    }else {
                        border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_ICON,
                                IconBorder.Position.RIGHT, null));
                    }
                    return border;
                }
            });
        }


        @Override
        protected void decorate() {
            // The pointer counts as over the clear cross when x is greater than width minus the
            // icon width minus 2. For example, with a width of 160 and an icon width of 12, that
            // means x > 146. Over the cross the cursor is the default arrow, elsewhere it is the
            // text cursor, and the border is refreshed to show the hover state.
            MouseAdapter mouseAdapter = new MouseAdapter() {

                public void mouseEntered(MouseEvent e) {
                    mouseOnCross = false;
                    if(e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2){
                        setCursor(Cursor.getDefaultCursor());
                    }else{
                        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                    }
                    refreshBorder();
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    mouseOnCross = false;
                    refreshBorder();
                    setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                }

                @Override
                public void mouseMoved(MouseEvent e) {
                    mouseOnCross = false;
                    if(e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2){
                        mouseOnCross = true;
                        setCursor(Cursor.getDefaultCursor());
                    }else{
                        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                    }
                    refreshBorder();
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    // Drags that did not start on the cross only reset the cursor and leave the
                    // hover state alone.
                    if(!pressedOnCross){
                        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        return;
                    }

                    setCursor(Cursor.getDefaultCursor());

                    if(!getBounds().contains(e.getPoint())){
                        mouseOnCross = false;
                    }else{
                        if(e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2){
                            mouseOnCross = true;
                        }else{
                            mouseOnCross = false;
                        }
                    }
                    refreshBorder();
                }
            };

            addMouseListener(mouseAdapter);
            addMouseMotionListener(mouseAdapter);

            // Clears the text, which refilters through the document listener. It then fires an
            // action event with the temporary "escape" command so the action listener can return
            // to the combo box, and resets the command afterwards.
            escapeAction = new AbstractAction() {

                public void actionPerformed(ActionEvent e) {
                    setText(null);
                    setActionCommand("escape");
                    fireActionPerformed();
                    setActionCommand(null);
                }
            };

            getActionMap().put("escape", escapeAction);
            getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), escapeAction);

        }

        /**
         * The clear cross is always drawn, whether or not the field holds text.
         */
        @Override
        public boolean isShowCross() {
            return true;
        }
    }

}
