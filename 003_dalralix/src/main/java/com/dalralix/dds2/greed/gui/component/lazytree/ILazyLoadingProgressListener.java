package com.dalralix.dds2.greed.gui.component.lazytree;

/**
 * A {@link ILazyLoadingProgressListener} can listen to loading progress
 * of {@link LazyLoadingTreeNode}s loaded by a {@link LazyLoadingTreeController}.
 * 
 */
public interface ILazyLoadingProgressListener {
    /**
     * Each call is followed by loadingFinished only if the worker's result reaches done.
     */
    void loadingStarted();

    void loadingFinished();
}
