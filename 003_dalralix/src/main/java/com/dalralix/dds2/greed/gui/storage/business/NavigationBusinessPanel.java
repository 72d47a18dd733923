/*
 * Builds a Swing navigation bar with a breadcrumb trail in the centre and, on the right, a
 * refresh/loading indicator, a key entry field with an attach button, a filter field and an
 * advanced-view checkbox. Breadcrumb location changes, filter keystrokes, refresh clicks and
 * checkbox toggles go to the NavigationListener given at construction. Submitted keys go to the
 * RemoteFilesExplorerModel, which is set later through its setter. Each component is created
 * lazily by its getter on first call, so init fixes the order in which they are built. Callers
 * switch the indicator between refresh button and progress icon with showReset and showLoading.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.CommunityUser;
import com.dalralix.dds2.greed.gui.component.breadscrumb.BreadcrumbBar;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.breadscrumb.RemoteFolderBreadscrumbModel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileRootTreeNode;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.ui.components.border.IconBorder;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NavigationBusinessPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    /**
     * Animated icon shown on the LOADING card; loaded once for the class and shared by every
     * instance.
     */
    private final static Icon PROGRESS_IMAGE = JStoreIconUtils.loadIcon("titlebar_icon_loading.gif");
    private RemoteFolderBreadscrumbModel model;
    private JTextField txtKey;
    private JTextField txtSearch;
    private JLocalizableButton btnSubmitKey;
    private JLocalizableCheckBox checkAdvancedView;
    private JPanel loadingPanel;
    private CardLayout loadingCardLayout;
    /**
     * Card names used both when the cards are added and when they are shown, so the two must stay
     * identical.
     */
    private final static String RESET = "reset";
    private final static String LOADING = "loading";
    private JLocalizableButton btnReset;
    private JLabel lblLoadingPorgress;
    private BreadcrumbBar<RemoteFileTreeNode> breadcrumbBar;
    /**
     * Feeds the breadcrumb model and decides in init whether the key controls are hidden.
     */
    private final RemoteFileRootTreeNode rootNode;
    private final NavigationListener navigationListener;
    /**
     * Used by submitKey without a null check, so it has to be set before the attach button can
     * fire.
     */
    private RemoteFilesExplorerModel remoteFilesExplorerModel;
    /**
     * Trimmed key lengths that enable the attach button: 32 or 64 characters enable it, while 31,
     * 33 or 40 leave it disabled.
     */
    private final static int KEY_LENGTH = 32;
    private final static int EXTENDED_KEY_LENGTH = 64;

    public NavigationBusinessPanel(RemoteFileRootTreeNode rootNode, NavigationListener selectionListener) {
        navigationListener = selectionListener;
        this.rootNode = rootNode;
        init();
    }

    /**
     * The breadcrumb panel gets 3px and 5px vertical struts above and below. The controls sit in
     * EAST in a right-aligned flow with 5px horizontal and 2px vertical gaps.
     */
    private void init() {
        LayoutManager layout = new BorderLayout();
        setLayout(layout);
        JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        rightPanel.add(getLoadingPanel());
        rightPanel.add(getLoadingPanel());
        rightPanel.add(getTxtKey());
        rightPanel.add(getBtnSubmitKey());
        rightPanel.add(getTxtSearch());
        rightPanel.add(getCheckAdvancedView());
        JPanel navigationPanel = new JPanel(new BorderLayout());
        navigationPanel.add(Box.createVerticalStrut(3),BorderLayout.NORTH);
        navigationPanel.add(getBreadcrumbBar(),BorderLayout.CENTER);
        navigationPanel.add(Box.createVerticalStrut(5),BorderLayout.SOUTH);
        add(navigationPanel, BorderLayout.CENTER);
        add(rightPanel, BorderLayout.EAST);
        // The controls are built and added first and only then hidden, so the panel layout is the
        // same in both modes apart from their visibility.
        if(rootNode.isVisualJForexRootNode()){
           this.loadVJFlayout();
        }
    }

    private void loadVJFlayout(){
        this.getCheckAdvancedView().setVisible(false);
        this.getBtnSubmitKey().setVisible(false);
        this.getTxtKey().setVisible(false);

    }

    /**
     * Built once with a fixed 230x21 size so the flow layout cannot stretch or shrink it.
     */
    public JTextField getTxtKey() {
        if (txtKey == null) {
            txtKey = new JTextField();
            Dimension dim = new Dimension(230, 21);
            txtKey.setPreferredSize(new Dimension(dim));
            txtKey.setMaximumSize(new Dimension(dim));
            txtKey.setMinimumSize(new Dimension(dim));
            txtKey.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    // doClick does nothing while the button is disabled, so Enter only submits a
                    // key whose length updateSubmitButton has accepted.
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        getBtnSubmitKey().doClick();
                    }
                }
            });
            // All three document events recompute the button state, so typing, deleting and
            // pasting each re-validate the key length at once.
            txtKey.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void removeUpdate(DocumentEvent e) {
                    updateSubmitButton();

                }

                @Override
                public void insertUpdate(DocumentEvent e) {
                    updateSubmitButton();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    updateSubmitButton();
                }
            });
            // Wraps the field's existing border so the key icon is drawn inside it without
            // replacing the look-and-feel border.
            Border border = new CompoundBorder(txtKey.getBorder(), new IconBorder(JStoreIconUtils.loadIcon("key.png")));
            txtKey.setBorder(border);
        }
        return txtKey;
    }

    /**
     * Trims before measuring, so surrounding spaces do not count: "  " plus 32 characters plus " "
     * enables the button, while 31 characters disable it.
     */
    private void updateSubmitButton() {
        int keyLength = getTxtKey().getText().trim().length();
        getBtnSubmitKey().setEnabled(keyLength == KEY_LENGTH || keyLength == EXTENDED_KEY_LENGTH);
    }

    private JLocalizableButton getBtnSubmitKey() {
        if (btnSubmitKey == null) {
            btnSubmitKey = new JLocalizableButton("button.attach", "button.attach");
            // Starts disabled because the key field is empty when the panel is first built.
            btnSubmitKey.setEnabled(false);
            btnSubmitKey.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    submitKey();
                }
            });
        }
        return btnSubmitKey;
    }

    /**
     * Trims the same way as updateSubmitButton, so the model receives exactly the text whose
     * length was validated.
     */
    private void submitKey() {
        String key = getTxtKey().getText();
        key = key == null ? key : key.trim();
        remoteFilesExplorerModel.submitKey(key);
    }

    private JLocalizableCheckBox getCheckAdvancedView() {
        if (checkAdvancedView == null) {
            checkAdvancedView = new JLocalizableCheckBox("button.advanced");
            checkAdvancedView.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Sends the checkbox's new selected state on every click, so the listener
                    // always sees the current value.
                    navigationListener.setAdvancedViewVisible(checkAdvancedView.isSelected());
                }
            });
        }
        return checkAdvancedView;
    }

    /**
     * Refresh button that sits on the RESET card; it is fixed to 23x23 so both cards keep a
     * compact size.
     */
    private JLocalizableButton getBtnReset() {
        if (btnReset == null) {
            btnReset = ComponentFactory.createButton("button.refresh", "refresh.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    navigationListener.refresh();
                }
            });
            btnReset.setPreferredSize(new Dimension(23, 23));
        }
        return btnReset;
    }

    /**
     * Fixed 150x21 filter field; see the key listener for when the filter is reapplied.
     */
    public JTextField getTxtSearch() {
        if (txtSearch == null) {
            txtSearch = new JTextField();
            Dimension dim = new Dimension(150, 21);
            txtSearch.setPreferredSize(dim);
            txtSearch.setMaximumSize(dim);
            txtSearch.setMaximumSize(dim);
            txtSearch.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    // Fires on every key release, including keys that do not change the text, and
                    // always passes the full current text rather than a delta.
                    navigationListener.applyFilter(txtSearch.getText());
                }
            });
            Border border = new CompoundBorder(txtSearch.getBorder(), new IconBorder(JStoreIconUtils.loadIcon("filter.png"), 2, 0, 0, 0));
            txtSearch.setBorder(border);
        }
        return txtSearch;
    }

    /**
     * Breadcrumb model built on first use from the same root node the panel was given.
     */
    private RemoteFolderBreadscrumbModel getModel() {
        if (model == null) {
            model = new RemoteFolderBreadscrumbModel(rootNode);
        }
        return model;
    }

    private BreadcrumbBar<RemoteFileTreeNode> getBreadcrumbBar() {
        if (breadcrumbBar == null) {
            breadcrumbBar = new BreadcrumbBar<RemoteFileTreeNode>(getModel());
            // Only the "breadcrumbbar.location" property is observed, so other breadcrumb property
            // changes do not notify the listener.
            breadcrumbBar.addPropertyChangeListener("breadcrumbbar.location",
            // see breadcrumbbar property
                    // coming from breadcrumb
                    // bar!!!
                    new PropertyChangeListener() {
                        @Override
                        public void propertyChange(PropertyChangeEvent evt) {
                            // Reports the change as coming from the NAVIGATOR component, so the
                            // listener can tell it apart from tree selections.
                            navigationListener.selectionChanged(BusinessComponent.NAVIGATOR);
                        }
                    });
            breadcrumbBar.setPreferredSize(new Dimension(100, 21));
        }
        return breadcrumbBar;
    }

    public RemoteFileTreeNode getSelectedNode() {
        // Assumes every location the breadcrumb shows is a RemoteFileTreeNode; any other node type
        // would fail this cast.
        return (RemoteFileTreeNode) getBreadcrumbBar().getShownLocation();
    }

    public void show(RemoteFileTreeNode selectedNode) {
        getBreadcrumbBar().setShownLocation(selectedNode);
    }

    private JLabel getLblLoadingPorgress() {
        if (lblLoadingPorgress == null) {
            lblLoadingPorgress = new JLabel(PROGRESS_IMAGE);
        }
        return lblLoadingPorgress;
    }

    /**
     * Adds the RESET and LOADING cards and shows RESET, so the refresh button is visible until
     * showLoading is called.
     */
    private JPanel getLoadingPanel() {
        if (loadingPanel == null) {
            loadingPanel = new JPanel(getLoadingCardLayout());
            loadingPanel.add(RESET, getBtnReset());
            loadingPanel.add(LOADING, getLblLoadingPorgress());
            // loadingPanel is already assigned at this point, so the getLoadingPanel calls inside
            // showReset return it instead of building a second panel.
            showReset();
        }
        return loadingPanel;
    }

    private CardLayout getLoadingCardLayout() {
        if (loadingCardLayout == null) {
            loadingCardLayout = new CardLayout(0, 0);
        }
        return loadingCardLayout;
    }

    public void showReset() {
        getLoadingCardLayout().show(getLoadingPanel(), RESET);
        // Repaints after the card switch so the newly shown card is drawn without waiting for
        // other events.
        getLoadingPanel().repaint();
    }

    public void showLoading() {
        getLoadingCardLayout().show(getLoadingPanel(), LOADING);
        getLoadingPanel().repaint();
    }

    public RemoteFilesExplorerModel getRemoteFilesExplorerModel() {
        return remoteFilesExplorerModel;
    }

    public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel remoteFilesExplorerModel) {
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }

    public void showCommunityUserInfo(CommunityUser communityUser) {
        // A null user or a user without a name leaves the current root caption unchanged.
        if (communityUser != null && communityUser.getName() != null) {
            getBreadcrumbBar().getLblRootCaption().setText(communityUser.getName());
        }
    }
}
