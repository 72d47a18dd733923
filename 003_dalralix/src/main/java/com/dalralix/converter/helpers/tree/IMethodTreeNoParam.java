/*
 * Parameterless method variant; only the call String is available beyond the root.
 */
package com.dalralix.converter.helpers.tree;

public interface IMethodTreeNoParam extends ITreeSkeleton {

    public String getMethodCall();
}
