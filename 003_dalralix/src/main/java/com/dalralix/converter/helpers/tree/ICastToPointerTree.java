/*
 * Exposes the expression node of a cast to pointer, alongside the root.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface ICastToPointerTree extends ITreeSkeleton {

    public ASTNode getExpression();

}
