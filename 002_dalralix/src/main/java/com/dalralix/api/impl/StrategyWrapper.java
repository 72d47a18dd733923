package com.dalralix.api.impl;

/**
 * A strategy source file with its compiled file.
 */
public class StrategyWrapper extends ServiceWrapper {

    @Override
    public String getName() {
        if (srcFile != null) {
            return srcFile.getName();
        }
        return binFile != null ? binFile.getName() : null;
    }
}
