/*
 * Chooser for strategy files backed by a VisualJForexExplorerView, created lazily and listened to
 * for selection and double-click events. A selection change enables Select only for an open action
 * whose selection is not a folder, and a double-click on a non-folder presses Select
 * programmatically.
 */
package com.dalralix.dds2.greed.gui.storage.chooser;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesSelectionListener;
import com.dalralix.dds2.greed.gui.storage.view.VisualJForexExplorerView;

public class VisualJForexChooserView extends AbstractRemoteFilesChooserView {

    private static final long serialVersionUID = 1L;

    public VisualJForexChooserView(final int action, final IRemoteStorageManager remoteStorageManager,
            final IJForexRemoteStorageManager jforexRemoteStorage) {
        super(action, remoteStorageManager, jforexRemoteStorage, RemoteFolderContentType.STRATEGIES);
    }

    /**
     * Called from the base constructor through init, so it may only use fields the base class has
     * already assigned, such as the two storage managers.
     */
    @Override
    public AbstractRemoteFilesExplorerView getRemoteFilesExplorerView() {
        if (remoteFilesExplorerView == null) {
            remoteFilesExplorerView = new VisualJForexExplorerView(remoteStorageManager, jforexRemoteStorage, false, null);
            remoteFilesExplorerView.addRemoteFilesSelectionListener(new RemoteFilesSelectionListener() {
                @Override
                public void selectionChanged() {
                    AbstractRemoteFile selectedFile = remoteFilesExplorerView.getSelected();
                    // In save mode every selection change disables Select. In open mode a null
                    // selection also enables it, because instanceof is false for null.
                    getBtnSelect().setEnabled(isOpenAction() ? !(selectedFile instanceof RemoteFolder) : false);
                }

                @Override
                public void selectionDoubleClicked() {
                    AbstractRemoteFile selectedFile = remoteFilesExplorerView.getSelected();
                    // Double-clicking a folder does nothing here; any other item, including no
                    // selection, clicks Select, which routes through approveSelection to the
                    // listeners.
                    boolean canAccept = !(selectedFile instanceof RemoteFolder);
                    if (canAccept) {
                        getBtnSelect().doClick();
                    }
                }
            });
        }
        return remoteFilesExplorerView;
    }

}
