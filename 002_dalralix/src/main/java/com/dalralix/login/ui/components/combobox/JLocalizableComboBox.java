package com.dalralix.login.ui.components.combobox;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Base combo box that registers with LocalizationManager; subclasses define how content is
 * translated.
 */
public abstract class JLocalizableComboBox<T> extends JComboBox<T> implements Localizable {

    private static final long serialVersionUID = 1L;

    private String toolTipKey;

    /**
     * Instantiates a new j localizable combo box.
     * 
     * @param items
     *            the items
     */
    public JLocalizableComboBox(T[] items) {
        super(items);
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Instantiates a new j localizable combo box.
     * 
     * @param dataModel
     *            the data model
     */
    protected JLocalizableComboBox(ComboBoxModel<T> dataModel) {
        super(dataModel);
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Instantiates a new j localizable combo box.
     * 
     * @param items
     *            the items
     */
    protected JLocalizableComboBox(Vector<T> items) {
        super(items);
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Instantiates a new j localizable combo box.
     */
    public JLocalizableComboBox() {
        // Registers even when no items are given, so localize() still reaches translate().
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        translate();
        // setToolTipText is overridden, so the stored key is translated again. A null key clears
        // the tooltip.
        setToolTipText(toolTipKey);
    }

    /**
     * Called on every localize() before the tooltip is refreshed.
     */
    protected abstract void translate();

    @Override
    public void setToolTipText(String key) {
        this.toolTipKey = key;
        // A null key clears the tooltip without a lookup; otherwise the key is kept for the next
        // localize().
        super.setToolTipText(key == null ? null : LocalizationManager.getText(toolTipKey));
    }

}
