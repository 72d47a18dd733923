package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.gui.l10n.Localizable;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.resizing.components.ResizableIcon;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * This renderer does the following:<br>
 * <ul>
 * <li> Renders cancel order icon.
 * <li> Disables the cancel icon when the cell value is false.
 * <li> Sets the tool tip for the cancel order icon.
 * </ul>
 */
public class CancelOrderCellRenderer extends DefaultTableCellRenderer implements Localizable {

    private static final long serialVersionUID = 3829700231965603121L;

    /** Icon used to denote order cancellation */
    public static final ResizableIcon BUTTON_CANCEL = new ResizableIcon("button_cancel.png");

    /** name of localization key */
    private String toolTipKey;

    /**
     * Constructor.
     */
    public CancelOrderCellRenderer() {
        setIcon(BUTTON_CANCEL);
        // The overridden setToolTipText treats this as a localization key, stores it, and shows
        // its translated text rather than the key itself.
        setToolTipText("item.cancel.order");
    }

    /** @see javax.swing.table.DefaultTableCellRenderer#setValue(java.lang.Object) */
    @Override
    public void setValue(Object value) {
        // A null value enables the icon. Any non-null value must be a Boolean, or the cast throws
        // ClassCastException.
        setEnabled(value == null ? true : ((Boolean) value).booleanValue());
    }

    /** Applies additional localization actions */
    @Override
    public void localize() {
        setFont(LocalizationManager.getDefaultFont(getFont().getSize()));

        // Re-applying the stored key looks up the tooltip text again, so it follows a language
        // change.
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    /** Set tool tip for localizable component. */
    @Override
    public void setToolTipText(String key) {
        toolTipKey = key;
        super.setToolTipText(toolTipKey != null ? LocalizationManager.getText(toolTipKey) : null);
    }

}
