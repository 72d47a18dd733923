package com.dalralix.docking.framework;

import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.facade.WindowOrderFacade;

/**
 * Entry to the docking framework: the facades the program gave it at start and the order of the
 * docking windows.
 */
public final class DockingFramework {

    private static final DockingFramework INSTANCE = new DockingFramework();

    private final WindowOrderFacade windowOrderFacade = new WindowOrderFacade();
    private volatile IFrameworkFacade frameworkFacade;

    private DockingFramework() {
    }

    public static DockingFramework getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the framework facade, and with it its component facade, that all docking code uses.
     */
    public void init(IFrameworkFacade frameworkFacade) {
        this.frameworkFacade = frameworkFacade;
    }

    public IFrameworkFacade getFrameworkFacade() {
        return frameworkFacade;
    }

    public IComponentFacade getComponentFacade() {
        return frameworkFacade == null ? null : frameworkFacade.getComponentFacade();
    }

    public WindowOrderFacade getWindowOrderFacade() {
        return windowOrderFacade;
    }
}
