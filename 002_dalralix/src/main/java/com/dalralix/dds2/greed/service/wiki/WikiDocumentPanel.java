/*
 * Renders a wiki document's formatted HTML in a read-only editor pane styled from the current
 * theme. The constructor asks the raw document for content formatted to the given width and builds
 * the pane. decorateHtmlEditor then loads the text into a fresh document carrying theme-based CSS,
 * and it runs again on every theme or zoom change. Activated hyperlinks open externally, and the
 * pane and its raw HTML are exposed for the links sidebar.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WikiDocumentPanel extends CommonPanel implements IAppearanceThemeObservable
{
    private static final long serialVersionUID = -6093221851225730508L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(WikiDocumentPanel.class);
    
    /**
     * A single kit is shared by every panel. decorateHtmlEditor swaps its style sheet only for the
     * length of a call and then restores it.
     */
    private static final HTMLEditorKit EDITOR_KIT = new HTMLEditorKit(); 
    
    private final WikiRawDocument.Type type;
    private final String htmlText;
    
    private JEditorPane jep;
    
    private final int contentWidth;
    
    public WikiDocumentPanel(WikiRawDocument rawDocument, int contentWidth)
    {
        this.type = rawDocument.getType();
        this.htmlText = rawDocument.getFormattedContent(contentWidth);
        this.contentWidth = contentWidth;
        init();
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();        
        // Restyles the text the pane currently holds, as written back out by the kit, not the
        // original htmlText.
        decorateHtmlEditor(jep.getText()); 
    }    
    
    @Override
    public void applyZoomMode() {
        decorateHtmlEditor(jep.getText());        
    }

    public String getHtmlText()
    {
        return htmlText;
    }    
    
    public JEditorPane getEditorPane()
    {
        return jep;
    }
    
    public WikiRawDocument.Type getType()
    {
        return type;
    }
    
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        // Width is pinned to contentWidth so that, inside a scroll pane with no horizontal bar,
        // text wraps at that width; height stays the layout's.
        size.width = contentWidth;
        return size;
    } 
    
    private void init()
    {
        setLayout(new BorderLayout());
        getTextPane(htmlText);
        // Starts the view at the top of the document.
        jep.setCaretPosition(0);
        jep.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(jep, BorderLayout.CENTER);
        
        setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 5));
    }    

    private JEditorPane getTextPane(String text)
    {
        jep = new JEditorPane(EDITOR_KIT.getContentType(), text);
        jep.setEditorKit(EDITOR_KIT);
        jep.setEditable(false);
        jep.addHyperlinkListener(hle -> {
            if (HyperlinkEvent.EventType.ACTIVATED.equals(hle.getEventType())) {
                // Only activation, not hovering, opens the link's URL through the client helper.
                final String content = hle.getURL().toString();
                GuiUtilsAndConstants.openURL(content);
            }
        });
        decorateHtmlEditor(text);   
        jep.setOpaque(false);
        return jep;
    }
    
    private void decorateHtmlEditor(String text)
    {
        Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonLabel.font");
        String fontName = UIManager.getString("FontName.CJKV");
        Color fg = UIManager.getColor("CommonLabel.defaultForeground");
        Color linkColor = UIManager.getColor("CommonLabel.hyperlinkForeground");
        Color infoFGColor = UIManager.getColor("CommonTextField.selectionForeground");
        Color infoBGColor = UIManager.getColor("CommonTextField.selectionBackground");
        Color warnBGColor = Color.decode("#BB0F17");    
        Color blockBGColor = Color.decode("#7F7F7F");
        
        // Masking drops the alpha byte, so the CSS gets only the RGB part in hex.
        String fgColorString = Integer.toHexString(fg.getRGB() & 0x00FFFFFF);
        String linkColorString = Integer.toHexString(linkColor.getRGB() & 0x00FFFFFF);
        String infoFGColorString = Integer.toHexString(infoFGColor.getRGB() & 0x00FFFFFF);
        String infoBGColorString = Integer.toHexString(infoBGColor.getRGB() & 0x00FFFFFF);
        String warnBGColorString = Integer.toHexString(warnBGColor.getRGB() & 0x00FFFFFF);
        String blockBGColorString = Integer.toHexString(blockBGColor.getRGB() & 0x00FFFFFF);
        
        // The body margin sits on the left for a left-to-right orientation and moves to the right
        // otherwise.
        String marginCss = "margin-left: 30px;";
        if (!CombinedWhatsNewDialog.DEFAULT_ORIENTATION.isLeftToRight()) {
        	marginCss = "margin-right: 30px;";
        }
        
        StyleSheet defaultStyleSheet = EDITOR_KIT.getStyleSheet();
        StyleSheet customStyleSheet = new StyleSheet();
        
        try
	{
	    // The custom sheet starts from the kit's default rules. Header text is the base font plus
	    // 7 points, so 12pt body text gives 19pt headers.
	    customStyleSheet.addStyleSheet(defaultStyleSheet);
	    // body
	    customStyleSheet.addRule("body { color: #" + fgColorString + "; font-family: " + fontName + "; font-size: " + font.getSize() + "pt; word-wrap: break-word; " + marginCss + "}");
	    // links
	    customStyleSheet.addRule("a { text-decoration: underline; color: #" + linkColorString + ";} a:active");
	    // header
	    customStyleSheet.addRule("h2 {font-size: " + (font.getSize() + 7) + "pt; font-weight: bold; margin-top: 15px; border-bottom-width: 1px; border-bottom-style: solid; border-bottom-color: #" + linkColorString + ";}");
	    // release notes paragraphs
	    if (ObjectUtils.isEqual(WikiRawDocument.Type.RELEASE_NOTES, type)) {
		// Only release notes color their paragraphs with the link color.
		customStyleSheet.addRule("p {color: #" + linkColorString + "; margin-top: 10px;}");
	    }
	    // images
	    customStyleSheet.addRule("img { margin-top: 10px; margin-bottom: 10px;}");
	    // info, danger and html blocks
	    customStyleSheet.addRule("p.language-block-info { color: #" + infoFGColorString + "; background-color: #" + infoBGColorString + "; margin: 10px 0px; padding: 3px;}");
	    // Danger blocks reuse the info foreground and swap in the warning background.
	    customStyleSheet.addRule("p.language-block-danger { color: #" + infoFGColorString + "; background-color: #" + warnBGColorString + "; margin: 10px 0px; padding: 3px;}");
	    customStyleSheet.addRule("p.language-html { color: #" + infoFGColorString + "; background-color: #" + blockBGColorString + "; margin: 10px 0px; padding: 3px;}");
	    // inline code
	    customStyleSheet.addRule("code {font-size: " + font.getSize() + "pt;}");	
	    // Installed on the shared kit just before createDefaultDocument, so the new document picks
	    // up these rules.
	    EDITOR_KIT.setStyleSheet(customStyleSheet);
	    jep.setText("");  // force the flush
	    AbstractDocument doc = (AbstractDocument) EDITOR_KIT.createDefaultDocument();
	    doc.setAsynchronousLoadPriority(1);
	    // The old document is replaced rather than restyled, and setText then parses the text into
	    // the new, styled document.
	    jep.setDocument(doc);
	    jep.setText(text);
	    jep.setCaretPosition(0);
	    
	    LocalizationManager.Language currentLanguage = LocalizationManager.getLanguage();
	    // Only Arabic lays the text out right to left; every other language is left to right.
	    if (currentLanguage == LocalizationManager.Language.ARABIC) {
		jep.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
	    } else {
		jep.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
	    }
	}
	finally
	{
	    // Restoring in finally keeps other panels that share the kit from inheriting these rules,
	    // even when styling throws.
	    EDITOR_KIT.setStyleSheet(defaultStyleSheet);
	}
    }
}
