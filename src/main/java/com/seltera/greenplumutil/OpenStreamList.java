package com.seltera.greenplumutil;

import java.util.ArrayList;

/**
 * A growable list of objects (open streams, batch parameter sets, row numbers, parser parts),
 * with the short names the driver code uses for adding, reading, replacing and cutting back.
 */
public class OpenStreamList extends ArrayList<Object> {

    private static String footprint = "$Revision: #1 $";
    private static final long serialVersionUID = 1L;

    public OpenStreamList() {
        super();
    }

    public OpenStreamList(int capacity) {
        super(Math.max(capacity, 0));
    }

    /**
     * @return The element at index.
     */
    public Object item(int index) {
        return get(index);
    }

    /**
     * Adds an element at the end.
     */
    public void append(Object o) {
        add(o);
    }

    /**
     * Replaces the element at index; an index equal to the size adds the element at the end.
     */
    public void put(Object o, int index) {
        if (index == size()) {
            add(o);
        } else {
            set(index, o);
        }
    }

    /**
     * Removes the elements from index newSize on.
     */
    public void truncate(int newSize) {
        if (newSize < size()) {
            removeRange(Math.max(newSize, 0), size());
        }
    }
}
