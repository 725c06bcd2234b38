#!/usr/bin/env bash
# Kerberos for the driver tests (GreenplumKerberosTest): a realm TJADDRESS.TEST whose KDC runs on this machine
# (127.0.0.1), the service principal postgres/localhost whose keytab PostgreSQL reads, a test user gpkrb with a
# keytab, and, in target/kerberos/, the krb5.conf and the JAAS file (JDBCDriverLogin.conf) the driver reads.
# Idempotent; runs as root after .ci/run has set PostgreSQL up.
set -euo pipefail
cd "$(dirname "$0")/.."

REALM=TJADDRESS.TEST
KDC_PORT=88
PG_VERSION=$(ls /etc/postgresql | sort -n | tail -n 1)
KRB_DIR=/var/lib/postgresql/standin-krb
OUT=$(pwd)/target/kerberos

missing=""
for p in krb5-kdc krb5-admin-server krb5-user; do
    dpkg -s "$p" >/dev/null 2>&1 || missing="$missing $p"
done
if [ -n "$missing" ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q $missing
fi

# The machine's krb5.conf and the KDC's kdc.conf: one realm, its KDC here.
cat > /etc/krb5.conf <<EOF
[libdefaults]
    default_realm = $REALM
    dns_lookup_realm = false
    dns_lookup_kdc = false
    rdns = false
[realms]
    $REALM = {
        kdc = 127.0.0.1:$KDC_PORT
        admin_server = 127.0.0.1
    }
[domain_realm]
    localhost = $REALM
EOF
mkdir -p /etc/krb5kdc
cat > /etc/krb5kdc/kdc.conf <<EOF
[kdcdefaults]
    kdc_ports = $KDC_PORT
    kdc_tcp_ports = $KDC_PORT
[realms]
    $REALM = {
        database_name = /var/lib/krb5kdc/principal
        acl_file = /etc/krb5kdc/kadm5.acl
        key_stash_file = /etc/krb5kdc/stash
        max_life = 10h 0m 0s
        max_renewable_life = 7d 0h 0m 0s
        supported_enctypes = aes256-cts-hmac-sha1-96:normal aes128-cts-hmac-sha1-96:normal
    }
[logging]
    kdc = FILE:/var/log/krb5kdc.log
EOF
touch /etc/krb5kdc/kadm5.acl

# The realm's database, made once.
if [ ! -f /etc/krb5kdc/stash ]; then
    kdb5_util create -s -r "$REALM" -P "$(head -c 24 /dev/urandom | base64)" >/dev/null
fi
pgrep -x krb5kdc >/dev/null || krb5kdc

# Principals: the PostgreSQL service and the test user, each with a keytab made anew (-randkey then ktadd).
for princ in postgres/localhost gpkrb; do
    kadmin.local -q "getprinc $princ" 2>/dev/null | grep -q "^Principal:" || kadmin.local -q "addprinc -randkey $princ" >/dev/null 2>&1
done
mkdir -p "$KRB_DIR" "$OUT"
rm -f "$KRB_DIR/postgres.keytab" "$OUT/gpkrb.keytab" "$OUT/gpghost.keytab"
kadmin.local -q "ktadd -k $KRB_DIR/postgres.keytab postgres/localhost" >/dev/null
kadmin.local -q "ktadd -k $OUT/gpkrb.keytab gpkrb" >/dev/null
# A keytab for gpghost, a principal the KDC does not know (its key made from a password, never registered).
kadmin.local -q "getprinc gpghost" 2>/dev/null | grep -q "^Principal:" && kadmin.local -q "delprinc -force gpghost" >/dev/null
printf 'addent -password -p gpghost@%s -k 1 -e aes256-cts-hmac-sha1-96\nghostpw\nwkt %s\nquit\n' "$REALM" "$OUT/gpghost.keytab" \
    | ktutil >/dev/null
chown -R postgres:postgres "$KRB_DIR" && chmod 600 "$KRB_DIR/postgres.keytab"

# What the driver reads: krb5.conf and the JAAS login configuration (entry JDBC_DRIVER_01 is the driver's default).
cat > "$OUT/krb5.conf" <<EOF
[libdefaults]
    default_realm = $REALM
    dns_lookup_realm = false
    dns_lookup_kdc = false
    udp_preference_limit = 1
[realms]
    $REALM = {
        kdc = 127.0.0.1:$KDC_PORT
    }
[domain_realm]
    localhost = $REALM
EOF
cat > "$OUT/JDBCDriverLogin.conf" <<EOF
JDBC_DRIVER_01 {
    com.sun.security.auth.module.Krb5LoginModule required
    useKeyTab=true keyTab="$OUT/gpkrb.keytab" principal="gpkrb@$REALM"
    storeKey=true doNotPrompt=true refreshKrb5Config=true;
};
GPGHOST {
    com.sun.security.auth.module.Krb5LoginModule required
    useKeyTab=true keyTab="$OUT/gpghost.keytab" principal="gpghost@$REALM"
    storeKey=true doNotPrompt=true refreshKrb5Config=true;
};
EOF

# PostgreSQL: its keytab, the role gpkrb (version() answering as Greenplum, as for gpmd5) and a gss line in pg_hba.
su postgres -c "psql -q -c \"ALTER SYSTEM SET krb_server_keyfile = '$KRB_DIR/postgres.keytab'\"" >/dev/null
HBA=/etc/postgresql/$PG_VERSION/main/pg_hba.conf
grep -q "gpkrb" "$HBA" || sed -i '1i host all gpkrb 127.0.0.1/32 gss include_realm=0' "$HBA"
su postgres -c "psql -v ON_ERROR_STOP=1 -q -d tjaddress" <<'SQL'
SET client_min_messages = warning;
DO $$ BEGIN
    IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'gpkrb') THEN CREATE ROLE gpkrb LOGIN; END IF;
END $$;
CREATE SCHEMA IF NOT EXISTS gpstandin;
CREATE OR REPLACE FUNCTION gpstandin.version() RETURNS text LANGUAGE sql AS
    $$ SELECT regexp_replace(pg_catalog.version(), '^PostgreSQL (\S+)', 'PostgreSQL \1 (Greenplum Database \1 build postgresql)') $$;
GRANT USAGE ON SCHEMA gpstandin TO gpkrb;
ALTER ROLE gpkrb SET search_path = gpstandin, pg_catalog, public;
SQL
pg_ctlcluster "$PG_VERSION" main reload
