package com.dalralix.dds2.greed.agent.strategy.ide.impl;

import com.dalralix.util.AbstractFileFilter;

/**
 * Filter for Java source files, for the file chooser of a file parameter.
 */
public class JavaFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "java";
    }

    @Override
    public String getDescription() {
        return "Java (*.java)";
    }
}
