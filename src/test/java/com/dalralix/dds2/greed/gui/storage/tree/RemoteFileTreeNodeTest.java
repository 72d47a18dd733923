/*
 * Drives the lazy-loading tree controller over a root node backed by a proxy storage manager and
 * checks what expanding loads. The proxy answers only loadChildren and records every folder it is
 * asked for. It returns the Strategies folder for null (the root), an empty subfolder plus one
 * file for Strategies, and an empty list otherwise. The expand helper registers a listener,
 * expands on the event thread and waits up to 10 seconds for that node to be reported loaded. The
 * second test makes every call fail and checks that the root ends without children.
 */
package com.dalralix.dds2.greed.gui.storage.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingProgressAdapter;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingTreeController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Expanding a folder of the remote storage loads its children once, in the background: the
 * subfolders become tree nodes, the files are kept for the files table.
 */
public class RemoteFileTreeNodeTest {

    @Test
    public void loadsSubfoldersAsNodesAndKeepsTheFiles() throws Exception {
        final RemoteFolder strategies = new RemoteFolder();
        strategies.setId(1L);
        strategies.setName("Strategies");
        final RemoteFolder empty = new RemoteFolder();
        empty.setId(2L);
        final RemoteFileHeader file = new RemoteFileHeader();
        file.setName("MA.jfx");
        final List<RemoteFolder> asked = Collections.synchronizedList(new ArrayList<RemoteFolder>());
        final CountDownLatch expandedTwice = new CountDownLatch(1);
        // The handler runs on whatever thread does the loading. For Strategies it blocks on the
        // latch, so a second expand can be issued while that load is still running.
        IRemoteStorageManager manager = (IRemoteStorageManager) Proxy.newProxyInstance(IRemoteStorageManager.class.getClassLoader(),
                new Class<?>[] { IRemoteStorageManager.class }, (proxy, method, args) -> {
                    if (!method.getName().equals("loadChildren")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    asked.add((RemoteFolder) args[0]);
                    if (args[0] == strategies) {
                        // The 10-second limit keeps the load from hanging if the latch is never
                        // released; whether await timed out is ignored.
                        expandedTwice.await(10, TimeUnit.SECONDS);
                    }
                    // A null argument is the root's own load, so Strategies becomes the root's
                    // only child.
                    return args[0] == null ? Arrays.<AbstractRemoteFile>asList(strategies) : args[0] == strategies
                            ? Arrays.<AbstractRemoteFile>asList(empty, file) : Collections.<AbstractRemoteFile>emptyList();
                });
        final RemoteFileRootTreeNode root = new RemoteFileRootTreeNode("root", manager, false);
        final RemoteFileExplorerTreeModel model = new RemoteFileExplorerTreeModel(root);
        final LazyLoadingTreeController controller = new LazyLoadingTreeController(model, new LazyLoadingProgressAdapter());

        expand(controller, model, root);
        // Indexing [0] requires the root load to have produced at least one node.
        RemoteFileTreeNode strategiesNode = root.getChildren()[0];
        assertSame(strategies, strategiesNode.getUserObject());
        assertTrue(strategiesNode.isFolder());

        // expanded again while its children load (the load waits until after expand's call), it
        // is loaded once
        SwingUtilities.invokeAndWait(() -> controller.expandNode(strategiesNode, model));
        // The nested invokeLater puts countDown behind the expandNode task that expand queues
        // next. The queue runs the outer task, then the second expand, then countDown, so the
        // second expand happens while Strategies is still loading.
        SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(expandedTwice::countDown));
        expand(controller, model, strategiesNode);
        // Of the two children only the subfolder becomes a node; the file lands in the file
        // headers.
        assertEquals(1, strategiesNode.getChildren().length);
        assertEquals(1, strategiesNode.getFileHeaders().size());
        assertSame(file, strategiesNode.getFileHeaders().get(0));
        // Loading sets each file's parent to the folder that was asked, here Strategies.
        assertSame(strategies, file.getParent());

        // a folder without subfolders is a leaf once loaded, and is not asked again
        RemoteFileTreeNode emptyNode = strategiesNode.getChildren()[0];
        expand(controller, model, emptyNode);
        assertTrue(emptyNode.areChildrenLoaded());
        assertFalse(emptyNode.getAllowsChildren());
        // Expanding the loaded leaf again must not reach loadChildren; the asked list below proves
        // it.
        SwingUtilities.invokeAndWait(() -> controller.expandNode(emptyNode, model));
        // Each folder appears once: null for the root, then Strategies despite its two expands,
        // then the empty folder despite its two expands.
        assertEquals(Arrays.asList(null, strategies, empty), asked);
    }

    @Test
    public void aFolderThatFailsToLoadLeavesNoLoadingNode() throws Exception {
        IRemoteStorageManager manager = (IRemoteStorageManager) Proxy.newProxyInstance(IRemoteStorageManager.class.getClassLoader(),
                new Class<?>[] { IRemoteStorageManager.class }, (proxy, method, args) -> {
                    throw new DataCacheException("storage unreachable");
                });
        final RemoteFileRootTreeNode root = new RemoteFileRootTreeNode("root", manager, false);
        final RemoteFileExplorerTreeModel model = new RemoteFileExplorerTreeModel(root);

        // expand asserts its latch, so the listener must be told of the node even when loading
        // fails.
        expand(new LazyLoadingTreeController(model, new LazyLoadingProgressAdapter()), model, root);
        assertEquals(0, model.getChildCount(root));
    }

    private static void expand(final LazyLoadingTreeController controller, final RemoteFileExplorerTreeModel model, final RemoteFileTreeNode node)
            throws Exception {
        final CountDownLatch loaded = new CountDownLatch(1);
        // A listener is added on every call and never removed, so they pile up on the controller;
        // each one reacts only to its own target node, compared by identity.
        controller.addLazyLoadingListener((target, children) -> {
            if (target == node) {
                loaded.countDown();
            }
        });
        // expandNode returns before loading finishes, so completion is awaited afterwards on the
        // latch.
        SwingUtilities.invokeAndWait(() -> controller.expandNode(node, model));
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
    }
}
