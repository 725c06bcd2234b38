package com.seltera.greenplumutil;

import java.security.Provider;

/**
 * Security provider that supplies the PKCS12 key store implementation.
 */

public class PkiProvider extends Provider {

    private static final long serialVersionUID = 1L;

    protected PkiProvider() {
        super("DDPKIProvider", 1.0, "Example PKI Provider for PCKS12 keystores");
        put("KeyStore.PKCS12", "com.seltera.greenplumutil.DDPKCS12KeyStoreProvider");
    }

}
