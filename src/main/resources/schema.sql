-- Tables the address library reads and writes (PostgreSQL stands in for Greenplum).

-- Police units: city bureau (sj) > branch (fj) > station (pcs) > police district (jwq); SHAPE is GeoJSON.
CREATE TABLE IF NOT EXISTS t_ga_kt_pgis_tjga_xqxx (
    zhbdwdm  VARCHAR(64) PRIMARY KEY,
    zhbdwmc  VARCHAR(200),
    police_x NUMERIC(18, 12),
    police_y NUMERIC(18, 12),
    shape    TEXT,
    ssdwdm   VARCHAR(64),
    xqlx     VARCHAR(16)
);

-- Sensitive sites.
CREATE TABLE IF NOT EXISTS t_sensitive_sites (
    id   SERIAL PRIMARY KEY,
    name VARCHAR(200),
    lng  DOUBLE PRECISION,
    lat  DOUBLE PRECISION
);

-- New standard addresses found by the geo-location mapper.
CREATE TABLE IF NOT EXISTS t_address_increment (
    address     VARCHAR(500),
    suffix      VARCHAR(200),
    query_count INTEGER,
    table_name  VARCHAR(200),
    insert_time DATE
);
