/*
 * Adds a second index node, so implementers must also answer the first-dimension calls.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IArr2Dim  extends IArr1Dim {
    public ASTNode getDim2IndexNode();

}
