/*
 * Function parameter view: name and type nodes plus an int from getDimCount.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface ITreeFuncParam extends ITreeSkeleton {

    public ASTNode getVarNameNode();

    public ASTNode getVarTypeNode();

    public int getDimCount();

}
