/*
 * Paints a hint string over an empty text field after the normal painting, in the given colour or
 * else the field's foreground. Whether the hint shows depends on the text and, when hideOnFocus is
 * set, on focus, so the UI listens to its component's focus and repaints on each change.
 */
package com.dalralix.dds2.greed.gui.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * A text field look that writes a hint in the empty field (optionally only while it has no
 * focus).
 */
public class HintTextFieldUI extends BasicTextFieldUI implements FocusListener {

    private final String hint;
    private final boolean hideOnFocus;
    private final Color color;

    public HintTextFieldUI(String hint, boolean hideOnFocus, Color color) {
        this.hint = hint;
        this.hideOnFocus = hideOnFocus;
        this.color = color;
    }

    boolean isHintShown(JTextComponent component) {
        // The hint shows only when there is a hint and no text; with hideOnFocus set, having focus
        // hides it as well.
        return hint != null && component.getText().isEmpty() && !(hideOnFocus && component.hasFocus());
    }

    @Override
    protected void paintSafely(Graphics g) {
        super.paintSafely(g);
        JTextComponent component = getComponent();
        if (isHintShown(component)) {
            Insets insets = component.getInsets();
            g.setColor(color != null ? color : component.getForeground());
            g.setFont(component.getFont());
            // Centres the text vertically inside the insets; with height 24, top and bottom insets
            // 2, ascent 12 and descent 3 the result is 2 + (20 + 12 - 3) / 2 = 2 + 14 = 16.
            int baseline = insets.top + (component.getHeight() - insets.top - insets.bottom + g.getFontMetrics().getAscent()
                    - g.getFontMetrics().getDescent()) / 2;
            // Drawn two pixels in from the left inset.
            g.drawString(hint, insets.left + 2, baseline);
        }
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // Paired with the removal in uninstallListeners, so a change of look and feel leaves no
        // stale focus listener behind.
        getComponent().addFocusListener(this);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        getComponent().removeFocusListener(this);
    }

    @Override
    public void focusGained(FocusEvent e) {
        // A focus change can flip isHintShown, so the field is repainted to add or drop the hint.
        getComponent().repaint();
    }

    @Override
    public void focusLost(FocusEvent e) {
        getComponent().repaint();
    }
}
