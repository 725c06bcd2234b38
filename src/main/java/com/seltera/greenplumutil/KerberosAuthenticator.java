package com.seltera.greenplumutil;

/**
 * Kerberos (GSS-API) authentication of a connection. createContext, inherited from
 * GssContextFactory, logs in through JAAS when the caller has no Kerberos subject and returns the
 * KerberosGssContext whose nextToken calls make the token exchange with the server.
 */
public class KerberosAuthenticator extends GssContextFactory {
}
