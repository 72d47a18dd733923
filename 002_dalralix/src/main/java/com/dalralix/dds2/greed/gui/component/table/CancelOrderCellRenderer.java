/*
 * Renders a cancel-order table cell as an icon whose enabled state follows the cell's Boolean
 * value. The tooltip is stored as a localization key and translated again whenever the locale
 * changes. The constructor registers the renderer with the localization manager and the theme
 * manager, so zoom changes reload the icon.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.ImageFactory;

import javax.swing.table.DefaultTableCellRenderer;

public class CancelOrderCellRenderer
    extends DefaultTableCellRenderer
  implements ILocalizable, IAppearanceThemeObservable
{

  private static final long serialVersionUID = 3829700231965603121L;

  /**
   * Holds the untranslated key, so localize() can translate it again after a language change.
   */
  private String toolTipKey;

  public CancelOrderCellRenderer() {
    super();
    setIcon(ImageFactory.getResizedIcon("button_cancel.png", ImageFactory.ImageType.STATIC, null));
    setToolTipText("item.cancel.order");
    LocalizationManager.addLocalizable(this);
    UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
  }

  public void setValue(Object value) {
    // A null value keeps the icon enabled; any non-null value must be a Boolean, or the cast
    // throws ClassCastException.
    setEnabled(value == null ? true : ((Boolean) value).booleanValue());
}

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

  public void applyNewTheme() {

  }

  public void applyZoomMode() {
    setIcon(ImageFactory.getResizedIcon("button_cancel.png", ImageFactory.ImageType.STATIC, null));
  }

}
