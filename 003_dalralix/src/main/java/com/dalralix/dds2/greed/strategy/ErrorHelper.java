package com.dalralix.dds2.greed.strategy;

public class ErrorHelper {
    
    /**
     * 
     * Create string representation of error
     * 
     * @param source object whose class is looked up in the stack trace
     * @param ex error to represent; its cause is used when present
     * @return string representation of error raised in passed in source
     */
    public static String representError(Object source, Throwable ex) {
        
        // Only one level of cause is unwrapped, so the wrapper's own message and frames are
        // dropped.
        final Throwable inspectedThrowable = 
            (ex.getCause() != null) ? ex.getCause() : ex;

        String msg = inspectedThrowable.toString();
        
        final StackTraceElement[] stackTrace = inspectedThrowable.getStackTrace();
        
        // An empty trace yields the bare message.
        if (stackTrace != null && stackTrace.length > 0) {
            StackTraceElement traceElement = stackTrace[0];
            // Takes the first frame from the exact class of source, which must be non-null, else
            // keeps the top frame.
            for (StackTraceElement e : stackTrace) {
                if (e != null && e.getClassName().equals(source.getClass().getName())) {
                    traceElement = e;
                    break;
                }
            }
            
            if (traceElement != null) {
                msg += " @ " + traceElement;
            }
            
            return msg;
        } else {
            return msg;
        }
    }
}
