package com.dalralix.dds2.greed.gui.component.tree;

/**
 * Helpers for the dialogs that open a service's source.
 */
public final class FileChooserDialogHelper {

    private FileChooserDialogHelper() {
    }

    /**
     * Whether the Java source of the class, e.g. "a.b.Ind" as "a/b/Ind.java", is on the class path.
     */
    public static boolean sourceExists(String className) {
        String resource = className.replace('.', '/') + ".java";
        return FileChooserDialogHelper.class.getClassLoader().getResource(resource) != null;
    }
}
