/*
 * Root contract for the tree views; every interface here extends it, directly or through others.
 */
package com.dalralix.converter.helpers.tree;

public interface ITreeSkeleton {

    public TreeNode getRoot();
}
