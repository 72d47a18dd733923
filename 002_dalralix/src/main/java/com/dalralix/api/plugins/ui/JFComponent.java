package com.dalralix.api.plugins.ui;

import java.awt.Component;

/**
 * A Swing component a plugin creates through the UIFactory.
 *
 * @param <SWING> the Swing type of the component
 */
public interface JFComponent<SWING extends Component> {

    SWING getComponent();
}
