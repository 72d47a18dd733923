package com.dalralix.dds2.greed.util.exchangerate;

import com.dalralix.api.JFException;

/**
 * No chain of the usable instruments links the two currencies of a conversion.
 */
public class NotSubscribedException extends JFException {

    private static final long serialVersionUID = -8113569946377342281L;

    public NotSubscribedException(String message) {
        super(message);
    }
}
