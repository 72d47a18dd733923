/*
 * Renders cell text as HTML in one reused JTextPane: customizeTextComponent sets the pane up, and
 * prepareTextComponent fills it for each cell, copying colours, font and border from the label
 * supplied by the base class before applying alignment and highlights. getValue turns the cell
 * value into trimmed markup, and getText gives back the pane's plain text in lower case, which the
 * base class reads.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HtmlTextTableCellRenderer extends AbstractHighlightedTableCellRenderer<JTextPane> {

    private static final long serialVersionUID = 2683224620519934753L;

    /**
     * The logger is keyed to the base class, so messages from this renderer are filed under that
     * class's name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractHighlightedTableCellRenderer.class);

    /**
     * Kept for prepareTextComponent, which applies it as the paragraph alignment of every rendered
     * cell.
     */
    private int horizontalAlignment = SwingConstants.CENTER;

    public HtmlTextTableCellRenderer(int horizontalAlignment) {
        super(new JTextPane());
        this.horizontalAlignment = horizontalAlignment;
        setHorizontalAlignment(horizontalAlignment);
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.gui.component.dowjones.AbstractHighlightedTableCellRenderer#customizeTextComponent()
     */
    @Override
    protected void customizeTextComponent() {
        JTextPane textPane = getTextComponent();
        textPane.setContentType("text/html");
        Font font = UIManager.getFont("Label.font");
        StyleSheet sheet = ((HTMLDocument) textPane.getDocument()).getStyleSheet();
        // Measure CSS lengths in W3C units to match the px size in the rule below, and let the
        // pane's own font and colours be used for the document.
        textPane.putClientProperty(JEditorPane.W3C_LENGTH_UNITS, Boolean.TRUE);
        textPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        // The body rule makes the HTML default to the look-and-feel label font's family and size;
        // for example, a label font of size 12 gives font-size: 12px.
        sheet.addRule("body {" + "font-family: " + font.getFamily() + ";" + "font-size: " + font.getSize() + "px;" + "}");
        textPane.setEditable(false);
        textPane.setMargin(new Insets(0, 0, 0, 0));
        textPane.setBorder(null);
        textPane.setOpaque(false);
        textPane.setCaretPosition(0);
        // Links open only on ACTIVATED events, not on hover enter or exit, and Swing sends these
        // events only while the pane is not editable, as set above.
        textPane.addHyperlinkListener(new HyperlinkListener() {

            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
                    GuiUtilsAndConstants.openURL(e.getURL());
                }
            }
        });
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.gui.component.dowjones.AbstractHighlightedTableCellRenderer#prepareTextComponent(javax.swing.JLabel, javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    protected JTextPane prepareTextComponent(JLabel label, JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JTextPane textPane = getTextComponent();
        textPane.setText(getValue(table, value, isSelected, hasFocus, row, column));
        Font font = label.getFont();
        textPane.setForeground(label.getForeground());
        textPane.setBackground(label.getBackground());
        textPane.setFont(font);
        textPane.setBorder(label.getBorder());
        // Paragraph attributes are applied over the whole document length after setText, since
        // setText rebuilds the document and would drop attributes set earlier.
        SimpleAttributeSet aset = new SimpleAttributeSet();
        StyleConstants.setForeground(aset, label.getForeground());
        StyleConstants.setBackground(aset, label.getBackground());
        StyleConstants.setAlignment(aset, horizontalAlignment);
        textPane.getStyledDocument().setParagraphAttributes(0, textPane.getDocument().getLength(), aset, false);
        // The pane is shared by all cells, so highlights left from the cell rendered before are
        // removed before new ones are added.
        textPane.getHighlighter().removeAllHighlights();
        highlightTableCellRendererComponent(textPane);

        return textPane;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.gui.component.dowjones.AbstractHighlightedTableCellRenderer#getValue(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    protected String getValue(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Null or empty values become an empty string, others use toString, and surrounding
        // whitespace is trimmed either way.
        return (ObjectUtils.isNullOrEmpty(value) ? "" : value.toString()).trim();
    }

    @Override
    protected String getText(JTextPane textComponent) {
        // Reads the document's text without HTML tags; if reading fails, the error is logged and
        // null is returned.
        StyledDocument doc = textComponent.getStyledDocument();
        String text = null;
        try {
            text = doc.getText(0, doc.getLength()).toLowerCase();
        } catch (BadLocationException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
        return text;
    }

}
