package com.callario.taoxiaole.home.search;

/** One way to sort a list: its name on screen, the field the server sorts by, and desc or asc. */
public class SortModel {
    public String name;
    public String sort;
    public String order;

    public SortModel(String name, String sort, String order) {
        this.name = name;
        this.sort = sort;
        this.order = order;
    }

    @Override
    public String toString() {
        return name;
    }
}
