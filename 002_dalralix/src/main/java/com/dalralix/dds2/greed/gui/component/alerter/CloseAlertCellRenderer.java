/*
 * Renders the close column of the alert table as a centered cancel icon with a translated tooltip
 * and no text. The tooltip is tracked by its localization key so localize() can translate it
 * again, and applyZoomMode reloads the icon at the current size. The constructor registers the
 * renderer for both localization and appearance updates.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.ImageFactory;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CloseAlertCellRenderer extends DefaultTableCellRenderer implements ILocalizable, IAppearanceThemeObservable {

    private static final long serialVersionUID = 4434876553122053209L;

    /**
     * Key last passed to setToolTipText, kept so localize() can look up the text again.
     */
    private String toolTipKey;

    public CloseAlertCellRenderer() {
        super();
        setIcon(ImageFactory.getResizedIcon("button_cancel.png", ImageFactory.ImageType.STATIC, null));
        // This goes through the override below, so the argument is a localization key, not display
        // text.
        setToolTipText("alert.column.close.tooltip");
        LocalizationManager.addLocalizable(this);
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        label.setHorizontalAlignment(SwingConstants.CENTER);
        // Clears the text the superclass set from the cell value, leaving only the icon.
        label.setText(null);
        return label;
    }

    @Override
    public void applyNewTheme() {
    }

    @Override
    public void applyZoomMode() {
        setIcon(ImageFactory.getResizedIcon("button_cancel.png", ImageFactory.ImageType.STATIC, null));
    }

    @Override
    public void localize() {
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setToolTipText(String key) {
        toolTipKey = key;
        // Callers must pass a localization key; a null key clears both the stored key and the
        // tooltip.
        super.setToolTipText(toolTipKey != null ? LocalizationManager.getText(toolTipKey) : null);
    }
}
