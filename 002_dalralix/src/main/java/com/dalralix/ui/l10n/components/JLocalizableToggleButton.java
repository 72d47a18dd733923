/*
 * Abstract toggle button that keeps separate keys for its label and tool tip. Every constructor
 * registers it with LocalizationManager, and localize pushes both keys back through setText and
 * setToolTipText, which store each key and show its translation. setSelectedSilently changes the
 * selection while its action and item listeners are detached.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.swing.LookAndFeelSpecific;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public abstract class JLocalizableToggleButton extends JToggleButton implements ILocalizable, LookAndFeelSpecific {

    private String textKey;
    private String toolTipKey;

    public JLocalizableToggleButton() {
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableToggleButton(Action a) {
        super(a);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableToggleButton(Icon icon, boolean selected) {
        super(icon, selected);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableToggleButton(Icon icon) {
        super(icon);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableToggleButton(String textKey, Icon icon, boolean selected) {
        super(icon, selected);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableToggleButton(String textKey, Icon icon) {
        super(icon);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Only the key is stored here; the label stays empty until localize or setText applies it.
     */
    public JLocalizableToggleButton(String textKey) {
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableToggleButton(String textKey, String toolTipKey) {
        this.textKey = textKey;
        this.toolTipKey = toolTipKey;
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        setText(textKey);
        // A null tool-tip key is skipped, so an existing tool tip is not replaced.
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setText(String key) {
        this.textKey = key;
        super.setText(LocalizationManager.getText(this.textKey));
    }

    @Override
    public void setToolTipText(String key) {
        this.toolTipKey = key;
        // Blank keys such as "  " are stored but leave the shown tool tip unchanged.
        if (toolTipKey != null && !"".equals(toolTipKey.trim())) {
            super.setToolTipText(LocalizationManager.getText(this.toolTipKey));
        }
    }
    
    public String getTextKey() {
        return textKey;
    }

    /**
     * Unlike setText, this refreshes both the label and the tool tip at once through localize.
     */
    public void setTextKey(String textKey) {
        this.textKey = textKey;
        localize();
    }

    public String getToolTipKey() {
        return toolTipKey;
    }

    public void setToolTipKey(String toolTipKey) {
        this.toolTipKey = toolTipKey;
        localize();
    }

    public void setSelectedSilently(boolean isSelected) {
        // Listeners are copied to arrays first so they can be re-added afterwards in the order
        // they were returned.
        ActionListener[] actionListeners = getActionListeners();
        for (ActionListener l : actionListeners) {
            removeActionListener(l);
        }

        ItemListener[] itemListeners = getItemListeners();
        for (ItemListener l : itemListeners) {
            removeItemListener(l);
        }

        // Change listeners are not detached, so they still see this change, while the action and
        // item listeners do not.
        super.setSelected(isSelected);

        for (ActionListener l : actionListeners) {
            addActionListener(l);
        }

        for (ItemListener l : itemListeners) {
            addItemListener(l);
        }
    }
}
