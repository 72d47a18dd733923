/*
 * Name node and an int array-dimension count, inherited by both array and assignment views.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IVariableTree extends ITreeSkeleton {
    public ASTNode getVarNameNode();

    public int getArrDimCount();
}
