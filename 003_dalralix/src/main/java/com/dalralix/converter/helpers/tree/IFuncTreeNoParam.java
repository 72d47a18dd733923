/*
 * Parameterless function view exposing the call as a String, not as nodes.
 */
package com.dalralix.converter.helpers.tree;

public interface IFuncTreeNoParam extends ITreeSkeleton {

    public String getFuncCall();
}
