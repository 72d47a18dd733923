package com.dalralix.login.localization;

import com.dalralix.ui.l10n.ILocalizable;

/**
 * The login dialog's name for a localizable component.
 */
public interface Localizable extends ILocalizable {
}
