/*
 * Swing combo box for picking an Instrument that moves between two models: a closed state listing
 * subscribed instruments, and an editable search state listing all available instruments. A left
 * click or a printable key press calls startEditing. It swaps in availableModel and turns editing
 * on, and each text change in the editor then runs comboFilter, which refills availableModel from
 * InstrumentSubscriptionUtils and re-shows the popup. Picking an item, pressing Escape, or losing
 * focus with unmatched text goes through setSelectedItem. That turns editing off, returns to
 * subscribedModel (adding the pick if new) and clears the editor. The ignoreAction and
 * ignoreAddEvent flags are raised around these model and text changes.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboBoxUI;
import com.dalralix.ui.components.label.HighlightableLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * ComboBox for select currency pairs. It has two models inside. One for select from subscribed instruments list and other for
 * select from all possible instruments
 */
public class CurrencyPairComboBox extends CommonComboBox<Instrument> {
    private static final long serialVersionUID = 1L;
    /**
     * Raised around model swaps, list refills and arrow-key moves, and read back through
     * isIgnoreAction.
     */
    private boolean ignoreAction = false;
    /**
     * Model shown while closed; it grows when setSelectedItem or addInstrument receives an
     * instrument it does not yet contain.
     */
    private CurrencyPairComboBoxModel<Instrument> subscribedModel = new CurrencyPairComboBoxModel<Instrument>();
    /**
     * Model shown while editing; comboFilter empties and refills it with the matches for the
     * current text, and its last selected object is what focus loss compares the typed text
     * against.
     */
    private CurrencyPairComboBoxModel<Instrument> availableModel = new CurrencyPairComboBoxModel<Instrument>();
    
    public CurrencyPairComboBox() {
        super();

        // Starts closed: subscribed list, not editable.
        setModel(subscribedModel);
        setFocusable(true);
        setLafPropertyFont("CommonComboBox.bigCurrencyComboFont");
        setRenderer(new CurrencyPairComboBoxRenderer());
        setAllSizes(new Dimension(250, 49));
        setEditable(false);

        // The cast holds because the UI's createEditor returns a BasicComboBoxEditor, whose
        // component is a text field.
        final JTextField textField = (JTextField)getEditor().getEditorComponent();
        textField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                // Zero-length events and events arriving while closed are skipped, so the text
                // clearing in setSelectedItem, done after editing is turned off, does not start a
                // filter. Typing "eu" runs comboFilter twice, each time on the whole text.
                if (e.getLength() == 0 || !isEditable()) {
                    return;
                }
                comboFilter(textField.getText());
            }

            public void removeUpdate(DocumentEvent e) {
                if (e.getLength() == 0 || !isEditable()) {
                    return;
                }
                comboFilter(textField.getText());
            }

            // For a plain text field this reports only attribute changes, so there is nothing to
            // filter.
            public void changedUpdate(DocumentEvent e) {
            }
        });

        textField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (!isEditable()) {
                    return;
                }
                // The search is kept only when the text exactly equals the string form of the last
                // instrument picked from the search list, and then the box stays editable.
                // Otherwise, for example with half-typed text, the last subscribed pick is
                // restored, which also leaves editing.
                Instrument instrument = availableModel.getLastSelectedObject();
                String text = ((JTextField)getEditorImpl().getEditorComponent()).getText();
                if (instrument == null || !text.equals(instrument.toString())) {
                    setSelectedItem(subscribedModel.getLastSelectedObject());
                }
            }
        });

        textField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Escape abandons the search and returns to the last subscribed pick.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setSelectedItem(subscribedModel.getLastSelectedObject());
                }
            }
        });

        JComponent c = (JComponent)getEditor().getEditorComponent();
        // The 21-pixel left inset lines the editor text up with the 21-pixel left border of the
        // list cells.
        c.setBorder(BorderFactory.createEmptyBorder(1, 21, 1, 5));
    }

    /**
     * While editing, a selection ends the search. Editing is turned off first, then
     * subscribedModel is restored with ignoreAction raised, and an instrument not yet in it is
     * appended. The item is then selected through the normal JComboBox path. A null restores the
     * last subscribed pick. While closed, the selection passes straight through.
     */
    @Override
    public void setSelectedItem(Object anObject) {
        if (isEditable()) {
            setEditable(false);
            Instrument instrument = (Instrument)anObject;

            if (instrument != null) {
                if (subscribedModel.containsElement(instrument)) {
                    setIgnoreAction(true);
                    setModel(subscribedModel);
                    setIgnoreAction(false);
                    super.setSelectedItem(instrument);
                } else {
                    setIgnoreAction(true);
                    subscribedModel.addElement(instrument);
                    setModel(subscribedModel);
                    setIgnoreAction(false);
                    super.setSelectedItem(instrument);
                }
            } else {
                setIgnoreAction(true);
                setModel(subscribedModel);
                setIgnoreAction(false);

                super.setSelectedItem(subscribedModel.getLastSelectedObject());
            }
            // The editor is cleared with ignoreAddEvent raised so setItem cannot write the new
            // selection back into it; an empty field also lets the next startEditing("") take its
            // direct filter path.
            getEditorImpl().ignoreAddEvent = true;
            ((JTextField)getEditorImpl().getEditorComponent()).setText("");
            getEditorImpl().ignoreAddEvent = false;
        } else {
            super.setSelectedItem(anObject);
        }
    }

    /**
     * Filter combo elements depend from entered text
     */
    public void comboFilter(String enteredText) {
        // Matching is a case-insensitive substring test on the instrument's string form and, when
        // one exists, its financial description; empty text keeps every available instrument. For
        // example, "usd" keeps "EUR/USD" and any instrument whose description contains "usd".
        enteredText = enteredText.toLowerCase();

        // Swapping to the search model first ensures the removeAllElements below empties the
        // search list and not the subscribed list.
        if (!getModel().equals(availableModel)) {
            ignoreAction = true;
            setModel(availableModel);
            ignoreAction = false;
        }

        // The popup is opened only while the editor owns focus and the box is on screen, so a
        // filter run in the background does not pop anything up.
        if (!isPopupVisible() && isShowing() && getEditorImpl().getEditorComponent().isFocusOwner()) {
            showPopup();
        }
        // Blocks setItem on the editor while the model is emptied and refilled, so list changes do
        // not overwrite the typed text.
        getEditorImpl().ignoreAddEvent = true;
        List<Instrument> filterArray= new ArrayList<Instrument>();
        Instrument[] availableInstruments = InstrumentSubscriptionUtils.getAvailableInstruments();

        for (Instrument instr : availableInstruments) {
            IFinancialInstrument financialInstrument = InstrumentUtils.getFinancialInstrument(instr);
            if (enteredText.isEmpty() ||
                instr.toString().toLowerCase().contains(enteredText) ||
                    (financialInstrument != null && financialInstrument.getDescription().toLowerCase().contains(
                        enteredText))
            ) {
                filterArray.add(instr);
            }
        }
        setIgnoreAction(true);
        @SuppressWarnings("unchecked")
        CurrencyPairComboBoxModel<Instrument> model = (CurrencyPairComboBoxModel<Instrument>)getModel();
        model.removeAllElements();
        // With matches, updatePopup hides and re-shows the popup so it fits the new row count;
        // with none, the popup is closed.
        if(filterArray.size() > 0){
            for (Instrument instrument : filterArray) {
                model.addElement(instrument);
            }
            setIgnoreAction(false);
            if(isShowing()){
                ((CurrencyPairComboBoxUI)getUI()).updatePopup();
            }
        } else {
            setIgnoreAction(false);
            hidePopup();
        }
        getEditorImpl().ignoreAddEvent = false;
    }

    @Override
    protected ComboBoxUI createUI() {
        return new CurrencyPairComboBoxUI();
    }

    private CurrencyComboBoxEditor getEditorImpl() {
        // The cast holds because CurrencyPairComboBoxUI.createEditor always returns this editor
        // type.
        return (CurrencyComboBoxEditor)super.getEditor();
    }

    public void setIgnoreAction(boolean ignoreAction) {
        this.ignoreAction = ignoreAction;
    }

    public boolean isIgnoreAction() {
        return ignoreAction;
    }

    public void addInstrument(Instrument instrument) {
        // Duplicates are ignored.
        if (!subscribedModel.containsElement(instrument)) {
            subscribedModel.addElement(instrument);
        }
    }

    public Instrument getSelectedInstrument() {
        // A String item is parsed with Instrument.fromString; any other item, or none, gives null.
        if (super.getSelectedItem() instanceof Instrument) {
            return (Instrument)super.getSelectedItem();
        }
        if (super.getSelectedItem() instanceof String) {
            String s = (String)super.getSelectedItem();
            return Instrument.fromString(s);
        }
        return null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final ComboBoxEditor editor = getEditor();

        // Only actions whose source is the editor or its text field are handled. The current
        // model's last selected object is written back as its selected item. An action is then
        // fired under the "comboBoxEdited" command, and the previous command is restored
        // afterwards.
        if (editor != null && e != null) {
            if (editor == e.getSource() || editor.getEditorComponent() == e.getSource()) {
                setPopupVisible(false);

                getModel().setSelectedItem(((CurrencyPairComboBoxModel<Instrument>)getModel()).getLastSelectedObject());
                String oldCommand = getActionCommand();
                setActionCommand("comboBoxEdited");
                fireActionEvent();
                setActionCommand(oldCommand);
            }
        }
    }

    @Override
    public void processKeyEvent(KeyEvent e) {
        // A key press while closed opens the search seeded with that character, so typing "e"
        // starts editing with text "e". This is skipped when Alt or Ctrl is held, when the key is
        // bound as navigation, or when the char is not a letter, digit, space, '/' or '.'. While
        // editable, key events reaching the combo itself are dropped.
        if (e.getID() == KeyEvent.KEY_PRESSED
                && isEnabled() && !isEditable()
                && !e.isAltDown() && !e.isControlDown()
                && !isNavigationKey(e.getKeyCode(), e.getModifiers())
                && isApplicableChar(e.getKeyChar())) {
            startEditing("" + e.getKeyChar());
            return;
        }
        if (isEditable()) {
            return;
        }

        super.processKeyEvent(e);
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // A left press while closed opens the search with empty text, which lists every available
        // instrument, and shows the popup; while editable, mouse events on the combo are dropped.
        if (e.getID() == MouseEvent.MOUSE_PRESSED
                && isEnabled() && !isEditable()
                && SwingUtilities.isLeftMouseButton(e)) {
            startEditing("");
            showPopup();
            return;
        }
        if (isEditable()) {
            return;
        }

        super.processMouseEvent(e);
    }

    private void startEditing(final String initText) {
        setModel(availableModel);
        // ignoreAddEvent stays raised until the deferred step, so turning editing on does not copy
        // the current selection into the field.
        getEditorImpl().ignoreAddEvent = true;
        setEditable(true);
        getEditorImpl().getEditorComponent().requestFocusInWindow();

        // The step is deferred so it runs after editing is on and focus is requested. If the field
        // already holds initText, setText would fire no document event, so comboFilter is called
        // directly. Otherwise setText triggers it through the document listener. For example,
        // after setSelectedItem cleared the field, startEditing("") takes the direct path.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                String oldText = ((JTextField)getEditorImpl().getEditorComponent()).getText();
                if (oldText.equals(initText)) {
                    comboFilter(initText);
                } else {
                    ((JTextField)getEditorImpl().getEditorComponent()).setText(initText);
                }
                getEditorImpl().ignoreAddEvent = false;
            }
        });
    }

    private boolean isApplicableChar(char c) {
        return Character.isLetter(c) || Character.isDigit(c) || Character.isSpaceChar(c) || c == '/' || c == '.';
    }

    private boolean isNavigationKey(int keyCode, int modifiers) {
        // A key counts as navigation when the ancestor-of-focused input map binds that exact code
        // and modifier pair; such keys keep their normal combo handling instead of starting a
        // search.
        InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke ks = KeyStroke.getKeyStroke(keyCode, modifiers);
        return inputMap != null && inputMap.get(ks) != null;
    }

    @Override
    public void applyNewTheme() {
        // The editor border is set again after the theme update so the editor keeps the insets
        // given in the constructor.
        super.applyNewTheme();
        
        JComponent c = (JComponent)getEditor().getEditorComponent();
        c.setBorder(BorderFactory.createEmptyBorder(1, 21, 1, 5));
    }
    
    /**
     * UI supplying the arrow button, the flag-aware editor, a popup refresh and arrow-key moves
     * that change only the list highlight.
     */
    private class CurrencyPairComboBoxUI extends CommonComboBoxUI {

        public CurrencyPairComboBoxUI() {
        }

        @Override
        protected JButton createArrowButton() {
            CommonTransparentButton arrowButton = new CommonTransparentButton();
            arrowButton.setBorder(BorderFactory.createEmptyBorder());
            arrowButton.setResizableIcon("dropdown_big.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, true, ImageFactory.PREV_DEFAULT_IMAGE_RATIO);
            arrowButton.setName("ComboBox.arrowButton");
            return arrowButton;
        }

        /**
         * Hiding and showing the popup again makes it recompute its size for the new number of
         * rows.
         */
        void updatePopup() {
            ((JPopupMenu)popup).setVisible(false);
            setPopupVisible(comboBox, true);
        }

        @Override
        protected ComboBoxEditor createEditor() {
            return new CurrencyComboBoxEditor();
        }

        @Override
        protected void selectNextPossibleValue() {
            // Moves the list highlight one row down without wrapping, and leaves the combo's
            // selected item unchanged. The start index is read from the list when the popup is
            // open, and from the combo otherwise. Both flags are raised so neither the editor text
            // nor action handling reacts. With 5 rows and index 4 nothing moves; with index -1,
            // row 0 is highlighted.
            CurrencyPairComboBox.this.getEditorImpl().ignoreAddEvent = true;
            CurrencyPairComboBox.this.setIgnoreAction(true);
            int si;
            if (comboBox.isPopupVisible()) {
                si = listBox.getSelectedIndex();
            } else {
                si = comboBox.getSelectedIndex();
            }
            if (si < comboBox.getModel().getSize() - 1) {
                listBox.setSelectedIndex(si + 1);
                listBox.ensureIndexIsVisible(si + 1);
                comboBox.repaint();
            } 
            CurrencyPairComboBox.this.setIgnoreAction(false);
            CurrencyPairComboBox.this.getEditorImpl().ignoreAddEvent = false;
        }
        
        @Override
        protected void selectPreviousPossibleValue() {
            // Mirror of selectNextPossibleValue moving up; at index 0 or -1 nothing moves.
            CurrencyPairComboBox.this.getEditorImpl().ignoreAddEvent = true;
            CurrencyPairComboBox.this.setIgnoreAction(true);
            int si;
            if (comboBox.isPopupVisible()) {
                si = listBox.getSelectedIndex();
            } else {
                si = comboBox.getSelectedIndex();
            }
            if (si > 0) {
                listBox.setSelectedIndex(si - 1);
                listBox.ensureIndexIsVisible(si - 1);
                comboBox.repaint();
            }
            CurrencyPairComboBox.this.setIgnoreAction(false);
            CurrencyPairComboBox.this.getEditorImpl().ignoreAddEvent = false;
        }
    }
    
    private class CurrencyComboBoxEditor extends BasicComboBoxEditor {
        /**
         * While true, setItem does nothing, keeping the typed text while models and selections
         * change underneath.
         */
        private boolean ignoreAddEvent = false;

        @Override
        public void setItem(Object anObject) {
            if (ignoreAddEvent) {
                return;
            }
            super.setItem(anObject);
        }
    }
    
    /**
     * Two-line cell showing the instrument string over its description; one panel is refilled and
     * returned for every row.
     */
    private class CurrencyPairComboBoxRenderer extends DefaultListCellRenderer {
        private Border emptyBorder = new EmptyBorder(5, 21, 0, 0);
        private CommonPanel contentPanel = new CommonPanel();
        private HighlightableLabel nameLabel;
        private HighlightableLabel descriptionLabel;

        public CurrencyPairComboBoxRenderer() {
            super();
            
            contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
            contentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            contentPanel.setOpaque(true);
            contentPanel.setBorder(emptyBorder);
            
            nameLabel = new HighlightableLabel();
            nameLabel.setOpaque(false);
            nameLabel.setLafPropertyFont("CommonComboBox.bigCurrencyComboFont");
            nameLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
            nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
            nameLabel.setCustomBorderCreator(new IBorderCreator() {
                
                @Override
                public Border createBorder() {
                    return BorderFactory.createEmptyBorder();
                }
            });
            
            descriptionLabel = new HighlightableLabel();
            descriptionLabel.setOpaque(false);
            descriptionLabel.setLafPropertyFont("CommonLabel.font");
            descriptionLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
            descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
            descriptionLabel.setCustomBorderCreator(new IBorderCreator() {
                
                @Override
                public Border createBorder() {
                    return BorderFactory.createEmptyBorder(0, 2, 0, 0);
                }
            });
            
            contentPanel.add(nameLabel);
            contentPanel.add(descriptionLabel);
        }
        
        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {
            Instrument instrument = (Instrument) value;

            JComponent c = (JComponent) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Background is taken from the default renderer, so selection colors follow the list.
            contentPanel.setBackground(c.getBackground());

            if (instrument != null) {
                nameLabel.setText(instrument.toString());
                IFinancialInstrument financialInstrument = InstrumentUtils.getFinancialInstrument(instrument);
                if(financialInstrument != null) {
                    descriptionLabel.setText(financialInstrument.getDescription());
                } else {
                    descriptionLabel.setText("");
                }
            } else {
                nameLabel.setText("");
                descriptionLabel.setText("");
            }
            
            if (isSelected && index >= 0) {
                descriptionLabel.setForeground(c.getForeground());
                nameLabel.setForeground(c.getForeground());
            } else {
                // Unselected rows draw the description in the color stored under the list
                // selection background key.
                descriptionLabel.setForeground(UIManager.getColor("CommonComboBox.listSelectionBackground"));
                if (index < 0) {
                    nameLabel.setForeground(UIManager.getColor("CommonLabel.defaultForeground"));
                } else {
                    nameLabel.setForeground(UIManager.getColor("CommonLabel.defaultForeground"));
                }
            }

            // In the search list, unselected rows for instruments that are not subscribed get the
            // disabled background and name color, and both labels highlight the current editor
            // text. In the subscribed list, highlighting is cleared.
            if (list.getModel() == availableModel) {
                if (!isSelected) {
                    boolean subscribed = InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument);
                    if (!subscribed) {
                        contentPanel.setBackground(UIManager.getColor("CommonTextField.disabledBackground"));
                        nameLabel.setForeground(UIManager.getColor("CommonComboBox.disabledForeground"));
                    }
                }

                String highlight = ((JTextField)getEditorImpl().getEditorComponent()).getText();
                nameLabel.setHighlight(highlight);
                descriptionLabel.setHighlight(highlight);
            } else {
                nameLabel.setHighlight(null);
                descriptionLabel.setHighlight(null);
            }
            
            return contentPanel;
        }
    }
}
