/*
 * Binary expression view with separate left and right value nodes over the root.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface ITreeBinarryExpr extends ITreeSkeleton {

    public ASTNode getLeftValue();

    public ASTNode getRightValue();

}
