package com.dalralix.dds2.greed.util;

/**
 * The platform client's name of the layout helper of the login dialog: the same add methods
 * (insets given left, top, right, bottom).
 */
public class GridBagLayoutHelper extends com.dalralix.login.ui.helper.GridBagLayoutHelper {
}
