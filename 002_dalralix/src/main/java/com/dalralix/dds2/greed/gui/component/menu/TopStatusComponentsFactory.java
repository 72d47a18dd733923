/*
 * Picks the top status component builder for the platform: the Mac OS X variant when the OS flag
 * is set, otherwise the generic one, both bound to the given container.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.gui.component.menu.osx.TopStatusComponentsOSX;
import com.dalralix.util.OperatingSystemType;

import java.awt.Container;

abstract class TopStatusComponentsFactory {

    static BaseTopStatusComponents createBaseTopStatusComponents(final Container container) {
        if (OperatingSystemType.MACOSX) {
            return new TopStatusComponentsOSX(container);
        }
        return new TopStatusComponents(container);
    }
}
