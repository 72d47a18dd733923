/*
 * Specializes the details panel for a remote storage key. The left column shows type, platform and
 * execution place as display titles. The center column shows status, status change time and
 * comment, and the right column shows creation and modification times. Every key gets the same
 * icon and caption, and its name is the title. As in the other panels, the inherited init runs
 * copyOnUI before this class's init adds the labels to the column forms.
 */
package com.dalralix.dds2.greed.gui.storage.panel;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreUIUtils;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;

public class RemoteKeyDetailsPanel extends AbstractRemoteFileDetailsPanel<RemoteStorageKey> {

    private static final long serialVersionUID = 1L;

    private JLabel lblCreated;

    private JLabel lblLastModified;

    private JLabel lblType;

    private JLabel lblPlatform;

    private JLabel lblExecutionPlace;

    private JLabel lblStatus;

    private JLabel lblStatusChangeDate;

    private JLabel lblStatusChangeComment;

    public RemoteKeyDetailsPanel(RemoteStorageKey remoteKey) {
	super(remoteKey);
	init();
    }

    @Override
    public void init() {
	super.init();
	initLeftPanel();
	initCenterPanel();
	initRightPanel();
    }

    private void initRightPanel() {

	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getRightDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("column.created");
	builder.addLastField(getLblCreated());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("column.modified");
	builder.addLastField(getLblLastModified());
	builder.startNewRow();
	// This adds a blank row whose strut is as tall as the label's font size, giving the right
	// column three rows like the left and center columns.
	builder.addLastField(Box.createVerticalStrut(getLblLastModified().getFont().getSize()));
    }

    private void initCenterPanel() {
	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getCenterDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("label.status");
	builder.addLastField(getLblStatus());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("label.status.changed");
	builder.addLastField(getLblStatusChangeDate());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("label.comment");
	builder.addLastField(getLblStatusChangeComment());
    }

    private void initLeftPanel() {
	RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(getLeftDetailsPanel(), DETAILES_PANEL_INSETS);

	builder.addFirstLocalizableLabelWithColon("label.type");
	builder.addLastField(getLblType());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("label.platform");
	builder.addLastField(getLblPlatform());
	builder.startNewRow();
	builder.addFirstLocalizableLabelWithColon("label.execution");
	builder.addLastField(getLblExecutionPlace());
    }

    @Override
    protected JLabel createRemoteFileTypeDescriptionLabel() {
	// The caption does not depend on the key's type or status.
	return new JLocalizableLabel("label.permission");
    }

    @Override
    protected Icon getRemoteFileIcon() {
	return JStoreIconUtils.getBigKeyIcon();
    }

    @Override
    public void copyOnUI() {
	getLblCreated().setText(DateUtils.formatToSeconds(remoteFile.getCreated()));
	getLblLastModified().setText(DateUtils.formatToSeconds(remoteFile.getLastModified()));

	// JStoreUIUtils converts type, platform and execution place into display titles rather than
	// showing the raw values.
	getLblExecutionPlace().setText(JStoreUIUtils.getExecutionPlaceTitle(remoteFile.getExecutionPlace()));
	getLblPlatform().setText(JStoreUIUtils.getExecutionPlatformTitle(remoteFile.getExecutionPlatform()));
	getLblType().setText(JStoreUIUtils.getTypeTitle(remoteFile.getType()));
	// Status, status comment and status change date may each be null. A null value shows as an
	// empty label instead of being passed to the title or date formatter.
	getLblStatus().setText(remoteFile.getStatus() == null ? "" : JStoreUIUtils.getStatusTitle(remoteFile.getStatus()));
	getLblStatusChangeComment().setText(remoteFile.getStatusComment() == null ? "" : remoteFile.getStatusComment());
	getLblStatusChangeDate().setText(
		remoteFile.getStatusChangeDate() == null ? "" : DateUtils.formatToSeconds(remoteFile.getStatusChangeDate()));

        // The base call comes last, so the description is set and the scroll bar returns to the
        // top after every field is filled.
        super.copyOnUI();
    }

    @Override
    protected String getTitle() {
	return remoteFile.getName();
    }

    private JLabel getLblCreated() {
	if (lblCreated == null) {
	    lblCreated = new JLabel();
	}
	return lblCreated;
    }

    private JLabel getLblLastModified() {
	if (lblLastModified == null) {
	    lblLastModified = new JLabel();
	}
	return lblLastModified;
    }

    @Override
    protected String getDescription() {
	return remoteFile.getDescription();
    }

    private JLabel getLblType() {
	if (lblType == null) {
	    lblType = new JLabel();
	}
	return lblType;
    }

    private JLabel getLblPlatform() {
	if (lblPlatform == null) {
	    lblPlatform = new JLabel();
	}
	return lblPlatform;
    }

    private JLabel getLblExecutionPlace() {
	if (lblExecutionPlace == null) {
	    lblExecutionPlace = new JLabel();
	}
	return lblExecutionPlace;
    }

    private JLabel getLblStatus() {
	if (lblStatus == null) {
	    lblStatus = new JLabel();
	}
	return lblStatus;
    }

    private JLabel getLblStatusChangeDate() {
	if (lblStatusChangeDate == null) {
	    lblStatusChangeDate = new JLabel();
	}
	return lblStatusChangeDate;
    }

    private JLabel getLblStatusChangeComment() {
	if (lblStatusChangeComment == null) {
	    lblStatusChangeComment = new JLabel();
	}
	return lblStatusChangeComment;
    }

}
