/*
 * Holds an integer id that is set once at construction and read through getId.
 */
package com.dalralix.charts.persistence;

public class AbstractChartTemplateBean {

    private int id;

    public AbstractChartTemplateBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
