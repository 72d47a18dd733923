package com.dalralix.dds2.greed.util.event;

import java.util.EventObject;

/**
 * An event of the application, handed to the {@link ApplicationListener}s by an
 * {@link ApplicationEventMulticaster}.
 */
public abstract class ApplicationEvent extends EventObject {

    private static final long serialVersionUID = 7099057708183571937L;

    protected ApplicationEvent(Object source) {
        super(source);
    }
}
