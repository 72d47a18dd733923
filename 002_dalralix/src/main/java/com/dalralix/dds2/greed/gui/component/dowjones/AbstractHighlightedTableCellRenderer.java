/*
 * Draws a table cell through one text component that is shared by every cell this renderer paints.
 * For each cell, the default renderer first prepares its label. The text component then takes its
 * text from the subclass's getValue and copies the label's colors, font and border. It drops the
 * previous cell's highlights and marks the current matches of the lower-cased pattern. Subclasses
 * supply the component and customise it once, through customizeTextComponent.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

/**
 * Renders a cell with a text component that marks every occurrence of the search pattern. The
 * label of the default renderer supplies colors, font and border.
 */
public abstract class AbstractHighlightedTableCellRenderer<T extends JTextComponent> extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * Static, so every renderer of every subclass paints matches in this one color.
     */
    private static final Highlighter.HighlightPainter PAINTER = new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 230, 120));

    private final T textComponent;

    private String pattern;

    public AbstractHighlightedTableCellRenderer(T textComponent) {
        // Assigned before customizeTextComponent runs, because subclasses reach the component
        // through getTextComponent inside that call, when subclass fields are not yet initialised.
        this.textComponent = textComponent;
        textComponent.setEditable(false);
        customizeTextComponent();
    }

    protected abstract void customizeTextComponent();

    /**
     * The text shown for the value.
     */
    protected abstract String getValue(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        return prepareTextComponent(label, table, value, isSelected, hasFocus, row, column);
    }

    protected T prepareTextComponent(JLabel label, JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        T component = getTextComponent();
        component.setText(getValue(table, value, isSelected, hasFocus, row, column));
        component.setForeground(label.getForeground());
        component.setBackground(label.getBackground());
        // A component that is not opaque does not fill its background, so the background copied
        // from the label, such as the selection color, would not show.
        component.setOpaque(true);
        component.setFont(label.getFont());
        component.setBorder(label.getBorder());
        // Only JTextField has a horizontal alignment; it takes this renderer's own alignment,
        // which subclasses set through DefaultTableCellRenderer.
        if (component instanceof JTextField) {
            ((JTextField) component).setHorizontalAlignment(getHorizontalAlignment());
        }
        // The same component paints every cell, so without this step the matches of earlier cells
        // would stay on later ones.
        component.getHighlighter().removeAllHighlights();
        highlightTableCellRendererComponent(component);
        return component;
    }

    /**
     * The component's text in lower case, as the pattern is searched in it.
     */
    protected String getText(T component) {
        String text = component.getText();
        // Null text yields null, which highlightTableCellRendererComponent treats as nothing to
        // mark.
        return text == null ? null : text.toLowerCase();
    }

    /**
     * Marks each occurrence of the pattern, ignoring case.
     */
    protected void highlightTableCellRendererComponent(T component) {
        if (pattern == null || pattern.isEmpty()) {
            return;
        }
        String text = getText(component);
        if (text == null) {
            return;
        }
        // Matches do not overlap, because after each one the search resumes at its end. For text
        // "abab ab" and pattern "ab" it marks 0-2, 2-4 and 5-7; for "aaa" and "aa" it marks only
        // 0-2.
        for (int start = text.indexOf(pattern); start >= 0; start = text.indexOf(pattern, start + pattern.length())) {
            try {
                component.getHighlighter().addHighlight(start, start + pattern.length(), PAINTER);
            } catch (BadLocationException e) {
                // A refused highlight ends the loop, leaving any later occurrences unmarked.
                return;
            }
        }
    }

    public void setPattern(String pattern) {
        // Trimmed and lower-cased once here, so each render compares against this prepared form; a
        // blank pattern becomes empty and marks nothing.
        this.pattern = pattern == null ? null : pattern.trim().toLowerCase();
    }

    public String getPattern() {
        return pattern;
    }

    public T getTextComponent() {
        return textComponent;
    }
}
