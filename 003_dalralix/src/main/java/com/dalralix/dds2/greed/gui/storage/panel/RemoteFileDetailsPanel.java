/*
 * Specializes the details panel for a remote file header. The left column shows name, creation and
 * modification times. The center column shows the last version's user version, creation time and
 * size, and the right column shows permission and version counts. The caption under the icon comes
 * from the header's content type and the title from the header's title. The inherited init runs
 * copyOnUI to write values into lazily created labels, and only then does this class's init place
 * those labels into the column forms.
 */
package com.dalralix.dds2.greed.gui.storage.panel;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;

public class RemoteFileDetailsPanel extends AbstractRemoteFileDetailsPanel<RemoteFileHeader> {

    private static final long serialVersionUID = 1L;

    private JLabel lblFileName;

    private JLabel lblCreated;

    private JLabel lblLastModified;

    private JLabel lblPermissionsCount;

    private JLabel lblVersionsCount;

    private JLabel lblLastVersion;

    private JLabel lblLastVersionCreateDate;

    private JLabel lblLastVersionFileSize;

    public RemoteFileDetailsPanel(RemoteFileHeader remoteFile) {
	super(remoteFile);
	// init is called only after the superclass constructor has stored the header, because the
	// layout hooks read it.
	init();
    }

    @Override
    public void init() {
	super.init();
	// super.init has already run copyOnUI, so the labels placed by these three methods already
	// carry their text.
	initLeftPanel();
	initCenterPanel();
	initRightPanel();
    }

    private void initCenterPanel() {
	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getCenterDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("label.last.version");
	builder.addLastField(getLblLastVersion());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("label.version.created");
	builder.addLastField(getLblLastVersionCreateDate());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("column.size");
	builder.addLastField(getLblLastVersionFileSize());

    }

    private void initRightPanel() {

	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getRightDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("label.permissions");
	builder.addLastField(getLblPermissionsCount());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("column.versions");
	builder.addLastField(getLblVersionsCount());
	builder.startNewRow();
	// This adds a blank row whose strut is as tall as the versions label's font size. The right
	// column then has three rows, like the left and center columns.
	builder.addLastField(Box.createVerticalStrut(getLblVersionsCount().getFont().getSize()));
    }

    private void initLeftPanel() {

	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getLeftDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("label.file.name");
	builder.addLastField(getLblFileName());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("column.created");
	builder.addLastField(getLblCreated());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("column.modified");
	builder.addLastField(getLblLastModified());

    }

    private JLabel getLblVersionsCount() {
	if (lblVersionsCount == null) {
	    lblVersionsCount = new JLabel();
	}
	return lblVersionsCount;
    }

    private JLabel getLblLastModified() {
	if (lblLastModified == null) {
	    lblLastModified = new JLabel();
	}
	return lblLastModified;
    }

    @Override
    protected JLabel createRemoteFileTypeDescriptionLabel() {
	RemoteFileContentType type = remoteFile.getContentType();
	final String key;
	// The content type predicates are tested in this fixed order, and the first one that holds
	// picks the localization key. A type matching none of them leaves the key null.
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
	    // For an unrecognized content type, the type's own comment is shown as plain, unlocalized
	    // text.
	    return new JLabel(remoteFile.getContentType().getComment());
	}
    }

    @Override
    protected Icon getRemoteFileIcon() {
	RemoteFileContentType contentType = remoteFile.getContentType();
	return JStoreIconUtils.getBigFileIcon(contentType);
    }

    @Override
    public void copyOnUI() {
	// Every time is formatted to second precision. The last-version fields call getLastVersion
	// several times, so the header needs a last version for this method to finish.
	getLblCreated().setText(DateUtils.formatToSeconds(remoteFile.getCreated()));
	getLblLastModified().setText(DateUtils.formatToSeconds(remoteFile.getLastModified()));
	getLblFileName().setText(remoteFile.getName());
	getLblPermissionsCount().setText(String.valueOf(remoteFile.getKeysCount()));
	getLblVersionsCount().setText(String.valueOf(remoteFile.getVersionsCount()));
	getLblLastVersion().setText(remoteFile.getLastVersion().getUserVersion());
	getLblLastVersionCreateDate().setText(DateUtils.formatToSeconds(remoteFile.getLastVersion().getCreated()));
	// The readable size caption is followed by the exact byte count. For a size of 2048, " (2048
	// B)" is appended to the caption.
	getLblLastVersionFileSize().setText(RemoteStorageUtils.getFileSizeCaption(remoteFile.getLastVersion().getSize()) + " ("
		+ remoteFile.getLastVersion().getSize() + " B)");
        // The base call comes last, so the description is set and the scroll reset is queued after
        // the fields are filled.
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

    private JLabel getLblCreated() {
	if (lblCreated == null) {
	    lblCreated = new JLabel();
	}
	return lblCreated;
    }

    private JLabel getLblPermissionsCount() {
	if (lblPermissionsCount == null) {
	    lblPermissionsCount = new JLabel();
	}
	return lblPermissionsCount;
    }

    private JLabel getLblLastVersion() {
	if (lblLastVersion == null) {
	    lblLastVersion = new JLabel();
	}
	return lblLastVersion;
    }

    @Override
    protected String getDescription() {
	return remoteFile.getDescription();
    }

    private JLabel getLblLastVersionCreateDate() {
	if (lblLastVersionCreateDate == null) {
	    lblLastVersionCreateDate = new JLabel();
	}
	return lblLastVersionCreateDate;
    }

    private JLabel getLblLastVersionFileSize() {
	if (lblLastVersionFileSize == null) {
	    lblLastVersionFileSize = new JLabel();
	}
	return lblLastVersionFileSize;
    }

}
