/*
 * Shows the source file of a service in a monospaced text area, marks the service modified on the
 * first edit, and writes the text back as UTF-8. The constructor or load sets the file and then
 * calls readFile. Typing goes through the document listener to edited(), which sets the wrapper's
 * modified flag, prefixes the title with "*" and fires a widget changed event. save() writes the
 * text, clears the wrapper's flags, and tells the file listeners only when the path differs from
 * the previous one. The title is rebuilt by updateTitle from the file name or the service name. It
 * reaches the dock header only after setDockableHeader.
 */
package com.dalralix.dds2.greed.gui.component.widget.editor;

import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.ide.api.FileChangeListener;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.toolbar.WidgetResizableToolbar;
import com.dalralix.ui.components.toolbar.WidgetResizableToolbarButton;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The source of a strategy, indicator or plugin in a text editor. Editing marks the service
 * modified (the tab shows "*"); saving writes the file (a new one first asks where) and tells the
 * file listeners when the file changed.
 */
public class EditorWidget extends AbstractWidget {

    private static final Logger LOGGER = LoggerFactory.getLogger(EditorWidget.class);

    private final JTextArea textArea = new JTextArea();
    /**
     * The copy-on-write list lets listeners be added or cleared while save() loops over them,
     * without a ConcurrentModificationException.
     */
    private final List<FileChangeListener> fileChangeListeners = new CopyOnWriteArrayList<FileChangeListener>();

    private ServiceWrapper serviceWrapper;
    private ServiceSourceType sourceType;
    private File file;
    private boolean readOnly;
    /**
     * True only while readFile sets the text, so that its document events are ignored; without it,
     * loading a file would mark the service modified.
     */
    private boolean loading;
    private ClientDockableHeader dockableHeader;

    /**
     * An editor being restored; load gives it its file.
     */
    public EditorWidget(Integer panelId) {
        // With no wrapper, edits are never tracked and the title stays empty until load supplies a
        // file.
        this(panelId, null, null, false, false);
    }

    public EditorWidget(Integer panelId, ServiceWrapper serviceWrapper, ServiceSourceType sourceType, boolean readOnly, boolean newUnsaved) {
        super(panelId, "tab.header.editor");
        this.serviceWrapper = serviceWrapper;
        this.sourceType = sourceType;
        this.readOnly = readOnly;
        containerType = ContainerType.TOP;
        if (serviceWrapper != null) {
            if (newUnsaved) {
                // A new unsaved service makes the first save() ask for a location even when the
                // wrapper already names a file.
                serviceWrapper.setNewUnsaved(true);
            }
            file = serviceWrapper.getSourceFile();
        }
        textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 13));
        textArea.setTabSize(4);
        textArea.setEditable(!readOnly);
        // changedUpdate stays empty because it reports attribute changes only; insert and remove
        // cover all text edits.
        textArea.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                edited();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                edited();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        WidgetResizableToolbarButton saveButton = new WidgetResizableToolbarButton(ImageFactory.getResizedIcon("toolbar_save.png"), "hotkey.editor.save", false);
        // In read-only mode the button is disabled, and save() also returns true without writing.
        saveButton.getButton().setEnabled(!readOnly);
        saveButton.getButton().addActionListener(e -> save());
        WidgetResizableToolbar buttons = new WidgetResizableToolbar();
        buttons.add(saveButton);
        setButtonsPanel(buttons);
        CommonPanel content = new CommonPanel(new BorderLayout());
        content.add(new JScrollPane(textArea), BorderLayout.CENTER);
        setContentPanel(content);
        // The text and title are loaded before the created event fires, so listeners of that event
        // see the loaded state.
        readFile();
        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);
    }

    private void readFile() {
        loading = true;
        try {
            // A null path or a path that is not a regular file gives empty text rather than an
            // error; on an IOException the previous text stays and the error is logged.
            textArea.setText(file != null && file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
            textArea.setCaretPosition(0);
        } catch (IOException e) {
            LOGGER.error("Cannot read " + file, e);
        } finally {
            loading = false;
        }
        updateTitle();
    }

    private void edited() {
        // Only the first edit after a clean state does any work, so the changed event fires once
        // per switch to modified, not on every keystroke.
        if (loading || serviceWrapper == null || serviceWrapper.isModified()) {
            return;
        }
        serviceWrapper.setIsModified(true);
        updateTitle();
        GreedContext.getWidgetEventManager().fireWidgetChangedEvent(this);
    }

    private boolean isModified() {
        return serviceWrapper != null && serviceWrapper.isModified();
    }

    private void updateTitle() {
        String name = file != null ? file.getName() : serviceWrapper != null ? serviceWrapper.getName() : "";
        setTitle((isModified() ? "*" : "") + name);
        if (dockableHeader != null) {
            dockableHeader.setTitle(getTitle());
        }
    }

    @Override
    public void localizeTitle() {
        updateTitle();
    }

    public ServiceWrapper getServiceWrapper() {
        return serviceWrapper;
    }

    public ServiceSourceType getSourceType() {
        return sourceType;
    }

    public String getText() {
        return textArea.getText();
    }

    /**
     * Writes the text to the service's file; a new service (or one without a file) first asks
     * where. The file listeners hear of a new file.
     *
     * @return whether the source is saved
     */
    public boolean save() {
        if (readOnly) {
            return true;
        }
        File target = file;
        boolean newFile = target == null || (serviceWrapper != null && serviceWrapper.isNewUnsaved());
        if (newFile) {
            // The chooser opens at the current file when there is one, otherwise at its default
            // directory.
            JFileChooser chooser = new JFileChooser(target);
            if (target != null) {
                chooser.setSelectedFile(target);
            }
            // Cancelling writes nothing and leaves the modified and new flags as they were.
            if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
                return false;
            }
            target = chooser.getSelectedFile();
        }
        try {
            // Files.write creates the file or truncates an existing one before writing.
            Files.write(target.toPath(), textArea.getText().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LOGGER.error("Cannot write " + target, e);
            CommonOptionPane.showErrorMessage(this, LocalizationManager.getText("joption.pane.cannot.save") + " " + target.getName() + ": " + e.getMessage());
            return false;
        }
        // True on the first save of a new service or when the user picks another path; saving
        // again to the same file does not notify the listeners.
        boolean fileChanged = !target.equals(file);
        file = target;
        if (serviceWrapper != null) {
            serviceWrapper.setSourceFile(target);
            serviceWrapper.setNewUnsaved(false);
            serviceWrapper.setIsModified(false);
        }
        updateTitle();
        if (fileChanged) {
            for (FileChangeListener listener : fileChangeListeners) {
                // The second argument is passed as null for every listener.
                listener.fileChanged(target, null);
            }
        }
        // Unlike the file listeners, the changed event fires on every successful save.
        GreedContext.getWidgetEventManager().fireWidgetChangedEvent(this);
        return true;
    }

    public void addFileChangeListener(FileChangeListener listener) {
        fileChangeListeners.add(listener);
    }

    /**
     * Forgets the editor's listeners (the editor is closed without changes).
     */
    public void removeEditors() {
        fileChangeListeners.clear();
    }

    public void setDockableHeader(ClientDockableHeader dockableHeader) {
        this.dockableHeader = dockableHeader;
        updateTitle();
    }

    /**
     * A modified source is saved, dropped or kept open, as the user chooses.
     */
    @Override
    public boolean beforeDispose() {
        if (isModified() && !readOnly) {
            int answer = JOptionPane.showConfirmDialog(this, LocalizationManager.getText("joption.pane.want.save"), getTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
            // Cancel or closing the dialog keeps the editor open, and so does Yes when the save
            // fails or the chooser is cancelled; No closes without writing and leaves the
            // wrapper's modified flag set.
            if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION || (answer == JOptionPane.YES_OPTION && !save())) {
                return false;
            }
        }
        return super.beforeDispose();
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);
        if (file != null) {
            // The absolute path is stored, so the restore does not depend on the working
            // directory.
            properties.setProperty("path", file.getAbsolutePath());
        }
        if (sourceType != null) {
            properties.setProperty("sourceType", sourceType.name());
        }
    }

    /**
     * Takes the file back, and the service of the workspace tree that has this panel's id.
     */
    @Override
    public void load(Properties properties) {
        super.load(properties);
        String path = properties.getProperty("path");
        file = path == null ? null : new File(path);
        String type = properties.getProperty("sourceType");
        // ServiceSourceType.valueOf throws IllegalArgumentException for a stored name that is not
        // a constant of the enum.
        sourceType = type == null ? null : ServiceSourceType.valueOf(type);
        Object layoutManager = GreedContext.get("layoutManager");
        // The service is looked up only when the layout manager and its workspace tree exist;
        // otherwise the wrapper stays as it was (null after the restore constructor), so edits are
        // not tracked.
        if (layoutManager instanceof JForexClientFormLayoutManager && ((JForexClientFormLayoutManager) layoutManager).getWorkspaceJTree() != null) {
            AbstractServiceTreeNode node = ((JForexClientFormLayoutManager) layoutManager).getWorkspaceJTree().getWorkspaceRoot().getServiceByPanelId(getPanelId());
            if (node != null) {
                serviceWrapper = node.getServiceWrapper();
                // A stored source type takes precedence over the tree node's type.
                if (sourceType == null) {
                    sourceType = node.getServiceSourceType();
                }
            }
        }
        // The loading flag keeps this reload from marking the service modified.
        readFile();
    }

    @Override
    public String getTitleImageName() {
        // Any type other than INDICATOR, including null, gets the strategy icon.
        return ServiceSourceType.INDICATOR == sourceType ? "tree_indicator_source_java.png" : "tree_strategy_source_java.png";
    }

    @Override
    public ImageIcon getTitleImageIcon() {
        return (ImageIcon) ImageFactory.getResizedIcon(getTitleImageName(), ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
    }
}
