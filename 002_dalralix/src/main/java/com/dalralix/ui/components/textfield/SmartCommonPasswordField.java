package com.dalralix.ui.components.textfield;

/**
 * A password field that takes the whole password at once: focusing it selects what it holds, so
 * typing replaces the password instead of adding to it.
 */
public class SmartCommonPasswordField extends CommonPasswordField {

    private static final long serialVersionUID = 1L;

    public SmartCommonPasswordField() {
        super();
        addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent e) {
                selectAll();
            }
        });
    }
}
