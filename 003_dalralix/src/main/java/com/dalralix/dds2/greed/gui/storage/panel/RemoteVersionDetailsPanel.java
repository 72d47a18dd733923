/*
 * Shows the details of one remote file version as two side-by-side forms: file name, version and
 * size on the left, creation and modification times in the center. The constructor calls init,
 * which runs the superclass setup and then fills both forms through the form builder. copyOnUI
 * later writes the version's values into the same labels and then hands off to the superclass. The
 * labels are created lazily by their getters, so layout and copyOnUI share one instance of each,
 * whichever runs first.
 */
package com.dalralix.dds2.greed.gui.storage.panel;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * View panel for {@link RemoteVersion}
 * 
 */
public class RemoteVersionDetailsPanel extends AbstractRemoteFileDetailsPanel<RemoteVersion>{

	private static final long serialVersionUID = 1L;

	private JLabel lblFileName;
	private javax.swing.JLabel lblUserVersion;
	private JLabel lblSize;
	private javax.swing.JLabel lblCreated;
	private javax.swing.JLabel lblLastModified;


	public RemoteVersionDetailsPanel(RemoteVersion remoteVersion) {
		// init runs only after the superclass constructor has finished.
		super(remoteVersion);
		init();
	}

	@Override
	public void init() {
		// The superclass setup runs before the left and center detail panels are filled.
		super.init();
		initLeftPanel();
		initCenterPanel();
	}

	private void initCenterPanel() {
		RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(this.getCenterDetailsPanel(), DETAILES_PANEL_INSETS);
		builder.addFirstLocalizableLabelWithColon("column.created");
		builder.addLastField(getLblCreated());
		builder.startNewRow();

		builder.addFirstLocalizableLabelWithColon("column.modified");
		builder.addLastField(getLblLastModified());
		builder.startNewRow();

		// A vertical strut as tall as the label font's size (12 for a 12-point font) gives the
		// center column a third row, matching the left column's three rows.
		builder.addLastField(Box.createVerticalStrut(getLblLastModified().getFont().getSize()));
	}

	private void initLeftPanel() {
		RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(this.getLeftDetailsPanel(), DETAILES_PANEL_INSETS);
		builder.addFirstLocalizableLabelWithColon("label.file.name");
		builder.addLastField(getLblFileName());
		builder.startNewRow();

		builder.addFirstLocalizableLabelWithColon("column.version");
		builder.addLastField(getLblUserVersion());
		builder.startNewRow();

		builder.addFirstLocalizableLabelWithColon("column.size");
		// The last row has no startNewRow call after it.
		builder.addLastField(getLblSize());
	}

	/**
	 * Lazy creation means init and copyOnUI always work on the same label, whichever calls the
	 * getter first.
	 */
	private JLabel getLblUserVersion() {
		if (lblUserVersion == null) {
			lblUserVersion = new JLabel();
		}
		return lblUserVersion;
	}

	private JLabel getLblSize() {
		if (lblSize == null) {
			lblSize = new JLabel();
		}
		return lblSize;
	}

	@Override
	protected JLabel createRemoteFileTypeDescriptionLabel() {
		return new JLocalizableLabel("column.version");
	}

	@Override
	protected Icon getRemoteFileIcon() {
		return JStoreIconUtils.getBigVersionIcon();
	}

	@Override
	public void copyOnUI() {
		// Both timestamps are formatted to second precision.
		getLblCreated().setText(DateUtils.formatToSeconds(remoteFile.getCreated()));
		getLblLastModified().setText(DateUtils.formatToSeconds(remoteFile.getLastModified()));
		// The file name shown is the parent's name, because the version itself is the child of a
		// file.
		getLblFileName().setText(remoteFile.getParent().getName());
		// The size shows a readable caption followed by the exact byte count; a size of 2048 gives
		// that caption plus " (2048 B)".
		getLblSize().setText(RemoteStorageUtils.getFileSizeCaption(remoteFile.getSize()) 
				+ " (" + remoteFile.getSize() + " B)");
		getLblUserVersion().setText(remoteFile.getUserVersion());
		// The superclass update runs only after this panel's own labels are set.
		super.copyOnUI();
	}

	@Override
	protected String getTitle() {
		// The panel title is the user-visible version string, not a file name.
		return remoteFile.getUserVersion();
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

	private JLabel getLblFileName() {
		if (lblFileName == null) {
			lblFileName = new JLabel();
		}
		return lblFileName;
	}

	@Override
	protected String getDescription() {
		return remoteFile.getDescription();
	}
}
