package com.dalralix.dds2.greed.util;

import com.dalralix.api.IContext;
import com.dalralix.api.IHistory;
import com.dalralix.api.JFUtils;

/**
 * The utilities a strategy gets from its context, working on the context's history.
 */
public class JForexUtils implements JFUtils {

    private final IHistory history;
    private final IContext context;

    public JForexUtils(IHistory history, IContext context) {
        this.history = history;
        this.context = context;
    }

    public IHistory getHistory() {
        return history;
    }

    public IContext getContext() {
        return context;
    }
}
