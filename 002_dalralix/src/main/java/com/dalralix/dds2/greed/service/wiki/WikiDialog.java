/*
 * Shows a wiki document in a fixed-size frame with a sidebar of header links and a close button.
 * The constructor derives the sizes and calls build(), which wraps the content area in a layer
 * that can draw a busy indicator. The document arrives later through updateContent, which acts
 * only while the frame is visible. Each update rebuilds both the document scroll pane and the
 * links sidebar, then widens the frame by the sidebar width when the document has h2 headers.
 * Scrolling the document drives which sidebar link is highlighted.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WikiDialog extends CommonFrame
{
    private static final long serialVersionUID = -3242675689854349440L;
    private static final Logger LOGGER = LoggerFactory.getLogger(WikiDialog.class);

    /**
     * Taken from the English locale, so left-to-right; the applyComponentOrientation override
     * forces it on the whole frame whatever orientation a caller passes.
     */
    static final ComponentOrientation DEFAULT_ORIENTATION = ComponentOrientation.getOrientation(LocalizationManager.Language.ENGLISH.locale);
    static final Dimension DEFAULT_DIALOG_SIZE = new Dimension(830, 685);
    static final Dimension BUTTON_SIZE =  new Dimension(125, 25);
    static final Dimension LINKS_SIZE = new Dimension(300,600);
    private static final int MIN_CONTENT_WIDTH = 500;
    static final int VERTICAL_GAP = 10;

    AbstractCommonButton closeButton;
    WikiDocumentLinksPanel linksPanel;
    Component relativeTo;
    
    protected String caption;

    protected Container contentPanel;
    
    private WaitLayerUI layerUI;

    /**
     * dialogSize is the base size without the sidebar. activeSize is what getPreferredSize
     * reports, so pack() sizes the frame to it, and it grows by LINKS_SIZE.width when links are
     * shown.
     */
    private Dimension dialogSize;
    private Dimension activeSize;
    private int contentWidth;
    private String bookmark;
    
    public WikiDialog(WikiDialogParameters parameters)
    {
        float ratio =  UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        
        caption = parameters.getCaption();
        
        dialogSize = parameters.getSize();
        if (dialogSize == null) {
            dialogSize = new Dimension(DEFAULT_DIALOG_SIZE);
        }        
        activeSize = new Dimension(dialogSize);
        
        // Document width is the frame width less a zoom-scaled margin, with 500 as the floor. At
        // ratio 1.0 the default 830 gives 770, while at ratio 6.0 the result 830 - 360 = 470 is
        // raised to 500.
        contentWidth = Math.max(dialogSize.width - (int)(60.0F * ratio), MIN_CONTENT_WIDTH);
        
        bookmark = parameters.getBookmark();
        // build() must run before positioning, since it creates the panels and packs the frame
        // that setLocationRelativeTo measures.
        build();
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);        
        
        relativeTo = parameters.getRelativeTo();
        // Without an explicit anchor the frame is placed relative to the client window held in the
        // shared context.
        if (relativeTo == null) {
            relativeTo = (ClientForm) GreedContext.get("clientGui");
        }
        setLocationRelativeTo(relativeTo);
    }   
    
    public void startBusyIndicator()
    {
        layerUI.start();
    }
    
    public void stopBusyIndicator()
    {
        layerUI.stop();
    }
    
    @Override
    public void applyComponentOrientation(ComponentOrientation o)
    {
        super.applyComponentOrientation(DEFAULT_ORIENTATION);    
    }

    public void updateContent(WikiRawDocument rawDocument)
    {
	// Hidden frames and null documents are ignored, so the frame must be shown before content is
	// loaded.
	if (isVisible()  &&  rawDocument != null)
	{
	    contentPanel.removeAll();
	    if (linksPanel != null) {
	        // The previous sidebar sits in a scroll pane added directly to the content pane.
	        // Removing that ancestor keeps repeated updates from stacking sidebars.
	        getContentPane().remove(SwingUtilities.getAncestorOfClass(JScrollPane.class, linksPanel));
	    }
	    contentPanel.add(Box.createVerticalStrut(VERTICAL_GAP), BorderLayout.PAGE_START);
	    
    	    final JScrollPane contentScrollPane = buildContentScrollPane(rawDocument);
    	    // Content Scroll Panel
            contentPanel.add(contentScrollPane, BorderLayout.CENTER);  
            
            // A fresh links panel replaces the linksPanel field here. The scroll listener of the
            // new content pane reads that field at each event, so it reaches this sidebar.
            JComponent linksScrollPanel = buildLinksScrollPane();
            getContentPane().add(linksScrollPanel, BorderLayout.LINE_END);

            final WikiDocumentPanel documentPanel = (WikiDocumentPanel) contentScrollPane.getViewport().getView();
            linksPanel.init(documentPanel, contentScrollPane);
            
            updateLinksPanel(documentPanel, contentScrollPane, true);
    	    

            // Title
            if (caption == null) {
        		// The first document's title becomes the caption only when none was given, and it
        		// then stays for later updates.
        		caption = rawDocument.getTitle();
        	}
            setTitle(caption);
            
            // force to recalculate new size
            pack();
            
        	revalidate();
            repaint();            
            
            LOGGER.info("\"{}\" wiki dialog content is updated", caption);
	}
    }

    protected void build(){
        Container mainPanel = getContentPane();
        
        // Content Panel
        contentPanel = buildContentPanel();
        // The layer paints over contentPanel, and startBusyIndicator and stopBusyIndicator switch
        // that painting on and off.
        layerUI = new WaitLayerUI();
        JLayer<Container> layer = new JLayer<>(contentPanel, layerUI);
        mainPanel.add(layer, BorderLayout.CENTER);      
        
        // Control Panel
        JComponent controlPanel = buildControlPanel();
        mainPanel.add(controlPanel, BorderLayout.PAGE_END);
                
        applyComponentOrientation(DEFAULT_ORIENTATION);
        pack();
        
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // decorateDialog uses closeButton, so buildControlPanel must have run before it.
        decorateDialog();
    }

    @Override
    public Dimension getPreferredSize() {
        // pack() reads this value, so changing activeSize and then packing resizes the frame.
        return activeSize;
    }   
    
    private Container buildContentPanel()
    {
        JComponent contentPanel = new TransparentPanel(new BorderLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        return contentPanel;        
    }

    protected JComponent buildControlPanel(){           
        closeButton = new CommonButton("button.close", CommonButton.ButtonType.BLUE);

        closeButton.setAllSizes(BUTTON_SIZE);
        JComponent controlPanel = new TransparentPanel(new BorderLayout()){
			private static final long serialVersionUID = -4618886654866513266L;
			{
                add(new TransparentPanel(new FlowLayout(FlowLayout.CENTER, 30, 5)){
					private static final long serialVersionUID = 2579002271605806745L;
					{                        
                        add(closeButton);
                    }
                }, BorderLayout.CENTER);
            }
        };
        controlPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 3, 0));
        return controlPanel;
    }

    protected void decorateDialog(){
    	addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosed(WindowEvent e) {
				// Closing through the window system also ends in dispose, as the close button
				// does.
				WikiDialog.this.dispose();
			}
		});
		closeButton.addActionListener(e -> dispose());
    }
    
    JComponent buildLinksScrollPane()
    {
        linksPanel = new WikiDocumentLinksPanel();
        JScrollPane scrollPane = new CommonScrollPane(linksPanel,
        		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Fixed at 300x600 preferred size; its width is the amount added to activeSize when
        // headers exist.
        scrollPane.setPreferredSize(LINKS_SIZE);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(15, 5, 5, 5));
        scrollPane.getVerticalScrollBar().setUnitIncrement(15);

        return scrollPane;
    }
    
    JScrollPane buildContentScrollPane(WikiRawDocument rawDocument)
    {
	final WikiDocumentPanel documentPanel = new WikiDocumentPanel(rawDocument, contentWidth);	
	final JScrollPane contentScrollPane = new CommonScrollPane(documentPanel,
		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER)
	{

	    private static final long serialVersionUID = 520582778653894919L;

	    @Override
	    public Dimension getPreferredSize()
	    {
		// Follows activeSize so the document area tracks the frame: the default 830x685 gives
		// 805x585.
		return new Dimension(activeSize.width-25, activeSize.height-100);
	    }
	};
	contentScrollPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	contentScrollPane.getVerticalScrollBar().setUnitIncrement(15);
	// Every scroll step re-checks which header is on screen and highlights its link.
	contentScrollPane.getVerticalScrollBar().addAdjustmentListener(e -> linksPanel.selectHeaderLink(documentPanel, contentScrollPane));
        return contentScrollPane;
    }
    
    /**
     * With resize true, linksPanel must already sit inside a JScrollPane, as buildLinksScrollPane
     * sets up, or the ancestor lookup yields null.
     */
    void updateLinksPanel(WikiDocumentPanel panel, JScrollPane contentScrollPane, boolean resize)
    {
        linksPanel.init(panel, contentScrollPane);

        if (resize) {
            final JScrollPane linksScrollPanel = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, linksPanel);
            
            boolean noLinks = linksPanel.isEmpty();
            linksScrollPanel.setVisible(!noLinks);
            // Without headers the width is the base 830. With headers it becomes 830 + 300 = 1130,
            // height unchanged, then the frame is packed and placed again relative to the anchor.
            activeSize = new Dimension(dialogSize);
            if (!noLinks) {
                activeSize = new Dimension(dialogSize.width + LINKS_SIZE.width, dialogSize.height);
            }
            pack();
            setLocationRelativeTo(relativeTo);
        }
        // The links of another document replace those shown (a tab change).
        revalidate();
        repaint();
    }    
}
