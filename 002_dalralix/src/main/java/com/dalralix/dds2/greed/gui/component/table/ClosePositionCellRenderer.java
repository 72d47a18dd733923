/*
 * Renders a close-position table cell as a centred icon with no text, enabled or disabled
 * according to the cell's Boolean value. It works like the cancel-order renderer: the tooltip key
 * is translated on each locale change, and the renderer registers for theme and zoom events. When
 * the constructor is asked to check the user type and the context is a contest, the disabled form
 * of the icon is used.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.GreedContext;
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

public class ClosePositionCellRenderer extends DefaultTableCellRenderer implements ILocalizable, IAppearanceThemeObservable {

    private static final long serialVersionUID = 4434876553122053209L;
    /**
     * Untranslated tooltip key, kept so localize() can translate it again.
     */
    private String toolTipKey;

    public ClosePositionCellRenderer() {
        this(false);
    }

    public ClosePositionCellRenderer(boolean checkUserType) {
        super();
        ImageFactory.ImageType imageType;
        // The disabled image type is chosen only when checkUserType is true and GreedContext
        // reports a contest; every other combination uses the static icon.
        if (checkUserType) {
            if (GreedContext.isContest()) {
                imageType = ImageFactory.ImageType.DISABLED;
            } else {
                imageType = ImageFactory.ImageType.STATIC;
            }
        } else {
            imageType = ImageFactory.ImageType.STATIC;
        }

        setIcon(ImageFactory.getResizedIcon("button_cancel.png", imageType, null));
        setToolTipText("item.close.position");
        LocalizationManager.addLocalizable(this);
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
                                                   final boolean hasFocus, final int row, final int column) {
        JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        l.setHorizontalAlignment(SwingConstants.CENTER);
        // Text is cleared so only the icon shows, whatever value the default renderer would have
        // printed.
        l.setText(null);

        // A null value keeps the icon enabled; a non-null value must be a Boolean.
        l.setEnabled(value == null ? true : ((Boolean) value).booleanValue());

        return l;
    }

    @Override
    public void localize() {
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setToolTipText(String key) {
        // The key is stored before translating, so a later localize() call reuses it; a null key
        // clears the tooltip.
        this.toolTipKey = key;
        super.setToolTipText(toolTipKey != null ? LocalizationManager.getText(toolTipKey) : null);
    }

    @Override
    public void applyNewTheme() {
        // NOOP
    }

    @Override
    public void applyZoomMode() {
        // Reloads the icon at the current zoom, using the static image type.
        setIcon(ImageFactory.getResizedIcon("button_cancel.png", ImageFactory.ImageType.STATIC, null));
    }
}
