package com.seltera.greenplumutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.KeyStore;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Provides SSL functionality used to secure the network connection of a
 * transport. This functionality uses the JSSE
 * (Java Secure Sockets Extension).
 */

public class SslSocketUtil {
    private static String footprint = "$Revision: #12 $";

    // Used when server certificate validation is turned off
    static TrustManager[] trustAllManagers = new TrustManager[]{
            new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) {
                }
            }
    };

    //Makes sure the PkiProvider is installed as a security provider
    static {
        try {
            AccessController.doPrivileged(
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            Security.insertProviderAt(new PkiProvider(), 1);
                            return null;
                        }
                    });
        } catch (Exception e) {
        }
    }


    public static final Socket openSslSocket(final String host,
                                             final int port,
                                             final Socket socketIn,
                                             final boolean autoClose,
                                             final String[] anonCipherSuites,
                                             final Properties props) throws UtilException {
        Socket socket;


        try {
            boolean ValidateServerCertificate = true;
            String validStr = props.getProperty("VALIDATESERVERCERTIFICATE");
            if (validStr != null && validStr.equalsIgnoreCase("false")) {
                ValidateServerCertificate = false;
            }
            final boolean validate = ValidateServerCertificate;

            socket = (Socket) AccessController.doPrivileged(
                    new PrivilegedExceptionAction() {

                        public Object run() throws UtilException {
                            //Create the SSL socket
                            return createSslSocket(host, port, socketIn, autoClose, validate, props);
                        }
                    });

            boolean negotiated = false;
            try {
                // SSL Socket was created. Continue negotiating with server
                SSLSocket ssl_socket = (SSLSocket) socket;

                ssl_socket.setUseClientMode(true);
                boolean got_protocols = false;
                //Set the SSL protocol version to use
                String protocol = props.getProperty("CRYPTOPROTOCOLVERSION");

                if (protocol != null && protocol.length() > 0) {
                    String[] desired_protocols = protocol.split(",");
                    // If the property was set, then ignore anonCipherSuites
                    if (desired_protocols.length > 0) {
                        String[] supported_protocols = ssl_socket.getSupportedProtocols();
                        ArrayList<String> array_list = new ArrayList<String>();
                        for (int i = 0; i < desired_protocols.length; i++) {
                            String testProtocol = desired_protocols[i].trim();
                            for (int j = 0; j < supported_protocols.length; j++) {
                                String supported_protocol = supported_protocols[j];
                                if (testProtocol.equalsIgnoreCase(supported_protocol)) {
                                    array_list.add(supported_protocol);
                                    break;
                                }
                            }
                        }
                        if (array_list.size() <= 0)
                            throw new UtilException(1071, protocol);
                        else {
                            ssl_socket.setEnabledProtocols(array_list.toArray(new String[array_list.size()]));
                            got_protocols = true;
                        }
                    }
                }
                if (!got_protocols) {
                    if (anonCipherSuites != null) {
                        ssl_socket.setEnabledCipherSuites(anonCipherSuites);
                    }
                }

                String[] desired_cipherSuites = null;
                protocol = props.getProperty("ENABLECIPHERSUITES");
                if (protocol != null && protocol.length() > 0) {
                    if (protocol.equalsIgnoreCase("all")) {
                        desired_cipherSuites = ssl_socket.getSupportedCipherSuites();
                    } else {
                        desired_cipherSuites = protocol.split(",");
                    }
                }

                if (desired_cipherSuites != null && desired_cipherSuites.length > 0) {
                    try {
                        ssl_socket.setEnabledCipherSuites(desired_cipherSuites);
                    } catch (Exception e) {
                        // Unusable cipher suites are ignored
                        List<String> supported = Arrays.asList(ssl_socket.getSupportedCipherSuites());
                        ArrayList<String> usable = new ArrayList<String>();
                        for (int i = 0; i < desired_cipherSuites.length; i++) {
                            String suite = desired_cipherSuites[i].trim();
                            if (supported.contains(suite))
                                usable.add(suite);
                        }
                        if (usable.size() > 0)
                            ssl_socket.setEnabledCipherSuites(usable.toArray(new String[usable.size()]));
                    }
                }

                // Now start the handshake which will do a check to ensure ciphers suites are compatible
                ssl_socket.startHandshake();


                if (validate) {
                    /**
                     * The JSSE TrustManager checks the certificate chain during
                     * the handshake. When hostNameInCertificate is set, the driver
                     * additionally ensures that the certificate was issued to that
                     * host name (#SERVERNAME# stands for the host connected to).
                     */
                    String hostIncert = props.getProperty("HOSTNAMEINCERTIFICATE");
                    if (hostIncert != null) {
                        // Ignore entry if it is "";
                        if (hostIncert.length() == 0) {
                            hostIncert = null;
                        } else {
                            if (hostIncert.equalsIgnoreCase("#SERVERNAME#")) {
                                hostIncert = host;
                            }
                        }
                    }

                    if (hostIncert != null) {
                        SSLSession sess = ssl_socket.getSession();
                        X509Certificate cert = (X509Certificate) sess.getPeerCertificates()[0];
                        String subjectCert = null;
                        // Get the DNS name from the Subject Alternative Name extension.
                        try {
                            Collection<List<?>> sbj_alt_names = cert.getSubjectAlternativeNames();
                            if (sbj_alt_names != null) {
                                Iterator<List<?>> itr = sbj_alt_names.iterator();
                                List<?> enum_san = null;
                                while (itr.hasNext()) {
                                    enum_san = itr.next();
                                    Integer type = (Integer) enum_san.get(0);
                                    if (type.intValue() == 2) {
                                        subjectCert = (String) enum_san.get(1);
                                        if (subjectCert.equalsIgnoreCase(hostIncert))
                                            break;
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Ignore
                        }

                        if (subjectCert == null) {
                            subjectCert = cert.getSubjectX500Principal().getName();
                            int start = subjectCert.indexOf("CN=");
                            if (start == -1)
                                start = subjectCert.indexOf("cn=");
                            if (start == -1) {
                                String[] args = new String[]{subjectCert};
                                throw new UtilException(1044);
                            } else {
                                int end = subjectCert.indexOf(',', start);
                                if (end == -1)
                                    end = subjectCert.length();
                                subjectCert = subjectCert.substring(start + 3, end);
                            }
                        }

                        if (subjectCert == null)
                            throw new UtilException(1044);
                        if (subjectCert != null) {
                            if (!subjectCert.equalsIgnoreCase(hostIncert)) {
                                String[] args = new String[]{subjectCert, hostIncert};
                                throw new UtilException(1045, args);
                            }
                        }
                    }
                }
                negotiated = true;
            } catch (IOException e) {
                throw new UtilException(1039, e.getMessage());
            } finally {
                if (!negotiated) {
                    try {
                        socket.close();
                    } catch (IOException ce) {
                    }
                }
            }
            // Wrap the socket for protocol tracing if enabled
            String pte = (String) props.get("DDTDBG.PROTOCOLTRACEENABLE");
            if (pte != null && pte.equalsIgnoreCase("true"))
                socket = ProtocolTrace.wrap(socket, props);
        } catch (PrivilegedActionException e) {
            throw (UtilException) e.getException();
        }

        //If possible, set the TCP_NODELAY property on the socket.
        try {
            socket.setTcpNoDelay(true);
        } catch (Exception e) {
        }
        return socket;
    }

    /**
     * Utility method used to create an SSL socket. If a Socket object is
     * passed in, then the createSocket(Socket, host, port, autoClose)
     * method is used. Otherwise, the Socket is created
     * using createSocket().
     *
     * @param host                      The host of the SSL server.
     * @param port                      The port of the SSL server.
     * @param IOSocket                  A socket to use.
     * @param autoClose                 A value to specify for the autoClose flag when an IO
     *                                  Socket is passed in.
     * @param ValidateServerCertificate Whether the server certificate is validated.
     * @param props                     Connection properties.
     * @return An SSL Socket object.
     */
    protected static final Socket createSslSocket(String host,
                                                  int port,
                                                  Socket IOSocket,
                                                  boolean autoClose,
                                                  boolean ValidateServerCertificate,
                                                  Properties props) throws UtilException {
        Socket new_socket = null;
        try {
            // Create an SSLSocket from an SSLSocketFactory object.
            String pathName;

            // Find the key store: KEYSTORE, then TRUSTSTORE, then the JSSE system property.
            pathName = props.getProperty("KEYSTORE");
            if (pathName == null || pathName.length() == 0) {
                pathName = props.getProperty("TRUSTSTORE");
                if (pathName == null || pathName.length() == 0) {
                    //Check the system property for the key store
                    pathName = System.getProperty("javax.net.ssl.keyStore");
                }
            }
            KeyManager[] keyManagers = null;
            if (pathName != null) {
                // Load the key store and initialize the key managers from it.

                String storePasswd = props.getProperty("KEYSTOREPASSWORD");
                if (storePasswd == null || storePasswd.length() == 0) {
                    storePasswd = props.getProperty("TRUSTSTOREPASSWORD");
                    if (storePasswd == null || storePasswd.length() == 0) {
                        // Check the system property for key store password
                        storePasswd = System.getProperty("javax.net.ssl.keyStorePassword");
                    }
                }

                char[] storePass = null;
                if (storePasswd != null) {
                    storePass = storePasswd.toCharArray();
                }

                // Get the type of keyStore used
                String SSLKeyStoreType;
                SSLKeyStoreType = System.getProperty("javax.net.ssl.keyStoreType");
                if (SSLKeyStoreType == null) {
                    SSLKeyStoreType = KeyStore.getDefaultType();
                    // Determine the key store type from the file name extension.
                    String lowerPathName = pathName.toLowerCase();
                    if (lowerPathName.endsWith(".pfx") || lowerPathName.endsWith(".p12")) {
                        SSLKeyStoreType = "PKCS12";
                    }
                }

                KeyStore keyStore = KeyStore.getInstance(SSLKeyStoreType);

                // Load the keystore from the file.
                File f = new File(pathName);
                FileInputStream keyStream = new FileInputStream(f);
                try {
                    keyStore.load(keyStream, storePass);
                } finally {
                    keyStream.close();
                }

                // Initialize a key manager factory with the key store
                KeyManagerFactory keyManagerFact =
                        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

                String keyPasswd = props.getProperty("KEYPASSWORD");
                char[] keyPass = null;
                if (keyPasswd == null || keyPasswd.length() == 0) {
                    // If key password string is empty, then use the keyStore password
                    keyPass = storePass;
                } else {
                    keyPass = keyPasswd.toCharArray();
                }

                keyManagerFact.init(keyStore, keyPass);
                keyManagers = keyManagerFact.getKeyManagers();
            }


            // Find the trust store: TRUSTSTORE, then the JSSE system property.
            pathName = props.getProperty("TRUSTSTORE");
            if (pathName == null || pathName.length() == 0) {
                //Check the system property for the trust store
                pathName = System.getProperty("javax.net.ssl.trustStore");
            }
            TrustManager[] trustManagers = null;

            if (!ValidateServerCertificate)
                trustManagers = trustAllManagers;
            else if (pathName != null) {
                String trustPasswd = props.getProperty("TRUSTSTOREPASSWORD");
                if (trustPasswd == null || trustPasswd.length() == 0) {
                    //Check the system property for the trust store password
                    trustPasswd = System.getProperty("javax.net.ssl.trustStorePassword");
                }

                char[] trustStorePass = null;
                if (trustPasswd != null)
                    trustStorePass = trustPasswd.toCharArray();

                String trustStoreType;

                // Get the type of trust store used
                trustStoreType = System.getProperty("javax.net.ssl.trustStoreType");
                if (trustStoreType == null) {
                    trustStoreType = KeyStore.getDefaultType();
                    // Determine the trust store type from the file name extension.
                    int index = pathName.lastIndexOf('.');
                    if (index != -1) {
                        String extension = pathName.substring(index).toLowerCase();
                        if (extension.equals(".pfx") || extension.equals(".p12")) {
                            trustStoreType = "PKCS12";
                        }
                    }
                }

                KeyStore trustStore;
                trustStore = KeyStore.getInstance(trustStoreType);

                // Load the trust store from the file.
                File f = new File(pathName);
                FileInputStream trustStream = new FileInputStream(f);
                try {
                    trustStore.load(trustStream, trustStorePass);
                } finally {
                    trustStream.close();
                }


                TrustManagerFactory trustManagerFact =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFact.init(trustStore);
                trustManagers = trustManagerFact.getTrustManagers();
            }

            // Initialize the SSLContext with the key managers, the trust
            // managers and an optional SecureRandom.
            SSLContext sc = SSLContext.getInstance("TLS");
            String randomAlgorithm = (String) props.get("SECURERANDOMALGORITHM");
            if (randomAlgorithm != null)
                sc.init(keyManagers, trustManagers,
                        (SecureRandom) SecurityServices.getInstance("SECURERANDOM", randomAlgorithm));
            else
                sc.init(keyManagers, trustManagers, null);

            // Create a socket factory from our SSLContext.
            SSLSocketFactory sslFact = sc.getSocketFactory();

            // If CREATESOCKETTIMEOUT is specified in the connection properties then honor it now for making the connection
            String timeout = (String) props.get("CREATESOCKETTIMEOUT");
            int timeoutValue = 0;
            if (timeout != null) {
                try {
                    timeoutValue = Integer.parseInt(timeout);
                } catch (NumberFormatException ex) {
                    // just ignore it and allow to take value of zero
                }
            }

            // Now create the secure connection.

            if (IOSocket == null) {
                new_socket = (SSLSocket) sslFact.createSocket();
                ((SSLSocket) new_socket).connect(new InetSocketAddress(host, port), timeoutValue);
            } else {
                // Layer the SSL socket over the given socket; autoClose decides whether
                // closing the SSL socket also closes the underlying socket.
                new_socket = (SSLSocket) sslFact.createSocket(IOSocket,
                        host,
                        port,
                        autoClose);
            }
        } catch (UnknownHostException uhe) {
            String[] args = new String[]{host};
            throw new UtilException(1021, args);
        } catch (SocketTimeoutException e) {
            String[] args = new String[]{host, String.valueOf(port),
                    "the time designated by the CreateSocketTimeout connect option has elapsed"};
            throw new UtilException(1020, args);
        } catch (Exception e) {
            String[] args = new String[]{host, String.valueOf(port), e.getMessage()};
            throw new UtilException(1020, args);
        }

        // An SSLSocket was created. Continue negotiating with server
        SSLSocket ssl_socket = (SSLSocket) new_socket;

        // Check whether the SSLv2Hello protocol is supported.
        boolean sslv2HelloSupported = false;
        String[] supportedProtocols = ((String[]) ssl_socket.getSupportedProtocols());
        for (int i = 0; i < supportedProtocols.length; i++) {
            if (supportedProtocols[i].equalsIgnoreCase("SSLv2Hello")) {
                sslv2HelloSupported = true;
                break;
            }
        }
        if (sslv2HelloSupported) {
            // Add SSLv2Hello to the enabled protocols if it is missing.
            boolean found = false;
            String[] enabledProtocols = ((String[]) ssl_socket.getEnabledProtocols());
            for (int i = 0; i < enabledProtocols.length; i++) {
                if (enabledProtocols[i].equalsIgnoreCase("SSLv2Hello")) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                String[] newEnabledProtocols = new String[enabledProtocols.length + 1];
                for (int i = 0; i < enabledProtocols.length; i++) {
                    newEnabledProtocols[i] = enabledProtocols[i];
                }
                newEnabledProtocols[enabledProtocols.length] = "SSLv2Hello";
                ssl_socket.setEnabledProtocols(newEnabledProtocols);
            }
        }
        return ssl_socket;
    }
}
