package com.seltera.greenplumutil;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Date;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * The GssContext is used for negotiating the SSO. The calls to the JGSS APIs are made within
 * Subject.doAs callbacks.
 */
public class KerberosGssContext extends SsoContext {

    private static String footprint = "$Revision: #9 $";
    //The JAAS subject that represents the logged in user.
    private Subject subject;
    //The JAAS login context for the logged in user.
    KerberosLogin login;
    private static GSSManager manager = GSSManager.getInstance();
    //The name of the desired SPN.
    private GSSName serverName;
    // The negotiated credential.
    private GSSCredential credential;
    // The context doing the negotiation.
    private GSSContext context;
    // An empty token used to start the negotiation.
    private static byte[] EMPTY_TOKEN = {};
    // The token used to negotiate the connection.
    private byte[] token = null;
    // The session key of the service ticket.
    private byte[] sessionKey;
    // The type of the service ticket's session key.
    private long sessionKeyType;
    // The realm under which the user was authenticated.
    private String realm;
    // The name of the user that was authenticated.
    private String userName;
    // The ticket used for a local login.
    private byte[] ticketEncoded = null;
    // The session key used for a local login.
    private byte[] ticketSessionKey = null;
    private long ticketKeyType;
    // Ticket related times.
    private long[] ticketTimes = null;
    private boolean initialized = false;
    private boolean closed = false;

    /**
     * Creates a context for the given service principal. If the caller has no subject, a login
     * is performed with the given JAAS config.
     *
     * @param servicePrincipalName The desired Service Principal Name (SPN).
     * @param jaasConfigName       The name of the JAAS config.
     * @throws UtilException If the context cannot be created.
     */
    public KerberosGssContext(String servicePrincipalName, String jaasConfigName) throws UtilException {
        super(servicePrincipalName);
        try {
            AccessControlContext acc = AccessController.getContext();
            this.subject = (Subject) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                public Object run() throws UtilException {
                    return Subject.getSubject(AccessController.getContext());
                }
            }, acc);

            if (subject == null) {
                // Log in with the JAAS config.
                login = new KerberosLogin(jaasConfigName);
                subject = login.getSubject();
                if (jaasConfigName != null) {
                    login.loginContextName = jaasConfigName;
                }
            }

            // Execute the JGSS calls as the subject.
            Subject.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws GSSException {
                    serverName = manager.createName(KerberosGssContext.this.servicePrincipalName, null);
                    credential = manager.createCredential(GSSCredential.INITIATE_ONLY);
                    Oid kerberosOid = new Oid("1.2.840.113554.1.2.2"); // Kerberos v5 mechanism
                    context = manager.createContext(serverName, kerberosOid, credential, GSSContext.DEFAULT_LIFETIME);
                    context.requestMutualAuth(true);
                    return null;
                }
            });
        } catch (SecurityException e) {
            throw new UtilException(1026, e.getMessage());
        } catch (PrivilegedActionException e) {
            throw new UtilException(1026, e.getException().getMessage());
        }
    }

    /**
     * Does the actual negotiation of credentials.
     *
     * @param inputToken The token received from the server, or null to start the negotiation.
     * @return The token to send to the server.
     * @throws UtilException If the negotiation fails.
     */
    public byte[] nextToken(byte[] inputToken) throws UtilException {
        token = inputToken;
        try {
            // Execute the JGSS calls as the subject.
            Subject.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws GSSException {
                    if (token == null) {
                        context.requestCredDeleg(true);
                        token = context.initSecContext(EMPTY_TOKEN, 0, EMPTY_TOKEN.length);
                    } else {
                        token = context.initSecContext(token, 0, token.length);
                    }

                    for (Object subjectPrincipal : subject.getPrincipals()) {
                        if (subjectPrincipal instanceof KerberosPrincipal) {
                            KerberosPrincipal kerberosPrincipal = (KerberosPrincipal) subjectPrincipal;
                            realm = kerberosPrincipal.getRealm();
                            String name = kerberosPrincipal.getName();
                            int index = name.indexOf('@');
                            if (index != -1) {
                                userName = name.substring(0, index);
                            }
                        }
                    }

                    for (Object subjectTicket : subject.getPrivateCredentials()) {
                        if (subjectTicket instanceof KerberosTicket) {
                            KerberosTicket kerberosTicket = (KerberosTicket) subjectTicket;
                            String targetName = kerberosTicket.getServer().getName();
                            if (targetName.compareTo(servicePrincipalName + "@" + realm) == 0) {
                                // Service ticket for the target principal
                                sessionKey = kerberosTicket.getSessionKey().getEncoded();
                                sessionKeyType = kerberosTicket.getSessionKeyType();
                            } else if (targetName.startsWith("krbtgt")) {
                                // we found the local login ticket
                                ticketKeyType = kerberosTicket.getSessionKeyType();
                                ticketEncoded = kerberosTicket.getEncoded();
                                ticketSessionKey = kerberosTicket.getSessionKey().getEncoded();

                                ticketTimes = new long[4];
                                Date time = kerberosTicket.getAuthTime();
                                if (time != null) {
                                    ticketTimes[1] = time.getTime();
                                }

                                time = kerberosTicket.getEndTime();
                                if (time != null) {
                                    ticketTimes[2] = time.getTime();
                                }

                                time = kerberosTicket.getRenewTill();
                                if (time != null) {
                                    ticketTimes[3] = time.getTime();
                                }
                            }
                        }
                    }
                    return token;
                }
            });
        } catch (PrivilegedActionException e) {
            // Pass on the message of the negotiation failure.
            throw new UtilException(1026, e.getCause().getMessage());
        }
        return token;
    }
}
