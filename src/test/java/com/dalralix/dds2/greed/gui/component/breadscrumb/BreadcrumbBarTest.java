/*
 * Checks BreadcrumbBar with a file model whose only root is /a and whose getParent stops at that
 * root. Showing /a/b/c gives the path /a, /a/b, /a/b/c and fires exactly one LOCATION_PROPERTY
 * change carrying the new location.
 */
package com.dalralix.dds2.greed.gui.component.breadscrumb;

import static org.junit.Assert.assertEquals;

import com.dalralix.ui.components.breadscrumb.BreadscrumbModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

import org.junit.Test;

public class BreadcrumbBarTest {

    private static final BreadscrumbModel<File> FOLDERS = new BreadscrumbModel<File>() {
        @Override
        public Icon getIcon(File file) {
            return null;
        }

        @Override
        public File[] listRoots() {
            return new File[] {new File("/a")};
        }

        @Override
        public File[] listChildren(File file) {
            return new File[0];
        }

        // Returns null for a file directly under the file-system root. So /a/b/c gives /a/b, /a/b
        // gives /a, and /a gives null, which ends the path walk at /a.
        @Override
        public File getParent(File file) {
            return file.getParentFile() == null || file.getParentFile().getParentFile() == null ? null : file.getParentFile();
        }

        @Override
        public String getName(File file) {
            return file.getName();
        }
    };

    @Test
    public void showsThePathDownToTheLocationAndTellsEachMove() {
        BreadcrumbBar<File> bar = new BreadcrumbBar<File>(FOLDERS);
        final List<Object> moves = new ArrayList<Object>();
        // Records each new location so the test can check the bar reported one move.
        bar.addPropertyChangeListener(BreadcrumbBar.LOCATION_PROPERTY, e -> moves.add(e.getNewValue()));

        File location = new File("/a/b/c");
        bar.setShownLocation(location);

        assertEquals(Arrays.asList(new File("/a"), new File("/a/b"), location), bar.getPath());
        assertEquals(Arrays.<Object>asList(location), moves);
    }
}
