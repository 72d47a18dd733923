/*
 * Single-method contract that yields a Swing Border when createBorder is called.
 */
package com.dalralix.ui.components;

import javax.swing.border.Border;

public interface IBorderCreator {
    Border createBorder();
}
