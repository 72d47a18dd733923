package com.dalralix.ui.components.button;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * A colour swatch that can be selected, as in a palette. The colour lives in the button's model,
 * so whatever edits the model recolours the swatch.
 */
public class ColorMarkerButton extends JToggleButton {

    private static final long serialVersionUID = 1L;

    public ColorMarkerButton() {
        setModel(new ColorMarkerButtonModel());
        setFocusable(false);
        setContentAreaFilled(false);
    }

    public Color getColor() {
        return ((ColorMarkerButtonModel) getModel()).getColor();
    }

    public void setColor(Color color) {
        ((ColorMarkerButtonModel) getModel()).setColor(color);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Insets insets = new Insets(2, 2, 2, 2);
        int width = getWidth() - insets.left - insets.right;
        int height = getHeight() - insets.top - insets.bottom;
        g.setColor(getColor() != null ? getColor() : getBackground());
        g.fillRect(insets.left, insets.top, width, height);
        Color border = UIManager.getColor("CommonBorder.lineColor");
        g.setColor(isSelected() ? Color.BLACK : border != null ? border : Color.GRAY);
        g.drawRect(insets.left, insets.top, width - 1, height - 1);
        if (isSelected()) {
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }

    /**
     * The toggle model that holds the swatch's colour and repaints the swatch when it changes.
     */
    public class ColorMarkerButtonModel extends ToggleButtonModel {

        private static final long serialVersionUID = 1L;

        private Color color;

        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color;
            repaint();
        }
    }
}
