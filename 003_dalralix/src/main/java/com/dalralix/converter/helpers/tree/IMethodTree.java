/*
 * Method call view: the call as a String plus the parameter nodes as a List.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

import java.util.List;

public interface IMethodTree extends ITreeSkeleton {

    public String getMethodCall();

    public List<ASTNode> getParamNodes();
}
