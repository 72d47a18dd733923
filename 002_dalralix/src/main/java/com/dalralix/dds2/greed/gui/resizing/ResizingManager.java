/*
 * Groups fixed component sizes in pixels as enum constants that callers turn into
 * java.awt.Dimension objects.
 */
package com.dalralix.dds2.greed.gui.resizing;

import java.awt.Dimension;

public class ResizingManager {

    /**
     * Widths and heights of the components: fields are 22 or 24 pixels high, square buttons 24.
     */
    public enum ComponentSize {
        
        SIZE_180X24 (180, 24),
        SIZE_180X22 (180, 22),
        SIZE_160X22 (160, 22),
        SIZE_130X22 (130, 22),
        SIZE_120X22 (120, 22),
        SIZE_110X22 (110, 22),
        SIZE_100X22 (100, 22),
        SIZE_85X22  (85,  22),
        SIZE_80X22  (80,  22),
        SIZE_70X22  (70,  22),
        SIZE_50X22  (50,  22),
        SIZE_24X24  (24,  24);

        private final int width;
        private final int height;

        ComponentSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Builds a new Dimension on every call, so a caller that changes the returned object never
         * alters the width and height kept in the constant; for example, SIZE_85X22 always yields
         * 85 by 22.
         */
        public Dimension getSize() {
            return new Dimension(width, height);
        }
    };
}
