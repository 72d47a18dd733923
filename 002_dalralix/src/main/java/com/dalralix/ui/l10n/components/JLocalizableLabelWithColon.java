/*
 * Label whose text ends with a colon after each localize(): the parent resolves the key first,
 * then justSetText writes it back with ":" appended.
 */
package com.dalralix.ui.l10n.components;

public class JLocalizableLabelWithColon extends JLocalizableLabel {

    private static final long serialVersionUID = 1L;

    public JLocalizableLabelWithColon(String textKey) {
        super(textKey);
    }

    public JLocalizableLabelWithColon(String textKey, String toolTipKey) {
        super(textKey, toolTipKey);
    }

    @Override
    public void localize() {
        super.localize();

        justSetText(getText() + ":");
    }
}
