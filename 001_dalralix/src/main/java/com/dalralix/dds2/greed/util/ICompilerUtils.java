package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.ServiceWrapper;

/**
 * Interface for compilation utility.
 */
public interface ICompilerUtils {

    /**
     * Runs compilation of the source described by the service wrapper.
     *
     * @param source service wrapper instance with source path for compilation
     * @param isNewCodeCompilation compilation mode flag
     */
    boolean runCompilation(ServiceWrapper source, boolean isNewCodeCompilation);

}
