/*
 * Checks that the strategy chooser's server tab, run against a locally started AuthServerStub,
 * shows two folder nodes under its root, and that the storage manager resolves what is inside
 * them. The server starts once for the class and the component download URL is pointed at it. The
 * view is then built and launched on the event thread. The test polls the tree from the event
 * thread until both folders appear, then asks the manager directly for each folder's children.
 */
package com.dalralix.dds2.greed.gui.storage.chooser;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.impl.util.ComponentDownloaderUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.charts.data.datacache.storage.VisualJForexStorageManager;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileRootTreeNode;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.stubs.auth.AuthServerStub;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The strategy server's tab of the strategy open dialog lists the stand-in's folder: the user's own
 * strategies and, under the other strategies, its categories with their strategies.
 */
public class VisualJForexChooserViewTest {

    private static AuthServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port must agree with the one in the URL set on the next line.
        server = AuthServerStub.start(AuthServerStub.loadSettings(), 17351);
        // Sends component downloads to the /components path of the server just started on the same
        // port.
        System.setProperty(ComponentDownloaderUtils.SERVER_URL_PROPERTY, "http://localhost:17351/components");
    }

    @AfterClass
    public static void stopServer() {
        // The server is static, so it is stopped once after every test of the class has run.
        server.stop();
    }

    @Test
    public void listsTheOwnStrategiesAndTheCategories() throws Exception {
        final VisualJForexStorageManager manager = new VisualJForexStorageManager();
        // A one-element array lets the lambda below assign the view, because a lambda can only
        // capture effectively final locals.
        final VisualJForexChooserView[] view = new VisualJForexChooserView[1];
        // invokeAndWait blocks until the view is built and launched on the event thread, so
        // view[0] is set when it is read below.
        SwingUtilities.invokeAndWait(() -> {
            view[0] = new VisualJForexChooserView(AbstractRemoteFilesChooserView.OPEN, manager, null);
            view[0].launch();
        });
        RemoteFileRootTreeNode root = view[0].getRemoteFilesExplorerView().getRootNode();
        List<String> folders = new ArrayList<String>();
        // Rereads the folder names every 50 ms for at most 10 s, and stops once two are collected.
        // If the deadline passes, the last partial read reaches the assertion and fails it.
        for (long end = System.currentTimeMillis() + 10000; folders.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                // Cleared on each pass so names from an earlier, partial read are not counted
                // twice.
                folders.clear();
                for (int i = 0; i < root.getChildCount(); i++) {
                    // Only RemoteFileTreeNode children are counted; a child of any other type is
                    // skipped.
                    if (root.getChildAt(i) instanceof RemoteFileTreeNode) {
                        folders.add(((RemoteFileTreeNode) root.getChildAt(i)).getName());
                    }
                }
            });
        }
        // The order matters: the getChildAt(0) and getChildAt(1) calls below rely on own
        // strategies first and other strategies second.
        assertEquals("[My Strategies, Other Strategies]", folders.toString());

        RemoteFolder own = (RemoteFolder) ((RemoteFileTreeNode) root.getChildAt(0)).getUserObject();
        // Loads through the manager on the test thread rather than through the tree; the first
        // child must be a VJFFile, or the cast fails.
        VJFFile tickCounter = (VJFFile) manager.loadChildren(own).get(0);
        assertEquals("TickCounter", tickCounter.getName());
        assertEquals(IDownloadableStrategy.ComponentType.BLOCK_OWN_STRATEGY, tickCounter.getComponentType());
        List<AbstractRemoteFile> categories = manager.loadChildren((RemoteFolder) ((RemoteFileTreeNode) root.getChildAt(1)).getUserObject());
        assertEquals("Trend(1)", categories.get(0).getName());
        assertEquals("Scalping(1)", categories.get(1).getName());
        // Each category is itself a RemoteFolder, so loading it yields the strategies filed under
        // it.
        VJFFile trend = (VJFFile) manager.loadChildren((RemoteFolder) categories.get(0)).get(0);
        assertEquals("MovingAverageCross", trend.getName());
        assertEquals(IDownloadableStrategy.ComponentType.BLOCK_STRATEGY, trend.getComponentType());
    }
}
