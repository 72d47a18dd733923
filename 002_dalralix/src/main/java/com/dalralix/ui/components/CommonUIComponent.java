package com.dalralix.ui.components;

import java.awt.Dimension;

public interface CommonUIComponent {
    int DEFAULT_HEIGHT = 22;

    /**
     * Sets the minimum, preferred, maximum and current size at once.
     */
    void setAllSizes(Dimension dim);
}
