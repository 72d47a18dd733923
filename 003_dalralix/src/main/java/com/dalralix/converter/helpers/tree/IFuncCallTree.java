/*
 * Function call view: the call split into String parts, a semicolon flag and the parameter nodes.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

import java.util.List;

public interface IFuncCallTree extends ITreeSkeleton {

    public String[] getCallExploded();

    public boolean hasSemicolon();

    /**
     * Interface methods are implicitly public, so this matches the others despite lacking the
     * modifier.
     */
    List<ASTNode> getParamNodes();



}
