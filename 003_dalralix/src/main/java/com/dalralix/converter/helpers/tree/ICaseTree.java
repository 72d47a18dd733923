/*
 * Case view with three separate nodes: the case itself, its constant and its statement.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface ICaseTree extends ITreeSkeleton {


    public ASTNode getCaseNode();

    public ASTNode getConstantNode();

    public ASTNode getStatementNode();

}
