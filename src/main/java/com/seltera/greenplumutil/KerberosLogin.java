package com.seltera.greenplumutil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Provides a login facility so Kerberos can be handled. This class handles drivers distributed either as a
 * standalone JAR file or as a directory structure. It sets the locations of the krb5.conf file and the
 * JDBCDriverLogin.conf file if they are not already set.
 */
public class KerberosLogin {
    private static String footprint = "$Revision: #2 $";

    public String loginContextName = "JDBC_DRIVER_01";
    private LoginContext loginContext;
    private Subject subject;

    /**
     * Constructs the context and attempts to authenticate the logged in user.
     *
     * @param jaasConfigName The name of the JAAS config.
     * @throws UtilException If anything goes wrong.
     */
    public KerberosLogin(String jaasConfigName) throws UtilException {
        try {
            configureKerberosPaths();

            if (jaasConfigName != null) {
                this.loginContextName = jaasConfigName;
            }

            loginContext = (LoginContext) AccessController.doPrivileged
                    (new PrivilegedExceptionAction() {
                        public Object run() throws LoginException {
                            return new LoginContext(loginContextName);
                        }
                    });
            loginContext.login();

            subject = loginContext.getSubject();
        } catch (PrivilegedActionException e) {
            throw new UtilException(1026, e.getException().getMessage());
        } catch (SecurityException e) {
            throw new UtilException(1026, e.getMessage());
        } catch (LoginException e) {
            throw new UtilException(1026, e.getMessage());
        }
    }

    /**
     * Access to the subject that this login context has authenticated.
     *
     * @return The subject.
     */
    public Subject getSubject() {
        return subject;
    }

    //JAAS needs to know how to find the Kerberos config-related files.
    public void configureKerberosPaths() {
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                CodeSource jdbc_driver_codesource = KerberosLogin.class.getProtectionDomain().getCodeSource();
                String jdbc_driver_path = jdbc_driver_codesource.getLocation().getPath();
                StringBuilder buffer = new StringBuilder();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int i = 0;
                while (i < jdbc_driver_path.length()) {
                    // Check if the character is URL encoded(%2C) and if it is we add the decoded value.
                    if (jdbc_driver_path.charAt(i) == '%') {
                        i++;
                        int key = (Character.digit(jdbc_driver_path.charAt(i++), 16) << 4) + Character.digit(jdbc_driver_path.charAt(i++), 16);
                        bytes.write(key);
                    } else {
                        buffer.append(new String(bytes.toByteArray(), Charset.forName("UTF-8")));
                        bytes.reset();
                        buffer.append(jdbc_driver_path.charAt(i++));
                    }
                }
                buffer.append(new String(bytes.toByteArray(), Charset.forName("UTF-8")));
                jdbc_driver_path = buffer.toString();
                boolean driver_is_jar_file = false;
                if (jdbc_driver_path.length() > 4)
                    driver_is_jar_file = jdbc_driver_path.substring(jdbc_driver_path.length() - 4, jdbc_driver_path.length()).equalsIgnoreCase(".jar");
                boolean path_is_prefixed_by_slash = false;
                String os_name = System.getProperty("os.name");
                if (os_name.indexOf("Windows") != -1) {
                    path_is_prefixed_by_slash = true;
                }
                int to_index = jdbc_driver_path.length();
                if (driver_is_jar_file) {
                    to_index = jdbc_driver_path.lastIndexOf('/') + 1;
                }
                String prefix_path = jdbc_driver_path.substring(path_is_prefixed_by_slash ? 1 : 0, to_index);
                if (!driver_is_jar_file) {
                    String packageName = KerberosLogin.class.getPackage().getName();
                    prefix_path = prefix_path + packageName.replace('.', '/') + '/';
                }
                if (System.getProperty("java.security.krb5.conf") == null) {
                    System.setProperty("java.security.krb5.conf", prefix_path + "krb5.conf");
                }
                if (System.getProperty("java.security.auth.login.config") == null) {
                    System.setProperty("java.security.auth.login.config", prefix_path + "JDBCDriverLogin.conf");
                }
                return null;
            }
        });
    }
}
