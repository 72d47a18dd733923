/*
 * A table cell renderer that draws each value as text in one reused, borderless JTextField and
 * highlights the first case-insensitive match of an optional pattern. The base renderer's
 * component is used only to copy its selection-aware foreground and background colors.
 * getRenderedText turns the value into text. initialTextFieldFont lets subclasses restore the
 * default font after changing it.
 */
package com.dalralix.dds2.greed.gui.storage.table;

import com.dalralix.ui.components.table.AbstractTableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renderer for Remote Storage Table. Can paint the text field ({@link JTextField}) with  words highlighted if {@link #setPattern(String)} was called
 * 
 */
public class RemoteStorageTableCellRenderer extends AbstractTableCellRenderer {

	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(RemoteStorageTableCellRenderer.class);

	/**
	 * This light blue-violet colour paints the matched substring.
	 */
	protected DefaultHighlighter.DefaultHighlightPainter highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(new Color(198, 198, 250));
	
	private String pattern;
	/**
	 * One text field is shared by all cells, so each call must reset its text, highlights and
	 * colors.
	 */
	private JTextField textField = createTextField();
	protected Font initialTextFieldFont = textField.getFont();
	
	private JTextField createTextField() {
		JTextField txtRendererComponent = new JTextField();
		txtRendererComponent.setBorder(BorderFactory.createEmptyBorder());
		DefaultHighlighter highlighter = new DefaultHighlighter();
		txtRendererComponent.setHighlighter(highlighter);
		// This padded border, three pixels on the left and right, replaces the empty border set
		// earlier.
		txtRendererComponent.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
		txtRendererComponent.setCaretPosition(0);
		return txtRendererComponent;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The base component is built only to pick up colors that reflect selection and focus.
		Component superComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		JTextField comp = textField;
		String text = getRenderedText(value);
		comp.setText(text);
		// Highlights are cleared on every call so a match from the previous cell does not carry
		// over.
		comp.getHighlighter().removeAllHighlights();
		try {
			// Only the first match is highlighted. For example, text "MyStrategy" with pattern
			// "strat" matches at index 2, so characters 2 to 7 ("Strat") are highlighted.
			if (text != null && getPattern() != null && !text.isEmpty() && !getPattern().isEmpty() 
					&& text.toLowerCase().contains(getPattern().toLowerCase())) {
				int start = text.toLowerCase().indexOf(getPattern().toLowerCase());
				int end = start + getPattern().length();
				comp.getHighlighter().addHighlight(start, end, highlightPainter);
			}
		} catch (BadLocationException e) {
			LOGGER.error(e.getLocalizedMessage(), e);
		}
		comp.setForeground(superComponent.getForeground());
		comp.setBackground(superComponent.getBackground());
		return comp;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}


	public String getRenderedText(Object value) {
		String text = ""; //$NON-NLS-1$
		// A null value is shown as the text "null".
		text = String.valueOf(value);
		return text;
	}

}
