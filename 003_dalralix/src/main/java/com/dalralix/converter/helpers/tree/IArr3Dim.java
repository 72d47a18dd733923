/*
 * Adds a third index node on top of both lower-dimension index accessors.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface IArr3Dim  extends IArr2Dim {
    public ASTNode getDim3IndexNode();
}
