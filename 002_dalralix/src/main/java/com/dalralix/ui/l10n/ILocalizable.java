package com.dalralix.ui.l10n;

/**
 * A component whose texts are localization keys. localize() sets the texts for the current
 * language; LocalizationManager calls it on every language change.
 */
public interface ILocalizable {
    void localize();
}
