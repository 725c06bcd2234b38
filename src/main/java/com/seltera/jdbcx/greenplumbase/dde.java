package com.seltera.jdbcx.greenplumbase;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * The JNDI ObjectFactory of the data sources: turns a Reference written by
 * BaseDataSource.getReference back into a data source of the referenced class, with the base
 * properties set here and those of the subclass set by implLoadProperties.
 */
public abstract class dde implements ObjectFactory {

	private static String footprint = "$Revision: #1 $";

	/**
	 * Sets the subclass's properties of the data source from the Reference.
	 */
	protected abstract void implLoadProperties(Reference ref, BaseDataSource ds);

	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
		throws Exception {
		if (!(obj instanceof Reference))
			return null;
		Reference ref = (Reference) obj;
		Class cls;
		try {
			cls = Class.forName(ref.getClassName(), true, getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
		if (!BaseDataSource.class.isAssignableFrom(cls))
			return null;
		BaseDataSource ds = (BaseDataSource) cls.newInstance();
		String s;
		if ((s = get(ref, "description")) != null)
			ds.setDescription(s);
		if ((s = get(ref, "dataSourceName")) != null)
			ds.setDataSourceName(s);
		if ((s = get(ref, "serverName")) != null)
			ds.setServerName(s);
		if ((s = get(ref, "portNumber")) != null)
			ds.setPortNumber(Integer.parseInt(s));
		if ((s = get(ref, "databaseName")) != null)
			ds.setDatabaseName(s);
		if ((s = get(ref, "user")) != null)
			ds.setUser(s);
		if ((s = get(ref, "password")) != null)
			ds.setPassword(s);
		if ((s = get(ref, "loginTimeout")) != null)
			ds.setLoginTimeout(Integer.parseInt(s));
		implLoadProperties(ref, ds);
		return ds;
	}

	private static String get(Reference ref, String name) {
		RefAddr addr = ref.get(name);
		return addr == null ? null : (String) addr.getContent();
	}
}
