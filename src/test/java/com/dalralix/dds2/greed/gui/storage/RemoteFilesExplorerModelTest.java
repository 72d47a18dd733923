/*
 * Builds an IRemoteStorageManager as a dynamic proxy that logs each call and answers only
 * loadByKeyHash and loadChildren with a null argument. It builds a RemoteFilesExplorerView with
 * that proxy on the event thread, puts K1 in the key field and submits K1 through the view's
 * model. It then polls the view's root node until it has children. Finally it checks the order of
 * the calls, that the root's child is the shared folder, and that the key field is empty.
 */
package com.dalralix.dds2.greed.gui.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesExplorerView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A key hash typed in the remote storage explorer attaches the file shared under it to the user's
 * storage; the storage is then loaded again from its top and the key field emptied.
 */
public class RemoteFilesExplorerModelTest {

    @Test
    public void aSubmittedKeyAttachesItsFileAndReloadsTheStorage() throws Exception {
        final RemoteFolder shared = new RemoteFolder();
        shared.setId(5L);
        shared.setName("Shared");
        final RemoteFileHeader file = new RemoteFileHeader();
        file.setName("MA.jfx");
        // The list is synchronized because the proxy may be called on a thread other than the one
        // that reads the list.
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        final IRemoteStorageManager manager = (IRemoteStorageManager) Proxy.newProxyInstance(IRemoteStorageManager.class.getClassLoader(),
                new Class<?>[] { IRemoteStorageManager.class }, (proxy, method, args) -> {
                    if (method.getName().equals("loadByKeyHash")) {
                        calls.add("key " + args[0]);
                        return file;
                    }
                    if (method.getName().equals("loadChildren") && args[0] == null) {
                        calls.add("top");
                        // The top level holds the shared folder only once key K1 has been logged,
                        // so a child on the root shows that the reload came after the attach.
                        return calls.contains("key K1") ? Arrays.<AbstractRemoteFile>asList(shared) : Collections.<AbstractRemoteFile>emptyList();
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        final RemoteFilesExplorerView[] view = new RemoteFilesExplorerView[1];
        SwingUtilities.invokeAndWait(() -> {
            view[0] = new RemoteFilesExplorerView(manager, null, null, new JStoreSettings(true, "test", ""));
            // The field is filled first, so the empty-text assert at the end shows that it was
            // cleared.
            view[0].getNavigationBusinessPanel().getTxtKey().setText("K1");
            view[0].getRemoteFilesExplorerModel().submitKey("K1");
        });

        // Polls every 20 ms for up to 5000 ms, reading the root's child count on the event thread.
        long end = System.currentTimeMillis() + 5000;
        final int[] children = new int[1];
        while (children[0] == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> children[0] = view[0].getRootNode().getChildren().length);
        }

        // Exactly two calls, the key lookup and then one load from the top.
        assertEquals(Arrays.asList("key K1", "top"), calls);
        assertSame(shared, view[0].getRootNode().getChildren()[0].getUserObject());
        assertEquals("", view[0].getNavigationBusinessPanel().getTxtKey().getText());
    }
}
