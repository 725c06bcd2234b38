package com.seltera.jdbcspygreenplum;

/**
 * The spy attributes a SpyLogger is configured from (the spyAttributes of a connection or data
 * source, such as linelimit, logTName and timestamp).
 */
public interface SpyConfigInterface {

	/**
	 * @return the value of the named spy attribute, null when it is not set.
	 */
	String getProperty(String name);
}
