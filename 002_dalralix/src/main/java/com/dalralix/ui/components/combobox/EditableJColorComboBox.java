/*
 * The model is rebuilt from scratch each time: the fixed colours, then any custom colours not
 * already listed, then the edit entry, which always stays last. selectedColor keeps the last real
 * colour chosen, apart from the combo's selected item, so that picking the edit entry never
 * overwrites it. After the dialog closes, the model is refilled from the custom colours manager
 * and its result, or the earlier colour, is selected again.
 */
package com.dalralix.ui.components.combobox;

import com.dalralix.ui.components.dialog.CustomColorsDialog;
import com.dalralix.ui.controllers.colors.ICustomColorsManager;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Chooses a colour among the standard colours and the user's custom palette. The last entry
 * opens the custom colours dialog, whose result becomes the selection.
 */
public class EditableJColorComboBox extends CommonComboBox<Color> {

    private static final long serialVersionUID = 1L;

    private static final Color[] STANDARD_COLORS = {
        Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.WHITE, Color.RED, Color.ORANGE,
        Color.YELLOW, Color.GREEN, new Color(0, 150, 0), Color.CYAN, Color.BLUE, Color.MAGENTA, Color.PINK
    };

    /** The entry that opens the custom colours dialog; told apart by identity. */
    private final Color editCustomColors = new Color(0, 0, 0, 0);

    private final ICustomColorsManager customColorsManager;
    /**
     * Never holds the edit entry; the action listener and setSelectedColor are the only places
     * that write it.
     */
    private Color selectedColor;

    public EditableJColorComboBox(ICustomColorsManager customColorsManager) {
        this(customColorsManager, 0);
    }

    public EditableJColorComboBox(ICustomColorsManager customColorsManager, int width) {
        this.customColorsManager = customColorsManager;
        fillModel();
        // A DefaultComboBoxModel selects its first added element, so a new combo starts on BLACK.
        selectedColor = (Color) getSelectedItem();
        setRenderer(new ColorRenderer());
        // A width of zero or less keeps the preferred width.
        if (width > 0) {
            setAllSizes(new Dimension(width, getPreferredSize().height));
        }
        addActionListener(e -> {
            // An identity comparison, so only the edit entry itself opens the dialog, not an equal
            // colour.
            if (getSelectedItem() == editCustomColors) {
                editCustomColors();
            } else if (getSelectedItem() != null) {
                selectedColor = (Color) getSelectedItem();
            }
        });
    }

    public Color getSelectedColor() {
        return selectedColor;
    }

    /**
     * The colour the combo holds as a cell editor's value; null while none is chosen.
     */
    public Color getCellEditorValue() {
        return selectedColor;
    }

    /**
     * A colour not yet offered is added before the edit entry.
     */
    public void setSelectedColor(Color color) {
        selectedColor = color;
        DefaultComboBoxModel<Color> model = (DefaultComboBoxModel<Color>) getModel();
        // getIndexOf compares with equals, so a colour with the same RGBA value as an offered one
        // is not added twice. For example, with 14 standard colours, 2 custom colours and the edit
        // entry (17 items), a new colour goes in at index 16 and the edit entry moves to index 17.
        if (color != null && model.getIndexOf(color) < 0) {
            model.insertElementAt(color, model.getSize() - 1);
        }
        // Selecting fires the action listener again; a null colour clears the selection, and the
        // listener leaves it alone.
        setSelectedItem(color);
    }

    private void fillModel() {
        DefaultComboBoxModel<Color> model = new DefaultComboBoxModel<Color>();
        for (Color color : STANDARD_COLORS) {
            model.addElement(color);
        }
        for (Color color : customColorsManager.getCustomColors()) {
            // A custom colour that equals a standard colour is skipped, so it shows only once.
            if (model.getIndexOf(color) < 0) {
                model.addElement(color);
            }
        }
        model.addElement(editCustomColors);
        setModel(model);
    }

    private void editCustomColors() {
        Window window = SwingUtilities.getWindowAncestor(this);
        CustomColorsDialog dialog = window instanceof Dialog
                ? new CustomColorsDialog((Dialog) window, customColorsManager, selectedColor)
                : new CustomColorsDialog(window instanceof Frame ? (Frame) window : null, customColorsManager, selectedColor);
        Color result = dialog.getResult();
        // Refilling picks up colours that were added or removed in the dialog; it resets the
        // selection to the first entry until the next line selects again.
        fillModel();
        // A null result restores the earlier colour and moves the selection off the edit entry.
        // That colour is added back if the refilled palette no longer offers it.
        setSelectedColor(result != null ? result : selectedColor);
    }

    private class ColorRenderer extends DefaultListCellRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // An empty value is passed so that the base renderer shows no text; a colour is shown
            // only through the icon set below.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
            if (value == editCustomColors) {
                label.setText(LocalizationManager.getText("label.edit.custom.colors"));
                label.setIcon(null);
            } else if (value instanceof Color) {
                final Color color = (Color) value;
                label.setIcon(new Icon() {
                    @Override
                    public void paintIcon(Component c, java.awt.Graphics g, int x, int y) {
                        g.setColor(color);
                        g.fillRect(x, y, getIconWidth(), getIconHeight());
                        g.setColor(Color.GRAY);
                        g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
                    }

                    @Override
                    public int getIconWidth() {
                        // The swatch follows the list's width less 8 pixels, but is never narrower
                        // than 20. For example, a 120-pixel list gives a 112-pixel swatch, and a
                        // 20-pixel list gives 20.
                        return Math.max(20, list.getWidth() - 8);
                    }

                    @Override
                    public int getIconHeight() {
                        return 12;
                    }
                });
            }
            return label;
        }
    }
}
