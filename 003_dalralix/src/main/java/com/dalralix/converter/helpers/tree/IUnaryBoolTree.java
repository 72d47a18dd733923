/*
 * Exposes one unary expression node alongside the shared root.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IUnaryBoolTree extends ITreeSkeleton {

    public ASTNode getUnaryExpression();

}
