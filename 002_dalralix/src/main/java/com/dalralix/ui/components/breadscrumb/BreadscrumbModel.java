/*
 * Tree-like source for a breadscrumb: roots, children, parent, name and icon of each node.
 */
package com.dalralix.ui.components.breadscrumb;

import javax.swing.Icon;

public interface BreadscrumbModel<T> {
    Icon getIcon(T t);

    T[] listRoots();

    T[] listChildren(T t);

    T getParent(T t);

    String getName(T t);
}
