/*
 * Returns clearable nodes as an ASTNode array rather than a List.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IClearableTree extends ITreeSkeleton {

    public ASTNode[] getClearableNodes();
}
