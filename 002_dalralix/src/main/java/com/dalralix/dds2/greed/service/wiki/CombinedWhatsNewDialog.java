/*
 * Single dialog that shows one or more wiki documents of the what's-new and release-notes kind,
 * with an intro panel on top, a links panel at the line end and upgrade, cancel and close buttons.
 * getInstance creates it lazily on the event thread, owned by the client form. A caller passes the
 * documents through setContent, then calls updateContent. That call builds the document panels
 * once while the dialog is visible, then selects a document and refreshes the intro panel. Closing
 * the dialog records the versions of the shown documents in client settings unless
 * setUpdateSystemSettings(false) was called. The State value is only stored here for callers; it
 * is set through setState.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class CombinedWhatsNewDialog extends WikiDialog {

    private static final long serialVersionUID = -7405194900168571000L;

    /**
     * Created at most once per class load by getInstance; the field is volatile so other threads
     * see the published instance.
     */
    private static volatile CombinedWhatsNewDialog INSTANCE = null;

    private CommonTabbedPane tabbedPane;

    /**
     * CREATED from the constructor onward; only setState changes it.
     */
    private volatile State state;

    private AbstractCommonButton upgradeButton;
    private AbstractCommonButton cancelButton;

    private List<WikiRawDocument> rawDocumentList;
    private WikiIntroPanel introPanel;

    /**
     * When true, closing the dialog saves document versions; when false, it only disposes.
     */
    private boolean updateSystemSettings = true;
    /**
     * Null until updateContent first builds the panels; its non-emptiness then stops later calls
     * from rebuilding. Keys are document titles, so two documents with the same title keep only
     * the later panel.
     */
    private Map<String, WikiDocumentPanel> documentsPanelsByTitle;

    public static CombinedWhatsNewDialog getInstance() {
        // The assertion is checked only when the JVM runs with assertions enabled.
        assert SwingUtilities.isEventDispatchThread();

        if (INSTANCE == null) {
            ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");

            WikiDialogParameters parameters = new WikiDialogParameters();
            parameters.withOwner(clientForm).withRelativeTo(clientForm).withSize(new Dimension(DEFAULT_DIALOG_SIZE));

            INSTANCE = new CombinedWhatsNewDialog(parameters);
        }

        return INSTANCE;
    }

    @Override
    public void setVisible(boolean b) {
        if (b) {
            // Re-centres on the relative component every time the dialog is shown.
            setLocationRelativeTo(relativeTo);
        }
        super.setVisible(b);
    }

    public void setContent(List<WikiRawDocument> rawDocumentList) {
        this.rawDocumentList = rawDocumentList;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getDialogState() {
        return state;
    }

    public void adjustControlPanel(boolean upgradeAvailable) {
        // Upgrade and cancel appear together, and close appears only when no upgrade is offered.
        upgradeButton.setVisible(upgradeAvailable);
        cancelButton.setVisible(upgradeAvailable);
        closeButton.setVisible(!upgradeAvailable);
    }

    public void updateContent(int index, boolean intro) {
        // Panels are built only while visible; if this runs before the dialog is shown, only
        // selection and intro adjustment run, and selectDocument finds no panels.
        if (isVisible()) {
            if (!ObjectUtils.isNullOrEmpty(rawDocumentList) && ObjectUtils.isNullOrEmpty(documentsPanelsByTitle)) {
                // The links pane is created once and docked at the line end of the content pane.
                if (linksPanel == null) {
                    JComponent linksScrollPanel = buildLinksScrollPane();
                    getContentPane().add(linksScrollPanel, BorderLayout.AFTER_LINE_ENDS);
                }

                documentsPanelsByTitle = new HashMap<>();
                String title = null;
                contentPanel.add(Box.createVerticalStrut(10), BorderLayout.PAGE_START);

                // One document goes straight into the centre; two or more get a tabbed pane with
                // one tab each.
                if (rawDocumentList.size() > 1) {
                    tabbedPane = new CommonTabbedPane();
                    contentPanel.add(tabbedPane, BorderLayout.CENTER);
                }

                for (WikiRawDocument rawDocument : rawDocumentList) {
                    String documentTitle = rawDocument.getTitle();
                    // The first document's title becomes the dialog title.
                    if (title == null) {
                        title = documentTitle;
                    }
                    JScrollPane contentScrollPane = buildContentScrollPane(rawDocument);
                    JComponent holder = new CommonPanel(new BorderLayout());
                    holder.add(contentScrollPane, BorderLayout.CENTER);

                    // Assumes the scroll pane built for a document has a WikiDocumentPanel as its
                    // view; the cast fails otherwise.
                    WikiDocumentPanel documentPanel = (WikiDocumentPanel) contentScrollPane.getViewport().getView();
                    documentsPanelsByTitle.put(documentTitle, documentPanel);

                    // Without tabs the loop stops after the first document, so only one panel is
                    // ever added to the centre.
                    if (tabbedPane == null) {
                        contentPanel.add(holder, BorderLayout.CENTER);
                        break;
                    } else {
                        tabbedPane.addTabWithDefaultTabComponent(documentTitle, holder);
                    }
                }

                setTitle(title);

                if (tabbedPane != null) {
                    // When the user switches tabs, the links panel is rebuilt for that tab's
                    // document, using the panel map looked up by tab title.
                    tabbedPane.addChangeListener((e) -> {
                        int selected = tabbedPane.getSelectedIndex();
                        if (selected >= 0) {
                            String title1 = tabbedPane.getTitleAt(selected);
                            WikiDocumentPanel panel = documentsPanelsByTitle.get(title1);
                            if (panel != null) {
                                JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, panel);
                                updateLinksPanel(panel, scrollPane, false);
                            }
                        }
                    });
                }
            }
        }
        // Runs on every call, even when nothing was built in this call.
        selectDocument(index);
        adjustIntroPanel(intro);
    }

    private CombinedWhatsNewDialog(WikiDialogParameters parameters) {
        super(parameters);
        state = State.CREATED;
    }

    @Override
    protected void build() {
        // The intro panel is added after the parent layout so it takes the top region of the
        // content pane.
        super.build();

        Container mainPanel = getContentPane();
        introPanel = new WikiIntroPanel();
        mainPanel.add(introPanel, BorderLayout.PAGE_START);
    }

    @Override
    protected void decorateDialog() {
        // windowClosed fires after any dispose, including those from the upgrade, cancel and close
        // buttons. So with updateSystemSettings true, cancelling also reaches the version-saving
        // path.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                if (updateSystemSettings) {
                    disposeAndSaveWikiDocumentVersions();
                } else {
                    dispose();
                }
            }
        });

        // Versions are saved before the platform restart so the same documents are not offered
        // again after restarting.
        upgradeButton.addActionListener((e) -> {
            disposeAndSaveWikiDocumentVersions();
            PlatformInitUtils.restartPlatform(3);
        });
        cancelButton.addActionListener((e) -> dispose());

        closeButton.addActionListener((e) -> {
            if (updateSystemSettings) {
                disposeAndSaveWikiDocumentVersions();
            } else {
                dispose();
            }
        });
    }

    @Override
    protected JComponent buildControlPanel() {
        JComponent controlPanel = super.buildControlPanel();

        // decorateDialog attaches listeners to these buttons, so it must run after this method has
        // created them.
        upgradeButton = new CommonButton("button.upgrade", CommonButton.ButtonType.GREEN);
        cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);

        upgradeButton.setAllSizes(BUTTON_SIZE);
        cancelButton.setAllSizes(BUTTON_SIZE);

        // Discards the parent's layout and re-adds closeButton beside the new buttons in one
        // centred row with 30-pixel gaps.
        controlPanel.removeAll();
        controlPanel.add(new TransparentPanel(new FlowLayout(FlowLayout.CENTER, 30, 5)) {
            private static final long serialVersionUID = 1919334552919533958L;

            {
                add(upgradeButton);
                add(cancelButton);
                add(closeButton);
            }
        }, BorderLayout.CENTER);

        return controlPanel;
    }

    private void selectDocument(int index) {
        WikiDocumentPanel panel = null;
        // With tabs, the index must be within the tab count or nothing is selected; for example,
        // index 5 with 3 tabs leaves the panel null. Without tabs, the index is ignored and the
        // only panel is used.
        if (tabbedPane != null && index < tabbedPane.getTabCount() && !ObjectUtils.isNullOrEmpty(documentsPanelsByTitle)) {
            tabbedPane.setSelectedIndex(index);
            String title = tabbedPane.getTitleAt(index);
            panel = documentsPanelsByTitle.get(title);
        } else if (tabbedPane == null && !ObjectUtils.isNullOrEmpty(documentsPanelsByTitle)) {
            panel = documentsPanelsByTitle.values().iterator().next();
        }

        if (panel != null) {
            JScrollPane contentScrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, panel);
            if (contentScrollPane != null) {
                // The links panel is bound to the document and its scroll pane before it is
                // refreshed.
                linksPanel.init(panel, contentScrollPane);
                updateLinksPanel(panel, contentScrollPane, true);
            }
        }
    }

    private void disposeAndSaveWikiDocumentVersions() {
        // The dialog is disposed before settings are written.
        dispose();

        ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        if (!ObjectUtils.isNullOrEmpty(rawDocumentList)) {
            for (WikiRawDocument rawDocument : rawDocumentList) {
                WikiRawDocument.Type type = rawDocument.getType();
                String version = rawDocument.getVersion();

                // Documents without a type or version are skipped, and types other than what's-new
                // and release notes are ignored.
                if (type != null && version != null) {
                    if (ObjectUtils.isEqual(type, WikiRawDocument.Type.WHATS_NEW)) {
                        clientSettingsStorage.saveWhatsNewsVersion(version);
                    } else if (ObjectUtils.isEqual(type, WikiRawDocument.Type.RELEASE_NOTES)) {
                        clientSettingsStorage.saveReleaseNotesVersion(version);
                    }
                }
            }
        }
    }

    /**
     * Uses the version of the first release-notes document, or CommonContext.CLIENT_VERSION when
     * none exists or its version is empty.
     */
    private String getPlatformVersion() {
        String version = null;
        if (!ObjectUtils.isNullOrEmpty(rawDocumentList)) {
            for (WikiRawDocument rawDocument : rawDocumentList) {
                if (ObjectUtils.isEqual(WikiRawDocument.Type.RELEASE_NOTES, rawDocument.getType())) {
                    version = rawDocument.getVersion();
                    break;
                }
            }
        }

        if (ObjectUtils.isNullOrEmpty(version)) {
            version = CommonContext.CLIENT_VERSION;
        }

        return version;
    }

    /**
     * The intro panel reads the upgrade button's current visibility, so adjustControlPanel should
     * be called before updateContent for the intro to match. pack then resizes the dialog to the
     * new content.
     */
    private void adjustIntroPanel(boolean intro) {
        String version = getPlatformVersion();
        introPanel.adjustPanel(version, intro, upgradeButton.isVisible());
        pack();
        revalidate();
        repaint();
    }

    public void setUpdateSystemSettings(boolean updateSystemSettings) {
        this.updateSystemSettings = updateSystemSettings;
    }

    public enum State {
        CREATED,
        LOADING,
        READY;
    }
}
