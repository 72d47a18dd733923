/*
 * Single-method callback that receives the nested JFrame being closed.
 */
package com.dalralix.dds2.greed.util;

import javax.swing.JFrame;

public interface ParentWatcher {

    public void onNestedFrameClose(JFrame frame);

}
