/*
 * Extends the variable tree with a first index node and a String from getAfterDot.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IArr1Dim extends IVariableTree {

    public ASTNode getDim1IndexNode();

    public String getAfterDot();

}
