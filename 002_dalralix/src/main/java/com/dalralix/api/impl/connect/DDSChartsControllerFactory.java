package com.dalralix.api.impl.connect;

import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.DDSChartsController;

/**
 * Hands out the charts controller of the platform.
 */
public final class DDSChartsControllerFactory {

    private static final DDSChartsControllerFactory INSTANCE = new DDSChartsControllerFactory();

    private DDSChartsControllerFactory() {
    }

    public static DDSChartsControllerFactory instance() {
        return INSTANCE;
    }

    /**
     * @return the controller of the platform's charts
     */
    public DDSChartsController getDefaultInstance() {
        return DDSChartsControllerImpl.getInstance();
    }
}
