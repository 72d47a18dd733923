/*
 * Shows the details of one remote storage item in a scrollable panel. An icon column on the left
 * holds the item's icon, title and type caption. A details area to its right holds three
 * equal-width field columns above a wrapped, read-only description. Subclasses supply the item
 * text and icon through the abstract hooks and fill the column panels. Their constructors call
 * init, which builds the component tree through lazy getters and then calls copyOnUI to load
 * values into it.
 */
package com.dalralix.dds2.greed.gui.storage.panel;

import com.dalralix.dds2.greed.gui.storage.utils.JPanelForScrollPane;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public abstract class AbstractRemoteFileDetailsPanel<T> extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * The item being shown. It is fixed at construction and read by the abstract hooks while init
     * builds the icon panel, so it must be set before init runs.
     */
    protected final T remoteFile;

    protected JPanel mainIconPanel;

    protected JPanel mainDetailesPanel;

    private JPanel leftDetailsPanel;

    private JPanel centerDetailsPanel;

    private JPanel rightDetailsPanel;

    private JPanel descriptionPanel;

    private JTextArea txtDescription;

    private JScrollPane mainScrollPanel;

    public AbstractRemoteFileDetailsPanel(T remoteFile) {
	super();
	this.remoteFile = remoteFile;

    }

    public void init() {
	setLayout(new BorderLayout());

	// Adding the scroll pane triggers lazy construction of every sub-panel, including the icon,
	// title and type-label hook calls. copyOnUI runs afterwards so all target components exist.
	// Subclass overrides of copyOnUI therefore also run here, before the subclass has placed its
	// labels in the column panels.
	add(getMainScrollPanel(), BorderLayout.CENTER);
	
	copyOnUI();
    }

    protected abstract JLabel createRemoteFileTypeDescriptionLabel();

    protected abstract String getTitle();

    protected abstract String getDescription();

    protected abstract Icon getRemoteFileIcon();

    /**
     * Could be overriden by subclasses to fill in additional fields
     */
    public void copyOnUI() {
	// The deferred task reads mainScrollPanel directly, so init must already have created it. The
	// reset to 0 is queued with invokeLater so it runs on the event thread after the events
	// already queued, such as the relayout caused by the new description text.
	getTxtDescription().setText(getDescription());
	SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
		mainScrollPanel.getVerticalScrollBar().setValue(0);
	    }
	});
    }

    public T getRemoteFile() {
	return remoteFile;
    }

    protected JPanel getMainIconPanel() {
	if (mainIconPanel == null) {
	    mainIconPanel = new JPanel(new BorderLayout());
	    JLabel lblIcon = new JLabel(getRemoteFileIcon());
	    lblIcon.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel lblDescription = createRemoteFileTypeDescriptionLabel();
	    Font f = lblDescription.getFont();
	    lblDescription.setHorizontalAlignment(SwingConstants.CENTER);
	    // The type caption keeps its font family and style but is drawn one point smaller, e.g. 12
	    // becomes 11.
	    lblDescription.setFont(new Font(f.getName(), f.getStyle(), f.getSize() - 1));
	    JLabel lblTitle = new JLabel(getTitle());
	    lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
	    JPanel subPanel = new JPanel(new BorderLayout());
	    subPanel.add(lblIcon, BorderLayout.NORTH);
	    subPanel.add(lblTitle, BorderLayout.CENTER);
	    subPanel.add(lblDescription, BorderLayout.SOUTH);
	    mainIconPanel.add(subPanel, BorderLayout.NORTH);
	    int insets = 10;
	    // The border is 5 on top, 10 on the left and right, and none at the bottom. The preferred
	    // width of 180 is the width the parent's WEST slot gives this column.
	    mainIconPanel.setBorder(BorderFactory.createEmptyBorder(insets / 2, insets, 0, insets));
	    mainIconPanel.setPreferredSize(new Dimension(180, 70));
	}
	return mainIconPanel;
    }

    protected JPanel getMainDetailesPanel() {
	if (mainDetailesPanel == null) {
	    mainDetailesPanel = new JPanel(new BorderLayout());

	    // The three columns always get equal thirds of the width, even when a subclass leaves one
	    // of them empty.
	    JPanel detailesPanel = new JPanel(new GridLayout(1, 3));
	    detailesPanel.add(getLeftDetailsPanel());
	    detailesPanel.add(getCenterDetailsPanel());
	    detailesPanel.add(getRightDetailsPanel());

	    JPanel subPanel = new JPanel(new BorderLayout());
	    subPanel.add(detailesPanel, BorderLayout.NORTH);
	    subPanel.add(getDescriptionPanel(), BorderLayout.CENTER);
	    mainDetailesPanel.add(subPanel, BorderLayout.NORTH);
	}
	return mainDetailesPanel;
    }

    protected JTextArea getTxtDescription() {
	if (txtDescription == null) {
	    txtDescription = new JTextArea();
	    // The text area takes the panel's background and font as they are on first call, so it
	    // reads like a label. Word wrapping matters because the scroll pane never scrolls
	    // horizontally.
	    txtDescription.setBackground(getBackground());
	    txtDescription.setEditable(false);
	    txtDescription.setWrapStyleWord(true);
	    txtDescription.setLineWrap(true);
	    txtDescription.setBorder(BorderFactory.createEmptyBorder());
	    txtDescription.setFont(getFont());
	}
	return txtDescription;
    }

    /**
     * Top 5, left 5, bottom 0, right 5. These insets are shared by the description form and by
     * every column form the subclasses build.
     */
    protected final Insets DETAILES_PANEL_INSETS = new Insets(5, 5, 0, 5);

    protected JPanel getDescriptionPanel() {
	if (descriptionPanel == null) {
	    descriptionPanel = new JPanel(new GridBagLayout());
	    
	    RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(descriptionPanel, DETAILES_PANEL_INSETS);
	    builder.addFirstLocalizableLabelWithColon("label.description");
	    builder.addLastField(getTxtDescription());
	}
	return descriptionPanel;
    }

    protected JPanel getLeftDetailsPanel() {
	if (leftDetailsPanel == null) {
	    leftDetailsPanel = new JPanel(new GridBagLayout());
	}
	return leftDetailsPanel;
    }

    protected JPanel getRightDetailsPanel() {
	if (rightDetailsPanel == null) {
	    rightDetailsPanel = new JPanel(new GridBagLayout());
	}
	return rightDetailsPanel;
    }

    protected JScrollPane getMainScrollPanel() {
	if (mainScrollPanel == null) {
	    JPanel subPanel = new JPanelForScrollPane(new BorderLayout());
	    mainScrollPanel = new JScrollPane(subPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    // Each arrow click moves the view 10 pixels. Content wider than the viewport is never
	    // scrolled into view.
	    mainScrollPanel.getVerticalScrollBar().setUnitIncrement(10);
	    mainScrollPanel.setBorder(BorderFactory.createEmptyBorder());

	    JPanel detailesSubPanel = new JPanel(new BorderLayout());
	    detailesSubPanel.add(Box.createVerticalStrut(5), BorderLayout.NORTH);
	    detailesSubPanel.add(getMainDetailesPanel(), BorderLayout.CENTER);

	    subPanel.add(getMainIconPanel(), BorderLayout.WEST);
	    subPanel.add(detailesSubPanel, BorderLayout.CENTER);
	}
	return mainScrollPanel;
    }

    protected JPanel getCenterDetailsPanel() {
	if (centerDetailsPanel == null) {
	    centerDetailsPanel = new JPanel(new GridBagLayout());
	}
	return centerDetailsPanel;
    }

}
