/*
 * Renders a table cell as an icon button with no text, using a caller-supplied image name, tooltip
 * key and horizontal alignment. The cell's Boolean value sets whether the icon is enabled, and a
 * null value leaves it enabled. The tooltip key is translated on each locale change, and a zoom
 * change reloads the icon from the stored image name.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.ImageFactory;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class IconButtonCellRenderer extends DefaultTableCellRenderer
    implements ILocalizable, IAppearanceThemeObservable {

    private static final long serialVersionUID = 4434876553122053209L;
    /**
     * Image name passed to ImageFactory, kept so zoom changes can reload the same icon.
     */
    private String buttonName;
    private String toolTipKey;
    /**
     * A SwingConstants horizontal alignment applied to every rendered cell.
     */
    private int align;

    public IconButtonCellRenderer(String buttonName, String toolTipKey) {
        // Centres the icon when no alignment is given.
        this(buttonName, toolTipKey, DefaultTableCellRenderer.CENTER);
    }

    public IconButtonCellRenderer(String buttonName, String toolTipKey, int align) {
        super();
        this.buttonName = buttonName;
        this.toolTipKey = toolTipKey;
        this.align = align;
        setIcon(ImageFactory.getResizedIcon(buttonName, ImageFactory.ImageType.STATIC, null));
        setToolTipText(toolTipKey);
        LocalizationManager.addLocalizable(this);
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        l.setHorizontalAlignment(align);
        // Text is cleared so only the icon is visible.
        l.setText(null);

        // A null value keeps the icon enabled; a non-null value must be a Boolean, or the cast
        // throws ClassCastException.
        l.setEnabled(value == null ? true : ((Boolean) value).booleanValue());

        return l;
    }

    public void localize() {
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setToolTipText(String key) {
        // The key is stored before translating, so localize() can reuse it; a null key removes the
        // tooltip.
        this.toolTipKey = key;
        super.setToolTipText(toolTipKey != null ? LocalizationManager.getText(toolTipKey) : null);
    }

    @Override
    public void applyNewTheme() {
        // NOOP
    }

    @Override
    public void applyZoomMode() {
        // Reloads the same image at the current zoom, using the static image type.
        setIcon(ImageFactory.getResizedIcon(buttonName, ImageFactory.ImageType.STATIC, null));
    }
}
