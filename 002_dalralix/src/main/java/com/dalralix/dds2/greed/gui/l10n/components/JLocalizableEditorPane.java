/*
 * Read-only, transparent HTML pane whose text is given as a localization key. It registers with
 * LocalizationManager, and build adds a body CSS rule from the look-and-feel label font plus an
 * optional background colour. setText stores the key and shows the resolved text, and localize
 * repeats that with the stored key.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class JLocalizableEditorPane extends JEditorPane implements ILocalizable {

    private static final long serialVersionUID = 1L;

    String textKey;
    Object[] params;
    Object[] paramKeys;
    Color backgroundColor;

    /**
     * backgroundColor must be set before build, which reads it. No constructor sets text, so the
     * pane stays empty until setText or localize is called.
     */
    public JLocalizableEditorPane(String key, Color backgroundColor) {
        super(new HTMLEditorKit().getContentType(), "");
        this.textKey = key;
        this.backgroundColor = backgroundColor;
        build();
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableEditorPane(String key, Object... params) {
        super(new HTMLEditorKit().getContentType(), "");
        this.textKey = key;
        this.params = params;
        build();
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableEditorPane() {
        super(new HTMLEditorKit().getContentType(), "");
        build();
        LocalizationManager.addLocalizable(this);
    }

    private void build() {
        Font font = UIManager.getFont("Label.font");

        StringBuffer rule = new StringBuffer("body");
        rule.append(" { ");
        rule.append(" font-family: ").append(font.getFamily()).append("; ");
        rule.append(" font-size: ").append(font.getSize()).append("; ");
        if(this.backgroundColor != null) {
            // getRGB puts alpha first: opaque red 0xFFFF0000 gives ffff0000, and dropping two
            // characters leaves ff0000.
            String rgb = Integer.toHexString(this.backgroundColor.getRGB());
            rgb = rgb.substring(2,rgb.length());
            rule.append(" background-color: ").append(rgb).append("; ");
        }
        rule.append(" } ");

        ((HTMLDocument) this.getDocument()).getStyleSheet().addRule (rule.toString());

        setEditable(false);
        setOpaque(false);
    }

    /**
     * Overrides JEditorPane.setText, so any string passed here is treated as a key; argument keys
     * take precedence over plain arguments.
     */
    public void setText(String key) {
        this.textKey = key;
        if (paramKeys != null) super.setText(LocalizationManager.getTextWithArgumentKeys(textKey, paramKeys));
        else if (params != null) super.setText(LocalizationManager.getTextWithArguments(textKey, params));
        else super.setText(LocalizationManager.getText(textKey));
    }

    public void localize() {
        if (textKey != null) setText(textKey);
    }
}
