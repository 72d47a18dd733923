/*
 * A clickable label for one header link in a document's link list. Clicking it scrolls the editor
 * pane so the header sits at the top of the visible area and moves the caret there. Highlighting
 * combines a left bar border with the selection colour: setSelected makes it lasting, while
 * hovering applies it only to labels that are not selected.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.ui.components.label.CommonLabel;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeaderLinkLabel extends CommonLabel {

    private static final long serialVersionUID = -9059372576662299735L;
    private static final Logger LOGGER = LoggerFactory.getLogger(WikiDocumentLinksPanel.class);

    private final HeaderLink link;
    private final JEditorPane ep;
    private final Border emptyBorder;
    private final Border selectedBorder;
    private final String lafPropertyForeground;
    private final String selectedLafPropertyForeground;

    private boolean selected;

    public HeaderLinkLabel(HeaderLink link, JEditorPane ep) {
        super(link.getTitle());

        this.link = link;
        this.ep = ep;

        // The selected border has a 2-pixel bar plus 13 pixels of padding, which equals the
        // 15-pixel padding here, so the text does not shift when selection toggles.
        emptyBorder = BorderFactory.createEmptyBorder(5, 15, 5, 0);
        selectedBorder = BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(0, 2, 0, 0, UIManager.getColor("CommonTextField.selectionBackground")),
                BorderFactory.createEmptyBorder(5, 13, 5, 0));

        // The normal foreground property is captured at construction so deselect can restore it.
        lafPropertyForeground = getLafPropertyForeground();
        selectedLafPropertyForeground = "CommonTextField.selectionBackground";

        setBorder(emptyBorder);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setVerticalAlignment(CENTER);
        initMouseListener();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        if (selected) {
            select();
        } else {
            deselect();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public String getLinkTitle() {
        return link.getTitle();
    }

    private void initMouseListener() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                scrollViewToLink();
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                // Hover changes only unselected labels, so a selected label keeps its highlight
                // when the mouse leaves.
                if (!selected) {
                    select();
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (!selected) {
                    deselect();
                }
            }
        });
    }

    public void scrollViewToLink() {
        // Deferred to the event thread; modelToView returns null when the pane has no size yet, in
        // which case nothing scrolls.
        SwingUtilities.invokeLater(() -> {
            try {
                int pos = link.getStartPosition();
                Rectangle r = ep.modelToView(pos);

                if (r != null) {
                    Rectangle vis = ep.getVisibleRect();
                    // Making the target rectangle as tall as the viewport places the header at the
                    // top. For example, with the header at y=800 and a visible height of 400,
                    // scrolling shows 800 to 1200, provided enough content lies below.
                    r.height = vis.height;
                    ep.scrollRectToVisible(r);

                    // The caret is moved after scrolling so the pane stays at the header.
                    ep.setCaretPosition(pos);
                }

            } catch (BadLocationException ble) {
                // A position outside the document is logged, and the view stays where it was.
                LOGGER.warn("Header link onclick error: {}", ble.getMessage());
            }
        });
    }

    private void select() {
        setLafPropertyForeground(selectedLafPropertyForeground);
        setBorder(selectedBorder);
    }

    private void deselect() {
        setLafPropertyForeground(lafPropertyForeground);
        setBorder(emptyBorder);
    }
}
