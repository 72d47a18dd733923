/*
 * Builds a sidebar of labels for the h2 headers of a WikiDocumentPanel and keeps one of them
 * highlighted to match what the document viewport shows. init must run for each document first: it
 * cuts header texts from the raw HTML, locates them in the editor's plain text to get offsets, and
 * fills the label map. The dialog's scroll listener then calls the viewport-based
 * selectHeaderLink. That method hands the visible text span to selectHeaderLinkLabel for matching.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WikiDocumentLinksPanel extends TransparentPanel
{
    private static final long serialVersionUID = 986308200702480080L;
    private static final Logger LOGGER = LoggerFactory.getLogger(WikiDocumentLinksPanel.class);
    /**
     * Keyed by header text in document order. A repeated header text keeps only its last label
     * here, though every located header gets a label in the panel.
     */
    private final Map<String, HeaderLinkLabel> headerLinkLabels;

    WikiDocumentLinksPanel()
    {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        headerLinkLabels = new LinkedHashMap<>();
    }
    
    /// builds link labels for the document's h2 headers, returns true if we found some headers.
    public boolean init(final WikiDocumentPanel wikiDocumentPanel, final JScrollPane contentScrollPane)
    {
        boolean exists = false;
        removeAll();
        headerLinkLabels.clear();
        
        final WikiRawDocument.Type type = wikiDocumentPanel.getType();
        final String htmlText = wikiDocumentPanel.getHtmlText();
        final JEditorPane jep = wikiDocumentPanel.getEditorPane();
        if (!ObjectUtils.isNullOrEmpty(htmlText)) {
            // Headers are cut from the raw HTML, so one holding markup or entities won't match the
            // plain document text below and gets no label. The method still returns true once any
            // h2 is found.
            final String[] h2Headers = StringUtils.substringsBetween(htmlText, "<h2>", "</h2>");
            if (h2Headers != null && h2Headers.length > 0) {
                exists = true;
                HTMLDocument d = (HTMLDocument) jep.getDocument();
                try {
                    final String documentText = d.getText(0, d.getLength());
                    int startPos = 0;
                    for (String h2Header : h2Headers) {
                        // Searching from just past the previous match maps repeated header texts
                        // to successive positions, so two "Notes" headers get two distinct
                        // offsets.
                        int index = StringUtils.indexOf(documentText, h2Header, startPos);
                        
                        if (index >= 0) {
                            final HeaderLink link = new HeaderLink(h2Header, index);
                            final HeaderLinkLabel linkLabel = new HeaderLinkLabel(link, jep);
                            add(linkLabel);
                            headerLinkLabels.put(h2Header, linkLabel);
                            startPos = index + h2Header.length();
                        }
                    }
                } catch (BadLocationException e) {
                    LOGGER.error("Unable to get content headers for {} Wiki Document", type);
                }
                // The initial highlight follows the current viewport.
                if (contentScrollPane != null) {
                	selectHeaderLink(wikiDocumentPanel, contentScrollPane);
                }
            }
        }
        
        return exists;
    }
    
    void selectHeaderLink(final WikiDocumentPanel wikiDocumentPanel, final JScrollPane contentScrollPane)
    {
        if (isVisible()) {
            JViewport viewport = contentScrollPane.getViewport();
            Dimension size = viewport.getExtentSize();
            Point startPoint = viewport.getViewPosition();
            Point endPoint = new Point(startPoint.x + size.width, startPoint.y + size.height);
            JEditorPane editorPane = wikiDocumentPanel.getEditorPane();

            // Model offsets of the viewport's top-left and bottom-right corners bound the text now
            // on screen. An invalid span leaves the highlight unchanged.
            int start = editorPane.viewToModel(startPoint);
            int end = editorPane.viewToModel(endPoint);
            try {
                String text = editorPane.getText(start, end - start);
                selectHeaderLinkLabel(text);
            } catch (BadLocationException e) { }
        }        
    }    
    
    /**
     * Scrolls only when the titled label isn't already highlighted; unknown titles do nothing.
     */
    public void selectHeaderLink(String title)
    {
        if (isVisible()) {
            HeaderLinkLabel headerLinkLabel = headerLinkLabels.get(title);
            if (headerLinkLabel != null && !headerLinkLabel.isSelected()) {
                headerLinkLabel.scrollViewToLink();
            }
        }
    }
    
    public boolean isEmpty()
    {
        return ObjectUtils.isNullOrEmpty(headerLinkLabels);
    }
    
    /**
     * The first header, in document order, found in the visible text wins, unless a later found
     * header contains it and is longer. With "Setup" and "Advanced Setup" both matching, "Advanced
     * Setup" is chosen, since "Setup" also matches inside it.
     */
    private void selectHeaderLinkLabel(String text)
    {
        HeaderLinkLabel previousSelected = null;
        HeaderLinkLabel newSelected = null;
        for (Map.Entry<String, HeaderLinkLabel> entry : headerLinkLabels.entrySet()) {
            String header = entry.getKey();
            HeaderLinkLabel linkLabel = entry.getValue();
            
            if (linkLabel.isSelected()) {
                previousSelected = linkLabel;
            }                    
            
            int index = StringUtils.indexOf(text, header);
            boolean found = index >= 0;
            if (found) {
                if (newSelected == null) {
                    newSelected = linkLabel;
                } else {
                    String headerCandidate = newSelected.getLinkTitle();
                    if (header.contains(headerCandidate) && header.length() > headerCandidate.length()) {
                        newSelected = linkLabel;
                    }
                }
            }
        }
        // Labels change only when the winner differs from the current one. Then exactly one label
        // is selected and scrolled into view in the sidebar.
        if (newSelected != null  &&  newSelected != previousSelected) {
            for (HeaderLinkLabel linkLabel : headerLinkLabels.values()) {
                boolean selected = linkLabel == newSelected;
                linkLabel.setSelected(selected);
                if (selected) {
                    // The rectangle is in the label's own coordinates and covers the whole label.
                    linkLabel.scrollRectToVisible(new Rectangle(linkLabel.getSize()));
                }
            }
        }        
    }
}
