package com.seltera.jdbcx.greenplumbase;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The objects a BaseConnectionWrapper has handed out and not yet seen closed: its statements,
 * its result sets (listeners) and its cached metadata. Objects are kept by identity.
 */
public class ObjectRegistry {

	private static String footprint = "$Revision: #1 $";

	private final LinkedList objects = new LinkedList();

	public synchronized void add(Object object) {
		if (object != null && indexOf(object) < 0)
			objects.add(object);
	}

	public synchronized void remove(Object object) {
		int i = indexOf(object);
		if (i >= 0)
			objects.remove(i);
	}

	/**
	 * @return the registered BaseDependent that wraps the given object, or null.
	 */
	public synchronized Object find(Object delegate) {
		for (Iterator it = objects.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof BaseDependent && ((BaseDependent) o).getDelegate() == delegate)
				return o;
		}
		return null;
	}

	/**
	 * @return a copy of the registered objects, which the caller may close while iterating.
	 */
	public synchronized LinkedList getAll() {
		return new LinkedList(objects);
	}

	/**
	 * Forgets all registered objects without touching them.
	 */
	public synchronized void clear() {
		objects.clear();
	}

	/**
	 * Detaches every registered BaseDependent from its delegate and forgets them all.
	 */
	public synchronized void removeAll() {
		for (Iterator it = objects.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof BaseDependent)
				((BaseDependent) o).clearDelegate();
		}
		objects.clear();
	}

	private int indexOf(Object object) {
		int i = 0;
		for (Iterator it = objects.iterator(); it.hasNext(); i++) {
			if (it.next() == object)
				return i;
		}
		return -1;
	}
}
