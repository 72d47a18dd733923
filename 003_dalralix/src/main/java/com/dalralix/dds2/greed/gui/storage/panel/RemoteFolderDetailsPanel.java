/*
 * Specializes the details panel for a remote folder. The left column shows creation and
 * modification times, and the center column shows subfolder and file counts. The right column
 * panel is never filled, so it remains an empty third of the width. The title is the folder name,
 * and the caption says whether this is a user or a system folder.
 */
package com.dalralix.dds2.greed.gui.storage.panel;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;

import javax.swing.Icon;
import javax.swing.JLabel;

public class RemoteFolderDetailsPanel extends AbstractRemoteFileDetailsPanel<RemoteFolder> {

    private static final long serialVersionUID = 1L;

    private JLabel lblCreated;

    private JLabel lblModified;

    private JLabel lblSubfolder;

    private JLabel lblProjects;

    public RemoteFolderDetailsPanel(RemoteFolder remoteFile) {
	super(remoteFile);
	init();
    }

    @Override
    public void init() {
	super.init();
	initLeftPanel();
	initCenterPanel();
    }

    private void initCenterPanel() {
	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getCenterDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("label.folders");
	builder.addLastField(getLblSubfolder());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("label.files");
	builder.addLastField(getLblProjects());

    }

    private void initLeftPanel() {
	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getLeftDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("column.created");
	builder.addLastField(getLblCreated());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("column.modified");
	builder.addLastField(getLblModified());
    }

    @Override
    protected JLabel createRemoteFileTypeDescriptionLabel() {
	final String key;
	// A folder is a user folder only when it has a parent whose id is non-null and greater than 0.
	// With no parent, or a parent id that is null, 0 or negative, it is a system folder. For
	// example, parent id 7 gives the user caption and parent id 0 gives the system one.
	if (getRemoteFile().getParent() != null && getRemoteFile().getParent().getId() != null && getRemoteFile().getParent().getId() > 0) {
	    key = "label.user.folder";
	} else {
	    key = "label.system.folder";
	}
	return new JLocalizableLabel(key);
    }

    @Override
    protected Icon getRemoteFileIcon() {
	return JStoreIconUtils.getBigFolderIcon();
    }

    protected JLabel getLblCreated() {
	if (lblCreated == null) {
	    lblCreated = new JLabel();
	}
	return lblCreated;
    }

    protected JLabel getLblModified() {
	if (lblModified == null) {
	    lblModified = new JLabel();
	}
	return lblModified;
    }

    protected JLabel getLblSubfolder() {
	if (lblSubfolder == null) {
	    lblSubfolder = new JLabel();
	}
	return lblSubfolder;
    }

    protected JLabel getLblProjects() {
	if (lblProjects == null) {
	    lblProjects = new JLabel();
	}
	return lblProjects;
    }

    @Override
    public void copyOnUI() {
	getLblCreated().setText(DateUtils.formatToSeconds(remoteFile.getCreated()));
	getLblModified().setText(DateUtils.formatToSeconds(remoteFile.getLastModified()));
	// The files count goes to the label placed under the files key, and the subfolder count to the
	// one under the folders key.
	getLblProjects().setText(String.valueOf(remoteFile.getSubfilesCount()));
	getLblSubfolder().setText(String.valueOf(remoteFile.getSubfoldersCount()));
        // Runs last, after the counts and times are set.
        super.copyOnUI();
    }

    @Override
    protected String getTitle() {
	return remoteFile.getName();
    }

    @Override
    protected String getDescription() {
	return remoteFile.getDescription();
    }

}
