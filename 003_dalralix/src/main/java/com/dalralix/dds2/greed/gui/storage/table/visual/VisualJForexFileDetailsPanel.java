/*
 * Shows the details of one Visual JForex file: name and modification time on the left, key count
 * and full-access flag on the right, above a description area. The constructor calls init, which
 * runs the superclass setup and then fills the two side panels with label and value rows through a
 * form builder. Value labels are created lazily by their getters, so the layout and copyOnUI share
 * the same instances whichever runs first. copyOnUI writes the file's values into them and then
 * hands over to the superclass.
 */
package com.dalralix.dds2.greed.gui.storage.table.visual;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.storage.panel.AbstractRemoteFileDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Details panel for a Visual JForex remote file.
 * 
 */
public class VisualJForexFileDetailsPanel extends AbstractRemoteFileDetailsPanel<VJFFile> {//NOPMD
    private static final long serialVersionUID = 1L;

    private JLabel lblFileName;
    private JLabel lblLastModified;
    private JLabel lblPermissionsCount;
    private JLabel lblRFA;
    
    public VisualJForexFileDetailsPanel(final VJFFile remoteFile) {
        super(remoteFile);
        // Builds the layout straight away; the value labels stay empty until copyOnUI fills them.
        init();
    }
    
    @Override
    public void init() {
        // Superclass setup runs first, and the side panels are filled afterwards.
        super.init();

        initLeftPanel();
        initRightPanel();
    }

    private void initLeftPanel() {
        final RemoteStorage2FieldsFormBuilder formBuilder = new RemoteStorage2FieldsFormBuilder(getLeftDetailsPanel(), DETAILES_PANEL_INSETS);

        // Each row is a localized caption with a colon followed by its value label, and
        // startNewRow separates the two rows.
        formBuilder.addFirstLocalizableLabelWithColon("label.file.name");
        formBuilder.addLastField(getLblFileName());

        formBuilder.startNewRow();

        formBuilder.addFirstLocalizableLabelWithColon("column.modified");
        formBuilder.addLastField(getLblLastModified());
    }
    
    private void initRightPanel() {
        final RemoteStorage2FieldsFormBuilder formBuilder = new RemoteStorage2FieldsFormBuilder(getRightDetailsPanel(), DETAILES_PANEL_INSETS);

        formBuilder.addFirstLocalizableLabelWithColon("label.permissions");
        formBuilder.addLastField(getLblPermissionsCount());

        formBuilder.startNewRow();

        formBuilder.addFirstLocalizableLabelWithColon("label.rfa");
        formBuilder.addLastField(getLblRFA());
    }

    private JLabel getLblLastModified() {
        if (lblLastModified == null) {
            lblLastModified = new JLabel();
        }
        return lblLastModified;
    }

    @Override
    protected JPanel getMainDetailesPanel() {
        // Built once and cached. The two side panels sit side by side in a one-by-two grid with
        // the description below, and the block is placed at the top so it keeps its preferred
        // height.
        if (mainDetailesPanel == null) {
            mainDetailesPanel = new JPanel(new BorderLayout());

            final JPanel detailesPanel = new JPanel(new GridLayout(1, 2));
            detailesPanel.add(getLeftDetailsPanel());
            detailesPanel.add(getRightDetailsPanel());

            final JPanel subPanel = new JPanel(new BorderLayout());
            subPanel.add(detailesPanel, BorderLayout.NORTH);
            subPanel.add(getDescriptionPanel(), BorderLayout.CENTER);

            mainDetailesPanel.add(subPanel, BorderLayout.NORTH);
        }
        return mainDetailesPanel;
    }

    @Override
    protected JLabel createRemoteFileTypeDescriptionLabel() {
        final RemoteFileContentType type = remoteFile.getContentType();
        final String key;
        // The first matching check wins, so if a type reported more than one kind, the earlier
        // branch in this order decides the key.
        if (type.isIndicatorBinary()) {
            key = "label.remote.file.content.type.indicator.binary";
        } else if (type.isIndicatorSource()) {
            key = "label.remote.file.content.type.indicator.source";
        } else if (type.isStrategyBinary()) {
            key = "label.remote.file.content.type.strategy.binary";
        } else if (type.isStrategySource()) {
            key = "label.remote.file.content.type.strategy.source";
        } else if (type.isTemplate()) {
            key = "label.remote.file.content.type.template";
        } else if (type.isWorkspace()) {
            key = "label.remote.file.content.type.workspace";
        } else if (type.isWorkspaceTemplate()) {
            key = "label.remote.file.content.type.workspace.template";
        } else {
            key = null;
        }

        if (key != null) {
            return new JLocalizableLabel(key);
        } else {
            // No known kind, so the label falls back to the content type's own comment text, not
            // localized.
            return new JLabel(remoteFile.getContentType().getComment());
        }
    }

    @Override
    protected Icon getRemoteFileIcon() {
        final RemoteFileContentType contentType = remoteFile.getContentType();
        // Uses the large icon for the file's content type.
        return JStoreIconUtils.getBigFileIcon(contentType);
    }

    @Override
    public void copyOnUI() {
        // Uses the same seconds format as the MODIFIED column of the file table.
        getLblLastModified().setText(DateUtils.formatToSeconds(remoteFile.getLastModified()));
        getLblFileName().setText(remoteFile.getName());
        getLblPermissionsCount().setText(String.valueOf(remoteFile.getKeysCount()));
        // The full-access flag is shown as the literal text true or false.
        getLblRFA().setText(String.valueOf(remoteFile.isRequiredFullAcces()));
        super.copyOnUI();
    }

    @Override
    protected String getTitle() {
        return remoteFile.getTitle();
    }
    
    private JLabel getLblFileName() {
        if (lblFileName == null) {
            lblFileName = new JLabel();
        }
        return lblFileName;
    }
    
    private JLabel getLblPermissionsCount() {
        if (lblPermissionsCount == null) {
            lblPermissionsCount = new JLabel();
        }
        return lblPermissionsCount;
    }
    
    private JLabel getLblRFA() {
        if (lblRFA == null) {
            lblRFA = new JLabel();
        }
        return lblRFA;
    }

    @Override
    protected String getDescription(){
        return remoteFile.getDescription();
    }
}
