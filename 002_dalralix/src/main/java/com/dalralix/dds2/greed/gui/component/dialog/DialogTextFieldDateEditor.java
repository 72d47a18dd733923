/*
 * Date text editor for a dialog that reports every edit to an IDateDialogValidator as either the
 * start or the end of a date range, chosen by isFrom. Document changes and caret moves first ask
 * the validator whether the text matches the mask, store that answer, then pass the parsed date in
 * milliseconds to validateFromTo; setDate passes the date without the pattern check. Styling comes
 * from look-and-feel colours: decorateThemeSpecific runs on updateUI and applyNewTheme, and the
 * focus listener swaps in a focused border while the content is valid.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.ui.components.calendar.JTextFieldDateEditor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DialogTextFieldDateEditor extends JTextFieldDateEditor {
    
    private static final long serialVersionUID = 9169893056676212181L;
    
    private IDateDialogValidator dateValidator;
    /**
     * True when this editor holds the start of the range, so its date goes to validateFromTo as
     * from and to is passed as null; false reverses the pair.
     */
    private boolean isFrom;
     
    public DialogTextFieldDateEditor(boolean showMask, final String datePattern, final String maskPattern, final char placeholder, boolean ignoreDatePatternChange, final IDateDialogValidator dateValidator, final boolean isFrom) {
        super(showMask, datePattern, maskPattern, placeholder);
        this.dateValidator = dateValidator;
        this.isFrom = isFrom;
        
        // Insert, remove and attribute changes all run the same steps, so any edit to the text
        // revalidates both the pattern and the range.
        getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent arg0) {
                DialogTextFieldDateEditor.this.setDatePatternCorrect(dateValidator.isDatePatternCorrect(getText(), DialogTextFieldDateEditor.this.maskPattern, placeholder, DialogTextFieldDateEditor.this.dateFormatter));
                // Only one side of the pair is filled and the other is null. For example, with
                // isFrom true and text that parses, from becomes that date's epoch milliseconds
                // and to is null; text that does not parse sends null for both.
                Long from = isFrom ? (DialogTextFieldDateEditor.super.parseText() == null ? null : DialogTextFieldDateEditor.super.parseText().getTime()) : null;
                Long to = isFrom ? null : (DialogTextFieldDateEditor.super.parseText() == null ? null : DialogTextFieldDateEditor.super.parseText().getTime());
                dateValidator.validateFromTo(from, to);
            }
            
            @Override
            public void insertUpdate(DocumentEvent arg0) {
                DialogTextFieldDateEditor.this.setDatePatternCorrect(dateValidator.isDatePatternCorrect(getText(), DialogTextFieldDateEditor.this.maskPattern, placeholder, DialogTextFieldDateEditor.this.dateFormatter));
                Long from = isFrom ? (DialogTextFieldDateEditor.super.parseText() == null ? null : DialogTextFieldDateEditor.super.parseText().getTime()) : null;
                Long to = isFrom ? null : (DialogTextFieldDateEditor.super.parseText() == null ? null : DialogTextFieldDateEditor.super.parseText().getTime());
                dateValidator.validateFromTo(from, to);
            }
            
            @Override
            public void changedUpdate(DocumentEvent arg0) {
                DialogTextFieldDateEditor.this.setDatePatternCorrect(dateValidator.isDatePatternCorrect(getText(), DialogTextFieldDateEditor.this.maskPattern, placeholder, DialogTextFieldDateEditor.this.dateFormatter));
                Long from = isFrom ? (DialogTextFieldDateEditor.super.parseText() == null ? null : DialogTextFieldDateEditor.super.parseText().getTime()) : null;
                Long to = isFrom ? null : (DialogTextFieldDateEditor.super.parseText() == null ? null : DialogTextFieldDateEditor.super.parseText().getTime());
                dateValidator.validateFromTo(from, to);
            }
        });
        
    }
    
    /**
     * Replaces the caret handling of the superclass, writing the pattern flag straight into the
     * field rather than through setDatePatternCorrect, then revalidating the range just as an edit
     * does.
     */
    @Override
    public void caretUpdate(CaretEvent e) {
        isDatePatternCorrect = dateValidator.isDatePatternCorrect(getText(), maskPattern, placeholder, dateFormatter);
        Long from = isFrom ? (super.parseText() == null ? null : super.parseText().getTime()) : null;
        Long to = isFrom ? null : (super.parseText() == null ? null : super.parseText().getTime());
        dateValidator.validateFromTo(from, to);
    }
    
    @Override
    protected void setDate(Date date, boolean firePropertyChange) {
        super.setDate(date, firePropertyChange);
        // dateValidator is only assigned in the constructor body after super() returns, so any
        // call arriving before then skips range validation.
        if(dateValidator != null){
            Long from = isFrom ? (super.parseText() == null ? null : super.parseText().getTime()) : null;
            Long to = isFrom ? null : (super.parseText() == null ? null : super.parseText().getTime());
            dateValidator.validateFromTo(from, to);
        }
    }
    
    /**
     * Reset editor UI.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        decorateThemeSpecific();
    }

    @Override
    protected void decorateThemeSpecific() {
        // Rebuilt each time so a theme change picks up the current focused colour; the empty
        // border keeps 3 pixels of padding on the left and right.
        focusedBorder = BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor())),
                BorderFactory.createEmptyBorder(0, 3, 0, 3)
        );

        Border border;
        // Focus alone is not enough: invalid content always gets the plain line border, so the
        // focused colour never hides the invalid state.
        if(isContentValid() && hasFocus()) {
            border = focusedBorder;
        } else {
            border = BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor())),
                    BorderFactory.createEmptyBorder(0, 3, 0, 3)
            );
        }
        // Colours and border are applied later on the event dispatch thread, after the calling
        // update has finished.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setBorder(border);
                setForeground(UIManager.getColor(getLafPropertyForeground()));
                if(isEnabled()) {
                    if(isContentValid()) {
                        setBackground(UIManager.getColor(getLafPropertyBackground()));
                    } else {
                        // Invalid enabled content gets its own background key; a disabled field
                        // ignores validity and shows the disabled background.
                        setBackground(UIManager.getColor("CommonSpinner.invalidContentBackground"));
                    }
                } else {
                    setBackground(UIManager.getColor(getLafPropertyDisabledBackground()));
                }
                setDisabledTextColor(UIManager.getColor(getLafPropertyDisabledForeground()));
                setSelectionColor(UIManager.getColor(getLafPropertySelectionBackground()));
                setSelectedTextColor(UIManager.getColor(getLafPropertySelectionForeground()));
                setCaretColor(UIManager.getColor(getLafPropertyCaretColor()));
            }
        });

    }
    @Override
    protected FocusAdapter createFocusListener() {
        final FocusAdapter superFocusListener = new FocusAdapter() {

            // Holds the border shown before focus, so focusLost can put it back.
            private Border unfocusedBorder;

            @Override
            public void focusGained(FocusEvent e) {
                // The border is saved and swapped only when the content is valid on focus gain,
                // and focusLost restores it only when the content is valid on focus loss.
                if (isContentValid()) {
                    unfocusedBorder = getBorder();
                    setBorder(BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor())),
                            BorderFactory.createEmptyBorder(0, 3, 0, 3)
                    ));
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (isContentValid()) {
                    setBorder(unfocusedBorder);
                }
            }
        };
        return superFocusListener;
    };

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void setBorder(Border border) {
        super.setBorder(border);
    }
}
