/*
 * Renders a centred cancel icon in a close-position cell, with no text, and greys it out when the
 * cell value is false. The tooltip is kept as a localization key and resolved through
 * LocalizationManager. This lets localize reapply it, together with the default font at the
 * current size, whenever it is called.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.gui.l10n.Localizable;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.resizing.components.ResizableIcon;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ClosePositionCellRenderer extends DefaultTableCellRenderer implements Localizable {

    private static final long serialVersionUID = 4434876553122053209L;

    /**
     * The cancel icon associated with this renderer.
     */
    private static final ResizableIcon BUTTON_CANCEL = new ResizableIcon("button_cancel.png");

    /** Key of localization for tooltip. */
    private String toolTipKey;

    /**
     * Creates a new ClosePositionCellRenderer object.
     */
    public ClosePositionCellRenderer() {
        setIcon(BUTTON_CANCEL);
        setToolTipText("item.close.position");
    }

    /** {@inheritDoc} */
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
        final boolean hasFocus, final int row, final int column) {
        // The super call applies the selection colours and focus border and sets the value's text;
        // the text is then cleared so only the icon shows.
        final JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText(null);
        // The value must be a Boolean or null; null leaves the icon enabled.
        label.setEnabled(value == null ? true : (Boolean) value);
        return label;
    }

    /**
     * @see com.dalralix.dds2.greed.gui.l10n.Localizable#localize()
     */
    public void localize() {
        setFont(LocalizationManager.getDefaultFont(getFont().getSize()));

        // set tooltip
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    /**
     * Sets the tool tip from the given localization key.
     */
    public void setToolTipText(String key) {
        // Keeping the key lets localize resolve it again; a null key clears the tooltip.
        toolTipKey = key;
        super.setToolTipText(toolTipKey != null ? LocalizationManager.getText(toolTipKey) : null);
    }
}
