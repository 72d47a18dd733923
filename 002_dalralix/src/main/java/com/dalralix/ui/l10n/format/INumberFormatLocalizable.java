package com.dalralix.ui.l10n.format;

/**
 * Rebuilt by JLocalizableNumberFormatManager whenever the platform number format changes.
 */
public interface INumberFormatLocalizable {
    void localizeFormat();
}
