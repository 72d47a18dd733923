/*
 * A label that stores localization keys rather than texts and registers with LocalizationManager,
 * which calls localize() at construction and on each language change. localize() rebuilds the
 * shown text from the stored key and its parameters. setText, setTextParams and setTextKeyParams
 * each store a value and then localize again. justSetText shows a raw text without touching the
 * key.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Label whose text and tooltip are localization keys, shown in the current language. The text
 * may take arguments, or argument keys that are translated too.
 */
public class JLocalizableLabel extends CommonLabel implements ILocalizable {

    private static final long serialVersionUID = 1L;

    private String textKey;
    private String toolTipKey;
    private Object[] textParams;
    private Object[] textKeyParams;

    public JLocalizableLabel() {
        this(null, null, null);
    }

    public JLocalizableLabel(String textKey) {
        this(textKey, null, null);
    }

    public JLocalizableLabel(String textKey, String toolTipKey) {
        this(textKey, toolTipKey, null);
    }

    public JLocalizableLabel(String textKey, float alignmentX) {
        this(textKey, null, null);
        setAlignmentX(alignmentX);
    }

    public JLocalizableLabel(String textKey, Object[] textParams) {
        this(textKey, null, textParams);
    }

    private JLocalizableLabel(String textKey, String toolTipKey, Object[] textParams) {
        this.textKey = textKey;
        this.toolTipKey = toolTipKey;
        this.textParams = textParams;
        // Registering localizes at once, so the fields must be assigned before this call.
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        // Argument keys take precedence over plain arguments when both are set, and a null key
        // shows an empty label.
        if (textKey == null) {
            super.setText("");
        } else if (textKeyParams != null) {
            super.setText(LocalizationManager.getTextWithArgumentKeys(textKey, textKeyParams));
        } else if (textParams != null) {
            super.setText(LocalizationManager.getTextWithArguments(textKey, textParams));
        } else {
            super.setText(LocalizationManager.getText(textKey));
        }
        // A null tooltip key leaves the current tooltip as it is here; only setToolTipText clears
        // it.
        if (toolTipKey != null) {
            super.setToolTipText(LocalizationManager.getText(toolTipKey));
        }
    }

    /**
     * Takes a key, shown at once in the current language.
     */
    @Override
    public void setText(String textKey) {
        // A raw text passed here is shown unchanged only if no bundle holds it as a key, because a
        // missing key displays itself.
        this.textKey = textKey;
        localize();
    }

    /**
     * Shows the text as it is, until the next language change.
     */
    public void justSetText(String text) {
        // textKey is left unchanged, so the next localize() brings back the keyed text.
        super.setText(text);
    }

    @Override
    public void setToolTipText(String toolTipKey) {
        this.toolTipKey = toolTipKey;
        // Unlike localize(), this clears the tooltip when the key is null.
        super.setToolTipText(toolTipKey == null ? null : LocalizationManager.getText(toolTipKey));
    }

    public String getTextKey() {
        return textKey;
    }

    public void setTextParams(Object... textParams) {
        this.textParams = textParams;
        localize();
    }

    public void setTextKeyParams(Object[] textKeyParams) {
        this.textKeyParams = textKeyParams;
        localize();
    }
}
