/*
 * Combo box whose item translation is left to subclasses through translate. Constructors given
 * items or a model call translate(true) right after the items are set, so they appear translated
 * before any localize; localize calls translate(false) and re-translates the stored tooltip key.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Localizable combo box. Items will be translated even without call of 'localize()' method.
 * 
 * @param <T> - model type
 */
public abstract class JLocalizableComboBox<T> extends JComboBox<T> implements ILocalizable {
    
    private static final long serialVersionUID = 1L;
    
    private String toolTipKey;
 
    public JLocalizableComboBox(T[] items) {
        super(items);
        LocalizationManager.simplyAddLocalizable(this);
        // translate runs from this constructor, before the subclass's own field initializers have
        // run.
        translate(true);
    }
    
    protected JLocalizableComboBox(ComboBoxModel<T> comboBoxModel) {
        super(comboBoxModel);
        LocalizationManager.simplyAddLocalizable(this);
        translate(true);
    }
    
    protected JLocalizableComboBox(Vector<T> items) {
        super(items);
        LocalizationManager.simplyAddLocalizable(this);
        translate(true);
    }
    
    /**
     * Without items there is nothing to translate until localize runs.
     */
    public JLocalizableComboBox() {
        LocalizationManager.simplyAddLocalizable(this);
    }
     
    @Override
    public void localize() {
        translate(false);
        setToolTipText(toolTipKey);
    }
    
    protected abstract void translate(boolean initial);
    
    @Override
    public void setToolTipText(final String key) {
        this.toolTipKey = key;
        super.setToolTipText(key != null ? LocalizationManager.getText(toolTipKey) : null);
    }
    
}
