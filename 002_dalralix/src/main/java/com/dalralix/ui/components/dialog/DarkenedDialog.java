/*
 * A CommonDialog with the same three constructor forms, each passing its arguments straight to
 * CommonDialog; setVisible likewise just delegates.
 */
package com.dalralix.ui.components.dialog;

import java.awt.Frame;
import java.awt.Window;

public class DarkenedDialog extends CommonDialog {

    public DarkenedDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public DarkenedDialog(Window window, boolean modal) {
        super(window, modal);
    }

    public DarkenedDialog(Window owner, String titleKey, Object... args) {
        super(owner, titleKey, args);
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
    }
}
