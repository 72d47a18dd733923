/*
 * Extends its same-named parent interface with a default height and a setter that takes a single
 * Dimension.
 */
package com.dalralix.login.ui.components;

import java.awt.Dimension;

public interface CommonUIComponent extends com.dalralix.ui.components.CommonUIComponent {
    int DEFAULT_HEIGHT = 22;

    void setAllSizes(Dimension dim);
}
