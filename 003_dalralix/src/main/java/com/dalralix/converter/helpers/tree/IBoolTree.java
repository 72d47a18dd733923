/*
 * Exposes one boolean expression node alongside the shared root.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IBoolTree extends ITreeSkeleton {

    public ASTNode getBoolExpr();
}
