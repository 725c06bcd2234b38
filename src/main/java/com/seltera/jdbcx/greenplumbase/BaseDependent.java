package com.seltera.jdbcx.greenplumbase;

/**
 * An object that a BaseConnectionWrapper hands out and that delegates to an object of the
 * pooled physical connection (a statement, a result set, the metadata). The wrapper's
 * registries detach it when the logical connection closes; after that its calls fail as closed.
 */
public interface BaseDependent {

	/**
	 * @return the wrapped object of the physical connection, null once detached.
	 */
	Object getDelegate();

	/**
	 * Detaches this object from the wrapped object.
	 */
	void clearDelegate();
}
