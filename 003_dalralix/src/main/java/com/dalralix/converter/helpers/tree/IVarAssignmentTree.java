/*
 * Extends the variable tree with a value node and an equals node.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IVarAssignmentTree extends IVariableTree {

    public ASTNode getValueNode();

    public ASTNode getEqualsNode();

}
