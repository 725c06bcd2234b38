package com.seltera.greenplumutil;

/**
 * A single sign-on security context for one service principal: it produces the tokens the client
 * sends to the server, one per round of the negotiation.
 */
public abstract class SsoContext {

    private static String footprint = "$Revision: #1 $";

    // The desired Service Principal Name (SPN).
    protected String servicePrincipalName;

    protected SsoContext(String servicePrincipalName) {
        this.servicePrincipalName = servicePrincipalName;
    }

    /**
     * Takes the server's token and returns the next token to send.
     *
     * @param inputToken The token received from the server, or null to start the negotiation.
     * @return The token to send to the server.
     * @throws UtilException If the negotiation fails.
     */
    public abstract byte[] nextToken(byte[] inputToken) throws UtilException;
}
