/*
 * Exposes boolean nodes as a List; its size and order are left to implementers.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

import java.util.List;

public interface IBooleanStatement extends ITreeSkeleton {

    public List<ASTNode> getBooleanNodes();
}
