/*
 * Wraps an amount spinner in an editable combo box whose drop-down offers the preset amounts that
 * fall within the spinner's minimum and maximum. The spinner is the editor component and holds the
 * real value. The model holds presets in unit form, and IAmountUnits converts them to lot amounts
 * when they are compared with the spinner or written into it. Spinner changes re-match the
 * selected preset and recompute the border, and lot changes from LotAmountChanger rebuild the
 * list. Theme and UI updates recreate the regular and invalid borders from UIManager colors.
 */
package com.dalralix.dds2.greed.gui.util.spinners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChangable;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.commons.lang3.ObjectUtils;

public class AmountSpinnerComboBox extends CommonComboBox<BigDecimal> implements LotAmountChangable {

    private static final long serialVersionUID = -3034738817025548903L;

    /**
     * Recreated on every theme or UI update; checkBorder chooses between these and the inherited
     * focusedBorder.
     */
    private Border regularBorder;
    private Border invalidBorder;

    /**
     * Holds the value; getValue, setValue and the validation methods all delegate to it.
     */
    private final AmountJSpinner amountSpinner;

    public AmountSpinnerComboBox(AmountJSpinner amountSpinner) {
        this.amountSpinner = amountSpinner;
        init();
    }

    /**
     * Reached through the LotAmountChanger registration made in init; the preset list depends on
     * the spinner's current units and bounds, so it is rebuilt before the selection is matched
     * again.
     */
    @Override
    public void changeLot() {
        updateModel();
        initSelectedItem();
    }

    private void init() {
        setEditable(true);
        setEnabled(amountSpinner.isEnabled());

        updateModel();

        initSelectedItem();

        setRenderer(new AmountComboRenderer());
        setEditor(new AmountComboEditor(amountSpinner));

        // Keeps the combo selection and border in step with values typed or spun into the spinner.
        amountSpinner.addChangeListener(new AmountChangeListener());
        // The spinner's own border is removed so the combo's border is the only visible frame, and
        // the spinner is made unfocusable so focus lands on its text field, which the focus
        // listener watches.
        amountSpinner.setBorder(BorderFactory.createEmptyBorder());
        amountSpinner.setContainer(this);
        amountSpinner.setFocusable(false);
        LotAmountChanger.addChangable(this);
        ((AmountJSpinner)getEditor().getEditorComponent()).getEditor().addFocusListener(createFocusListener());

        decorateThemeSpecific();
        
        addPopupMenuListener(new PopupMenuListener() {
            
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                // Opening the popup moves focus into the text field, so the border shows the
                // focused state and typing can continue.
                getFormattedTextField().requestFocus();
            }
            
            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }
            
            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    /**
     * Installed on the spinner's text field in init; both gaining and losing focus recompute the
     * border.
     */
    @Override
    protected FocusAdapter createFocusListener() {
        return new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                checkBorder();
            }

            @Override
            public void focusLost(FocusEvent e) {
                checkBorder();
            }
        };
    }

    /**
     * Focused and valid shows focusedBorder, focused and invalid shows invalidBorder; when
     * unfocused, an invalid value shows invalidBorder only while enabled, so a disabled box never
     * looks invalid.
     */
    private void checkBorder() {
        if (amountSpinner.isFocusOwner() || amountSpinner.getEditor().isFocusOwner()) {
            if (amountSpinner.isValidValue()) {
                setBorder(focusedBorder);
            } else {
                setBorder(invalidBorder);
            }
        } else {
            if (!amountSpinner.isValidValue() && isEnabled()) {
                setBorder(invalidBorder);
            } else {
                setBorder(regularBorder);
            }
        }
    }

    private IAmountUnits getAmountUnits() {
        return amountSpinner.getAmountUnits();
    }

    /**
     * Bounds are inclusive: with minimum 1000, maximum 5000 and presets whose lot amounts are
     * 1000, 5000 and 10000, only the first two are kept.
     */
    private void updateModel() {
        IAmountUnits amountUnits = getAmountUnits();
        BigDecimal[] defaultAmounts = amountUnits.getDefaultAmounts();
        BigDecimal minimum = amountSpinner.getMinimum();
        BigDecimal maximum = amountSpinner.getMaximum();
        Vector<BigDecimal> subset = new Vector<BigDecimal>();
        for (BigDecimal defaultAmount : defaultAmounts) {
            BigDecimal lotAmount = amountUnits.getLotAmount(defaultAmount);
            if (minimum.compareTo(lotAmount) <= 0
                    && maximum.compareTo(lotAmount) >= 0) {
                subset.add(defaultAmount);
            }
        }
        // The spinner value is saved before the model is swapped and restored afterward, in case
        // installing the new model pushes a selection through the editor and changes it.
        Object value = amountSpinner.getValue();
        setModel(new DefaultComboBoxModel<BigDecimal>(subset));
        // The popup shows every preset without scrolling; an empty subset gives a row count of
        // zero.
        setMaximumRowCount(subset.size());
        amountSpinner.setValue(value, true);
    }
    

    /**
     * Matching compares lot amounts, not preset values. The early return avoids setSelectedItem,
     * which would write back into the spinner. The search covers all default amounts, not only the
     * filtered model, and a null value, a non-BigDecimal value or no match clears the selection
     * with index -1.
     */
    private void initSelectedItem() {
        Object value = amountSpinner.getValue();
        if (value != null && value instanceof BigDecimal) {
            BigDecimal amount = BigDecimal.class.cast(value);
            BigDecimal comboBoxAmount = BigDecimal.class.cast(getSelectedItem());
            IAmountUnits amountUnits = getAmountUnits();

            if (comboBoxAmount != null && amount.compareTo(amountUnits.getLotAmount(comboBoxAmount)) == 0) {
                return; // value is already set in JCombobox
            } else {
                BigDecimal[] defaultAmounts = amountUnits.getDefaultAmounts();
                for (int i = 0; i < defaultAmounts.length; i++) {
                    BigDecimal defaultAmount = amountUnits.getLotAmount(defaultAmounts[i]);
                    if (amount.compareTo(defaultAmount) == 0) {
                        setSelectedItem(defaultAmounts[i]);
                        return;
                    }
                }
            }
        }

        setSelectedIndex(-1);
    }

    private class AmountChangeListener implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent e) {
            initSelectedItem();
            checkBorder();
        }
    }

    /**
     * Shows each preset as its extended formatted lot amount; values that are not BigDecimal keep
     * the superclass text.
     */
    private class AmountComboRenderer extends CommonComboboxCellRenderer {

        private static final long serialVersionUID = 8433023061633315929L;

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof BigDecimal) {
                BigDecimal amount = BigDecimal.class.cast(value);
                String formattedAmount = getAmountUnits().getExtendedFormatedLotAmount(amount);
                label.setText(formattedAmount);
            }
            return label;
        }
    }

    /**
     * Adapts the spinner to ComboBoxEditor; a chosen preset is converted to a lot amount here
     * before it reaches the spinner.
     */
    private class AmountComboEditor implements ComboBoxEditor {

        private AmountJSpinner editorComponent;

        public AmountComboEditor(AmountJSpinner spinner) {
            editorComponent = spinner;
        }

        @Override
        public Component getEditorComponent() {
            return editorComponent;
        }

        @Override
        public void setItem(Object anObject) {
            if (anObject != null && anObject instanceof BigDecimal) {
                BigDecimal amount = BigDecimal.class.cast(anObject);
                BigDecimal newAmount = getAmountUnits().getLotAmount(amount);
                BigDecimal oldAmount = BigDecimal.class.cast(editorComponent.getValue());
                // Writes only when the converted amount differs, so reselecting the current amount
                // fires no spinner change; a null old value compares lower, so a non-null amount
                // is then written.
                if (ObjectUtils.compare(newAmount, oldAmount) != 0) {
                    editorComponent.setValue(newAmount);
                }
            }
        }

        @Override
        public Object getItem() {
            return editorComponent.getValue();
        }

        @Override
        public void selectAll() {

        }

        /**
         * No action events come from this editor; value changes reach the combo through the
         * spinner's ChangeListener instead.
         */
        @Override
        public void addActionListener(ActionListener l) {

        }

        @Override
        public void removeActionListener(ActionListener l) {

        }
    }
    
    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        decorateThemeSpecific();
    }
    
    @Override
    public void updateUI() {
        super.updateUI();
        decorateThemeSpecific();
    }
    
    /**
     * The null check covers calls made before the constructor has assigned the spinner, as when
     * updateUI runs during superclass construction.
     */
    private void decorateThemeSpecific() {
        if(amountSpinner != null) {
            if (isEditable() == false) {
                UICoreServiceProvider.getAppearanceThemeManager().processContainerRecursively(amountSpinner, true, false);
            }
            amountSpinner.setBorder(BorderFactory.createEmptyBorder());
            checkBorder();
        }
        // Uses the inherited property key for the line color when it is set, otherwise the common
        // border key.
        regularBorder = BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderLineColor != null ? lafPropertyBorderLineColor : "CommonBorder.lineColor"));
        invalidBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonButton.redBG"));
    }

    
    /**
     * Only a non-editable box passes the spinner through the zoom processing.
     */
    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        if (isEditable() == false) {
            UICoreServiceProvider.getAppearanceThemeManager().processContainerRecursively(amountSpinner, false, true);
        }
    }

    public boolean validateEditor() {
        return amountSpinner.validateEditor();
    }

    public boolean validateFocusedEditor() {
        return amountSpinner.validateFocusedEditor();
    }

    public BigDecimal getAmountValueInMillions(Instrument instrument) {
        return amountSpinner.getAmountValueInMillions(instrument);
    }

    public CommonFormattedTextField getFormattedTextField() {
        return ((AmountJSpinner) amountSpinner).getEditor();
    }

    public void validateMaxAmount(ActionListener actionListener) {
        amountSpinner.validateMaxAmount(actionListener);
    }

    /**
     * In a non-editable box this clears any preset that the change listener may have just selected
     * for the new value.
     */
    public void setValue(Object value) {
        amountSpinner.setValue(value);
        if (!isEditable()) {
            this.setSelectedIndex(-1);
        }
    }

    public void changeSelectedInstrument(Instrument selectedInstrument) {
        amountSpinner.changeSelectedInstrument(selectedInstrument);
        if (!isEditable()) {
            this.setSelectedIndex(-1);
        }
    }
    
    /**
     * A spinner value that is not a BigDecimal fails this cast; null passes through.
     */
    public BigDecimal getValue() {
        return (BigDecimal)amountSpinner.getValue();
    }
    
    /**
     * Enabled state is mirrored onto the spinner, and the border is rechecked because the invalid
     * border is shown only while enabled.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        amountSpinner.setEnabled(b);
        checkBorder();
    }
}
