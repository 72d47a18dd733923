/*
 * Declares nothing beyond getRoot, so it serves only as a type tag.
 */
package com.dalralix.converter.helpers.tree;

public interface ITreeEqualExpr extends ITreeSkeleton {

}
