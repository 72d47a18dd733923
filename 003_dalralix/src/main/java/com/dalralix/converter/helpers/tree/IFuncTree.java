/*
 * Shared function shape: a name node, a list of parameter nodes and a node from
 * gecConstructorInitializer.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

import java.util.List;

public interface IFuncTree extends ITreeSkeleton {

    public ASTNode getFuncName();

    public List<ASTNode> getParamNodes();

    public ASTNode gecConstructorInitializer();








}
