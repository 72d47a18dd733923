/*
 * Read-only, transparent HTML pane whose content comes from a localization key, optionally
 * formatted with argument keys or plain arguments. build adds a CSS body rule that takes its font
 * family and size from the look-and-feel label font, plus a background color when one was given.
 * Each constructor registers the pane with LocalizationManager.
 */
package com.dalralix.login.ui.common;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class JLocalizableEditorPane extends JEditorPane implements Localizable {

    private static final long serialVersionUID = 1L;

    String textKey;

    Object[] params;

    Object[] paramKeys;

    Color backgroundColor;

    /**
     * Passing a single Color after the key selects this constructor rather than the varargs one.
     * backgroundColor is set before build so that the CSS rule includes it.
     */
    public JLocalizableEditorPane(String key, Color backgroundColor) {
        super(new HTMLEditorKit().getContentType(), "");
        textKey = key;
        this.backgroundColor = backgroundColor;
        build();
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableEditorPane(String key, Object... params) {
        super(new HTMLEditorKit().getContentType(), "");
        textKey = key;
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
        if (backgroundColor != null) {
            String rgb = Integer.toHexString(backgroundColor.getRGB());
            // getRGB packs alpha into the top byte, so dropping the first two hex digits leaves
            // the red-green-blue part; for example, opaque 0x336699 gives ff336699, then 336699.
            rgb = rgb.substring(2, rgb.length());
            rule.append(" background-color: ").append(rgb).append("; ");
        }
        rule.append(" } ");
        ((HTMLDocument) getDocument()).getStyleSheet().addRule(rule.toString());
        setEditable(false);
        setOpaque(false);
    }

    @Override
    public void setText(String key) {
        textKey = key;
        // paramKeys take precedence over params, and the plain lookup is used only when neither is
        // set.
        if (paramKeys != null) {
            super.setText(LocalizationManager.getTextWithArgumentKeys(textKey, paramKeys));
        } else if (params != null) {
            super.setText(LocalizationManager.getTextWithArguments(textKey, params));
        } else {
            super.setText(LocalizationManager.getText(textKey));
        }
    }

    @Override
    public void localize() {
        if (textKey != null) {
            setText(textKey);
        }
    }
}
