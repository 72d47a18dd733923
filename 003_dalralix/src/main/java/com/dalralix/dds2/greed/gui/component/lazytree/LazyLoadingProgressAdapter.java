/*
 * Implements both progress callbacks as no-ops, for callers that need no progress reporting.
 */
package com.dalralix.dds2.greed.gui.component.lazytree;

/**
 * Empty adapter for {@link ILazyLoadingProgressListener}.
 * 
 */
public class LazyLoadingProgressAdapter implements ILazyLoadingProgressListener {
    @Override
    public void loadingStarted() {
    }

    @Override
    public void loadingFinished() {
    }
}
