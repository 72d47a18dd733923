package com.dalralix.dds2.greed.gui.component.lazytree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingWorker;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * <code>LazyLoadingTreeController</code> is a <code>javax.swing.JTree</code> helper
 * that implements a self expanding <code>javax.swing.JTree</code> using Swing workers for background processing.
 * </p>
 * <p>
 * The <code>LazyLoadingTreeController</code> supports background loading of children that might do
 * expensive operations, such as a remote database query while not freezing to GUI.
 * </p>
 * <b>How to use:</b>
 * <ol>
 * <li>Create an instance of this listener by passing the tree model.</li>
 * <li>Add the controller as tree-will-expand-listener of the tree.</li>
 * </ol>
 * 
 */
public class LazyLoadingTreeController implements TreeWillExpandListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(LazyLoadingTreeController.class);

    /**
     * The default factory is created on first use in getWorkerFactory. setWorkerFactory replaces
     * it.
     */
    private SwingWorkerFactory<MutableTreeNode[], ?> workerFactory;

    private final List<LazyLoadingListener> lazyLoadingListeners;

    private final Set<LazyLoadingTreeNode> loadingNodes = new HashSet<LazyLoadingTreeNode>();

    private final ILazyLoadingProgressListener storageProgressListener;

    private final DefaultTreeModel model;

    /**
     * @param model - default tree model
     * @param storageProgressListener - progress listener which is fired up
     *            when tree node loads children in background
     */
    public LazyLoadingTreeController(final DefaultTreeModel model, final ILazyLoadingProgressListener storageProgressListener) {
        this.model = model;
        this.storageProgressListener = storageProgressListener;
        this.lazyLoadingListeners = new ArrayList<LazyLoadingListener>();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.event.TreeWillExpandListener#treeWillCollapse(javax.swing.event
     * .TreeExpansionEvent)
     */
    @Override
    public void treeWillCollapse(final TreeExpansionEvent event) throws ExpandVetoException {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.event.TreeWillExpandListener#treeWillExpand(javax.swing.event
     * .TreeExpansionEvent)
     */
    @Override
    public void treeWillExpand(final TreeExpansionEvent event) throws ExpandVetoException {
        TreePath path = event.getPath();
        Object lastPathComponent = path.getLastPathComponent();
        // Other node types expand normally, and expansion is never vetoed.
        if (lastPathComponent instanceof LazyLoadingTreeNode) {
            LazyLoadingTreeNode lazyNode = (LazyLoadingTreeNode) lastPathComponent;
            expandNode(lazyNode, model);
        }
    }

    /**
     * A node with loaded children, or whose children are loading, returns at once. Otherwise its
     * current children are replaced by one placeholder until the worker finishes; a node loaded
     * before without children allows children again for it.
     */
    public void expandNode(final LazyLoadingTreeNode node, final DefaultTreeModel model) {
        if (node.areChildrenLoaded() || !loadingNodes.add(node)) {
            return;
        }

        MutableTreeNode loadingNode = createLoadingNode();
        removeAllChildren(model, node);
        node.setAllowsChildren(true);
        // Index 0 is valid because the node was just emptied.
        model.insertNodeInto(loadingNode, node, 0);

        SwingWorker<MutableTreeNode[], ?> worker = createSwingWorker(node);
        // The listener is notified before execute, so loadingStarted always comes before the
        // matching loadingFinished.
        storageProgressListener.loadingStarted();
        worker.execute();
    }

    /**
     * @return node representing "Loading" state
     */
    protected MutableTreeNode createLoadingNode() {
        // Passing false for allowsChildren makes the placeholder a leaf that cannot be expanded
        // itself.
        return new DefaultMutableTreeNode("Loading ...", false);
    }

    /**
     * @param node - target node passed to anonymous {@link IWorker} implementation
     * @return worker
     */
    protected IWorker<MutableTreeNode[]> getWorkerInterface(final LazyLoadingTreeNode node) {
        return new IWorker<MutableTreeNode[]>() {

            @Override
            public void done(final MutableTreeNode[] nodes) {
                loadingNodes.remove(node);
                // A null result and an empty result are treated alike. The placeholder is removed
                // and the node stops allowing children.
                boolean hasChildren = nodes != null && nodes.length > 0;

                if (!hasChildren) {
                    removeAllChildren(model, node);
                }
                // allowsChildren is set before setChildren is called.
                node.setAllowsChildren(hasChildren);
                if (hasChildren) {
                    node.setChildren(nodes);
                }

                // Listeners are told only after the node has been updated.
                storageProgressListener.loadingFinished();
                fireChildrenLoaded(node, nodes);
            }

            @Override
            public MutableTreeNode[] doInBackground() {
                // This runs through SwingWorker.doInBackground, off the event dispatch thread.
                return node.loadChildren(model);

            }
        };
    }

    /**
     * The count is read once, and index 0 is removed each time because every removal shifts the
     * rest down. Removing by i would skip children, for example 3 children leave 1.
     */
    private void removeAllChildren(DefaultTreeModel model, final MutableTreeNode fromNode) {
        // Remove all children ...
        int children = model.getChildCount(fromNode);
        for (int i = 0; i < children; i++) {
            // always remove first ...
            model.removeNodeFromParent((MutableTreeNode) model.getChild(fromNode, 0));
        }
    }

    /**
     * Compute the {@link TreePath} given a {@link TreeNode}.
     * 
     * @param node - tree node
     * @return tree path of the tree node
     */
    public TreePath getPath(final TreeNode node) {

        List<TreeNode> list = new ArrayList<TreeNode>();

        TreeNode current = node;
        // Walks up to the root, collecting nodes from leaf to root. A null node gives an empty
        // list, and TreePath rejects an empty array.
        while (current != null) {
            list.add(current);
            current = current.getParent();
        }

        // TreePath expects the root first.
        Collections.reverse(list);

        return new TreePath(list.toArray());
    }

    /**
     * @return swing worker, <code>T</code> - type of data required for worker to process
     * @param node - tree node
     */
    @SuppressWarnings("unchecked")
    protected SwingWorker<MutableTreeNode[], ?> createSwingWorker(final LazyLoadingTreeNode node) {
        return getWorkerFactory().getInstance(getWorkerInterface(node));
    }

    /**
     * @return the swing worker factory if set,
     *         otherwise returns a factory method for a {@link SwingWorker}.
     */
    public SwingWorkerFactory<MutableTreeNode[], ?> getWorkerFactory() {
        if (this.workerFactory == null) {
            this.workerFactory = new SwingWorkerFactory<MutableTreeNode[], Object>() {

                @Override
                public SwingWorker<MutableTreeNode[], Object> getInstance(final IWorker<MutableTreeNode[]> worker) {

                    SwingWorker<MutableTreeNode[], Object> myWorker = new SwingWorker<MutableTreeNode[], Object>() {

                        @Override
                        protected void done() {
                            MutableTreeNode[] nodes = null;
                            try {
                                // SwingWorker calls done on the event dispatch thread. If
                                // doInBackground threw, get rethrows it. The error is logged,
                                // and worker.done then receives null, as for an empty result.
                                nodes = get();
                            } catch (Exception e) {
                                LOGGER.error(e.getLocalizedMessage(), e);
                            }
                            worker.done(nodes);
                        }

                        @Override
                        protected MutableTreeNode[] doInBackground() throws Exception {
                            return worker.doInBackground();
                        }
                    };
                    return myWorker;
                }
            };
        }

        return this.workerFactory;
    }

    /**
     * A custom SwingWorker class factory can be used to provide
     * different Swing worker implementations.
     * 
     * @param workerFactory - tree worker factory
     */
    public void setWorkerFactory(final SwingWorkerFactory<MutableTreeNode[], ?> workerFactory) {
        this.workerFactory = workerFactory;
    }

    /**
     * Adds a LazyLoadingListener.
     * 
     * @param l - lazy loading listener
     */
    public void addLazyLoadingListener(final LazyLoadingListener l) {
        this.lazyLoadingListeners.add(l);
    }

    /**
     * Removes a LazyLoadingListener.
     * 
     * @param l - lazy loading listener
     * @return <code>true</code> if removed, <code>false</code> otherwise
     */
    public boolean removeLazyLoadingListener(final LazyLoadingListener l) {
        return this.lazyLoadingListeners.remove(l);
    }

    /**
     * For all attached {@link LazyLoadingListener}s, fire a
     * children-loading-completed event.
     * 
     * @param targetNode - tree node
     * @param children - child nodes
     */
    public void fireChildrenLoaded(final LazyLoadingTreeNode targetNode,
                                   final MutableTreeNode[] children) {
        // Copy list to prevent concurrent modification ...
        List<LazyLoadingListener> listenersCopy = new ArrayList<LazyLoadingListener>(this.lazyLoadingListeners);
        for (LazyLoadingListener l : listenersCopy) {
            l.childrenLoaded(targetNode, children);
        }
    }
}
