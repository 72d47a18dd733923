/*
 * Adds return-type and content nodes to the name, parameters and initializer of IFuncTree.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IFuncDefTree extends IFuncTree {

    public ASTNode getFuncReturnTypeNode();
    public ASTNode getContentNode();




}
