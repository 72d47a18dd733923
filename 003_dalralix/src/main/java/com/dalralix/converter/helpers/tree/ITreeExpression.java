/*
 * Single-expression view; getExpression is implicitly public like any interface method.
 */
package com.dalralix.converter.helpers.tree;

import com.dalralix.converter.parser.javacc.ASTNode;

public interface ITreeExpression extends ITreeSkeleton {


    ASTNode getExpression();



}
