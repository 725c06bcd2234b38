package com.seltera.jdbc.greenplumbase;

/**
 * Parses the driver's URLs: jdbc:pivotal:NAME://host[:port][;option=value]... where host may be an
 * IPv6 address in brackets. Options go into the ConnectionProperties (serverName, portNumber and the rest).
 */
public class BaseURLParser {
    private static String footprint = "$Revision: #1 $";

    /** Whether url is a URL of database dbName; when it is, its parts are set in props. */
    public boolean parse(String dbName, String url, ConnectionProperties props) {
        if (url == null || dbName == null) return false;
        String prefix = "jdbc:pivotal:" + dbName + ":";
        if (!url.regionMatches(true, 0, prefix, 0, prefix.length())) return false;
        String rest = url.substring(prefix.length());
        if (!rest.startsWith("//")) return false;
        rest = rest.substring(2);
        int semi = rest.indexOf(';');
        String hostPort = semi < 0 ? rest : rest.substring(0, semi);
        String options = semi < 0 ? "" : rest.substring(semi + 1);
        String host;
        String port = null;
        if (hostPort.startsWith("[")) {
            int close = hostPort.indexOf(']');
            if (close < 0) return false;
            host = hostPort.substring(1, close);
            String after = hostPort.substring(close + 1);
            if (after.startsWith(":")) port = after.substring(1);
            else if (after.length() > 0) return false;
        } else {
            int colon = hostPort.indexOf(':');
            host = colon < 0 ? hostPort : hostPort.substring(0, colon);
            if (colon >= 0) port = hostPort.substring(colon + 1);
        }
        if (host.length() > 0) props.setValue("serverName", host);
        if (port != null) {
            if (port.length() == 0) return false;
            for (int i = 0; i < port.length(); i++) if (!Character.isDigit(port.charAt(i))) return false;
            props.setValue("portNumber", port);
        }
        int start = 0;
        while (start < options.length()) {
            int end = options.indexOf(';', start);
            if (end < 0) end = options.length();
            String pair = options.substring(start, end).trim();
            start = end + 1;
            if (pair.length() == 0) continue;
            int eq = pair.indexOf('=');
            if (eq <= 0) return false;
            props.setValue(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return true;
    }
}
