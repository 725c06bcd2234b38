/*
 * Builds SQL text for catalog metadata requests (tables, columns, functions, privileges, keys,
 * indexes) by querying the pg_catalog system tables. Each builder takes the connection's
 * StringBuilder from conn.getSqlBuffer() and appends a fixed SELECT. It then appends one filter
 * per non-null caller pattern through appendValueCondition, which chooses LIKE or = and quotes the
 * value according to conn.standardConformingStrings. conn.maxIndexKeys sets the upper bound of
 * every generate_series used to walk key and argument arrays. Builders read their patterns from
 * the ParameterSet before releasing it and the ColumnIndexes, so both must not be used again once
 * a builder returns.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.greenplumutil.StringChars;
import com.seltera.jdbc.greenplumbase.ColumnIndexes;
import com.seltera.jdbc.greenplumbase.ParameterSet;

public class MetadataQueries
{
    /**
     * Appends all text.length() characters of text, reading them from the array and starting
     * offset that StringChars reports for the string.
     */
    private static void appendChars(StringBuilder sqlBuffer, String text)
    {
        sqlBuffer.append(StringChars.chars(text), StringChars.offset(text), text.length());
    }

    /**
     * Appends " LIKE " or " = " and then value as a quoted SQL literal, so callers only append the
     * column expression first. With acceptsLikePattern true, "my_tab" yields " LIKE 'my_tab'";
     * with it false, the same input yields " = 'my_tab'", where '_' is compared literally. An
     * empty value has no wildcards and yields " = ''" in standard mode.
     */
    private static void appendValueCondition(
        StringBuilder sqlBuffer, String value, boolean standardConformingStrings, boolean acceptsLikePattern)
    {
        int length   = value.length();
        char[] chars = StringChars.chars(value);

        int offset   = StringChars.offset(value);
        // LIKE is used only when the caller allows patterns and the value actually holds a
        // wildcard; a plain name gets an exact = comparison.
        boolean useLikePattern =
            acceptsLikePattern &&
            (value.indexOf('_') != -1 ||
             value.indexOf('%') != -1);

        if (useLikePattern)
            sqlBuffer.append(" LIKE ");
        else
            sqlBuffer.append(" = ");

        // With standard_conforming_strings on, backslashes in an ordinary literal are plain
        // characters, so only single quotes need doubling: O'Brien becomes 'O''Brien'.
        if (standardConformingStrings)
        {
            sqlBuffer.append('\'');

            // end is fixed from the starting offset, and offset then serves as the read cursor
            // over the shared char array.
            int end = offset + length;
            while (offset < end)
            {
                char ch = chars[offset++];
                // Double embedded quotes so the value cannot end the literal.
                if (ch == '\'')
                    sqlBuffer.append('\'');
                sqlBuffer.append(ch);
            }

            sqlBuffer.append('\'');
        }
        else
        {
            // The E prefix makes backslash an escape character whatever the server setting, so
            // both backslashes and quotes are doubled: a\b'c becomes E'a\\b''c'.
            sqlBuffer.append('E');
            sqlBuffer.append('\'');

            int end = offset + length;
            while (offset < end)
            {
                char ch = chars[offset++];
                // Appending ch once here and once below doubles it; every other character is
                // written a single time.
                if (ch == '\\' || ch == '\'')
                    sqlBuffer.append(ch);
                sqlBuffer.append(ch);
            }

            sqlBuffer.append('\'');
        }
    }

    /**
     * Lists tables and views the current user can reach, with type and comment, filtered by the
     * schema pattern, table pattern and type list taken from the ParameterSet.
     */
    static String getTables(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        // Treat pg_catalog objects as a separate "system table" object type.
        //
        appendChars(sql, "SELECT null as cat,n.nspname as schema,c.relname as name,");
        // The pg_catalog test comes first, so catalog tables and views both report 'S'. Any other
        // relkind falls through this ELSE-less CASE and gets a NULL type.
        appendChars(sql, "(CASE");
        appendChars(sql, " when(n.nspname='pg_catalog') then 'S'");
        appendChars(sql, " when(c.relkind='r') then 'T'");
        appendChars(sql, " when(c.relkind='v') then 'V'");
        appendChars(sql, "END) as type,");
        // The LEFT JOIN keeps relations that have no comment; objsubid=0 selects the comment on
        // the relation itself rather than on one of its columns.
        appendChars(sql, "d.description FROM pg_namespace n, ");
        appendChars(sql, "pg_class c LEFT JOIN pg_description d ");
        appendChars(sql, "ON (c.oid=d.objoid AND d.objsubid=0) ");
        appendChars(sql, "WHERE n.oid=c.relnamespace AND");
        // A relation is listed if the user holds any one of these seven table privileges and also
        // has USAGE on its schema.
        appendChars(sql, "(has_table_privilege(c.oid, 'SELECT') OR ");
        appendChars(sql, "has_table_privilege(c.oid,'INSERT') OR ");
        appendChars(sql, "has_table_privilege(c.oid,'UPDATE') OR ");
        appendChars(sql, "has_table_privilege(c.oid,'DELETE') OR ");
        appendChars(sql, "has_table_privilege(c.oid,'RULE') OR ");
        appendChars(sql, "has_table_privilege(c.oid,'REFERENCES') OR ");
        appendChars(sql, "has_table_privilege(c.oid,'TRIGGER')) AND ");
        appendChars(sql, "has_schema_privilege(n.oid, 'USAGE'::text)");

        // Slots 2, 3 and 4 hold the schema pattern, table pattern and table-type array; they are
        // read before params.release() below.
        String schemaPattern   = (String)   params.get(2);
        String tablePattern    = (String)   params.get(3);
        String[] tableTypes    = (String[]) params.get(4);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, true);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, true);
        }

        // With no type list, only ordinary tables (r) and views (v) are returned.
        if (tableTypes == null)
            sql.append(" AND c.relkind IN ('r','v')");
        else
        {
            // begun records whether " AND (" has been written. The first recognised term opens the
            // group and each later term is joined with OR. For {"TABLE","VIEW"} the result is "
            // AND (c.relkind='r' OR c.relkind='v')". An empty array never sets begun, so no
            // relkind filter is added at all.
            boolean begun = false;
            for (int i = 0; i < tableTypes.length; ++i)
            {
                // "SYSTEM" and "SYSTEM TABLE" both select ordinary tables in pg_catalog. "TABLE"
                // matches those same tables too, but the CASE above reports them as 'S'.
                if (tableTypes[i].equals("SYSTEM") ||
                    tableTypes[i].equals("SYSTEM TABLE"))
                {
                    if (begun)
                        sql.append(" OR ");
                    else
                    {
                        sql.append(" AND (");
                        begun = true;
                    }
                    sql.append("(n.nspname='pg_catalog' AND c.relkind='r')");
                }
                else if (tableTypes[i].equals("TABLE"))
                {
                    if (begun)
                        sql.append(" OR ");
                    else
                    {
                        sql.append(" AND (");
                        begun = true;
                    }
                    sql.append("c.relkind='r'");
                }
                else if (tableTypes[i].equals("VIEW"))
                {
                    if (begun)
                        sql.append(" OR ");
                    else
                    {
                        sql.append(" AND (");
                        begun = true;
                    }
                    sql.append("c.relkind='v'");
                }
                else
                {
                    // An unrecognised type name contributes 0=1, which matches nothing. A list
                    // made only of unknown names therefore returns no rows, while a mixed list
                    // simply ignores the unknown names.
                    if (begun)
                        sql.append(" OR ");
                    else
                    {
                        sql.append(" AND (");
                        begun = true;
                    }
                    sql.append("0=1");
                }
            }

            // The group is closed only when it was opened, so the parentheses stay balanced.
            if (begun)
                sql.append(')');
        }

        // Sorts by type, then catalog, schema and name, using the select-list positions.
        appendChars(sql, " ORDER BY 4, 1, 2, 3");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Lists the columns of tables and views with their type OID, length, typmod, comment, default
     * expression, position and nullability, filtered by schema, table and column patterns.
     */
    static String getColumns(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as cat,n.nspname as schema,c.relname as name,a.attname as colname,");
        appendChars(sql, "a.atttypid as datatype,a.attlen as datatypesize,a.atttypmod as digits,");
        appendChars(sql, "d.description,f.adsrc as default,");
        // The nullable flag is 0 for NOT NULL columns and 1 otherwise.
        appendChars(sql, "a.attnum as ordinal, (CASE WHEN a.attnotnull THEN 0 ELSE 1 END) as nullable");

        appendChars(sql, " FROM pg_catalog.pg_type q,pg_catalog.pg_namespace n,pg_catalog.pg_class c,pg_catalog.pg_attribute a");
        // Both LEFT JOINs match on table and column number, so columns with no comment or no
        // default still appear, with NULL in those fields.
        appendChars(sql, " LEFT JOIN pg_catalog.pg_description d ON (a.attrelid=d.objoid AND a.attnum=d.objsubid)");
        appendChars(sql, " LEFT JOIN pg_catalog.pg_attrdef f ON (a.attrelid=f.adrelid AND a.attnum=f.adnum)");

        // attnum>0 leaves out system columns, which have negative numbers. The join to pg_type
        // drops any column whose type OID has no pg_type row.
        appendChars(sql, " WHERE a.attnum>0 AND c.oid=a.attrelid AND n.oid=c.relnamespace AND a.atttypid=q.oid AND");
        appendChars(sql, " c.relkind in ('r','v') AND has_schema_privilege(n.oid, 'USAGE')");

        String schemaPattern   = (String) params.get(2);
        String tablePattern    = (String) params.get(3);
        String columnPattern   = (String) params.get(4);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, true);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, true);
        }

        if (columnPattern != null)
        {
            appendChars(sql, " AND a.attname ");
            appendValueCondition(sql, columnPattern, conn.standardConformingStrings, true);
        }

        // Sorts by catalog, schema and table, then by the ordinal (select position 10), so columns
        // come back in table order.
        appendChars(sql, " ORDER BY 1, 2, 3, 10");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Lists functions from pg_proc with schema, name, comment and return type OID, filtered by
     * schema and function-name patterns.
     */
    static String getProcedures(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as cat,nspname as schema,proname as name,");
        appendChars(sql, "d.description as remarks,prorettype as type ");

        appendChars(sql, "FROM pg_catalog.pg_namespace n,pg_catalog.pg_proc p ");
        // objsubid=0 takes the comment on the function itself; the LEFT JOIN keeps functions that
        // have none.
        appendChars(sql, "left join pg_catalog.pg_description d on (p.oid=d.objoid and d.objsubid=0) ");

        appendChars(sql, "WHERE p.pronamespace=n.oid");

        String schemaPattern   = (String) params.get(2);
        String procedurePattern= (String) params.get(3);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, true);
        }

        if (procedurePattern != null)
        {
            appendChars(sql, " AND p.proname ");
            appendValueCondition(sql, procedurePattern, conn.standardConformingStrings, true);
        }

        appendChars(sql, " ORDER BY 1, 2, 3");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Produces one row per function for each position s.n from 0 up to conn.maxIndexKeys. Position
     * 0 describes the return value and positions 1 and above describe arguments, so positions
     * beyond maxIndexKeys are never listed. Unlike the other builders it takes plain strings and
     * releases nothing; getProcedureColumns does the releasing.
     */
    static String buildProcedureColumnsQuery(
        GreenplumImplConnection conn, String schemaPattern, String procedurePattern, String columnPattern)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as cat,n.nspname as schema,p.proname as name,");
        appendChars(sql, "(CASE"                                                                                     );
        // The return row and any unnamed argument get an empty name instead of NULL.
        appendChars(sql, " WHEN s.n=0 THEN ''::text"                                                                 );
        appendChars(sql, " WHEN p.proargnames[s.n] IS NULL THEN ''::text"                                            );
        appendChars(sql, " ELSE p.proargnames[s.n]"                                                                  );
        appendChars(sql, " END) as colname,");
        appendChars(sql, "(CASE"                                                                                     );
        appendChars(sql, " WHEN s.n=0 THEN 5"                                                                        );// return value
        appendChars(sql, " WHEN p.proargmodes is null THEN 1"                                                        );// col_input
        appendChars(sql, " ELSE CASE p.proargmodes[s.n]"                                                             );
        appendChars(sql, " WHEN 'i' THEN 1"                                                                          );// col_input
        appendChars(sql, " WHEN 'o' THEN 4"                                                                          );// col_output
        appendChars(sql, " WHEN 'b' THEN 2"                                                                          );// col_inputoutput
        appendChars(sql, " ELSE 0"                                                                                   );// col_unknown
        appendChars(sql, " END"                                                                                      );
        appendChars(sql, " END)::int2 as coltype,");
        appendChars(sql, "(case"                                                                                     );
        appendChars(sql, " when s.n=0 then p.prorettype"                                                             );
        // When proargmodes is null, the arguments are inputs only and their types come from
        // proargtypes, which is indexed from 0, hence s.n-1. proallargtypes is indexed from 1, so
        // it takes s.n directly. For f(a int, b text) with no modes, position 1 reads
        // proargtypes[0], the int.
        appendChars(sql, " when p.proargmodes is null then p.proargtypes[s.n-1]"                                     );
        appendChars(sql, " else p.proallargtypes[s.n]"                                                               );
        appendChars(sql, " end) as datatype,");
        appendChars(sql, "s.n as position, p.oid");

        appendChars(sql, " FROM pg_catalog.pg_type q,pg_catalog.pg_proc p,pg_catalog.pg_namespace n,");

        appendChars(sql, "(select * from generate_series(0,"         );
        sql.append(conn.maxIndexKeys);
        appendChars(sql, ",1))s(n)");

        // Joining pg_type on the same CASE expression requires the computed type OID to exist.
        // Rows where the array lookup yields NULL are dropped here.
        appendChars(sql, "WHERE q.oid=(CASE"                                                                          );
        appendChars(sql, " WHEN s.n=0 THEN p.prorettype"                                                              );
        appendChars(sql, " WHEN p.proargmodes is null THEN p.proargtypes[s.n-1]"                                      );
        appendChars(sql, " ELSE p.proallargtypes[s.n]"                                                                );
        appendChars(sql, " END)"                                                                                      );
        appendChars(sql, " AND n.oid=p.pronamespace"                                                                  );
        appendChars(sql, " AND has_schema_privilege(n.oid,'USAGE')"                                                   );
        // Keeps only positions up to the argument count: pronargs when there are no modes,
        // otherwise the length of proargmodes. For two arguments, positions 0, 1 and 2 survive.
        appendChars(sql, " AND (CASE"                                                                                 );
        appendChars(sql, " WHEN p.proargmodes is null THEN p.pronargs"                                                );
        appendChars(sql, " ELSE array_upper(p.proargmodes,1)"                                                         );
        appendChars(sql, " END)>=s.n"                                                                                 );


        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, true);
        }

        if (procedurePattern != null)
        {
            appendChars(sql, " AND p.proname ");
            appendValueCondition(sql, procedurePattern, conn.standardConformingStrings, true);
        }

        // The column filter repeats the name CASE from the select list, so the return row is
        // tested against an empty name. For example, a pattern of '%' still matches it.
        if (columnPattern != null)
        {
            appendChars(sql, " AND (CASE"                                                                                         );
            appendChars(sql, " WHEN s.n=0 THEN ''::text"                                                                          );
            appendChars(sql, " WHEN p.proargnames[s.n] IS NULL THEN ''::text"                                                     );
            appendChars(sql, " ELSE p.proargnames[s.n]"                                                                           );
            appendChars(sql, " END) "                                                                                             );
            appendValueCondition(sql, columnPattern, conn.standardConformingStrings, true);
        }

        // Orders by catalog, schema and name, then by function OID (column 8) and position (column
        // 7), so overloaded functions stay grouped with their arguments in order.
        appendChars(sql, " order by 1,2,3,8,7");

        return sql.toString();
    }

    static String getProcedureColumns(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        // Slots 2 to 4 hold the schema, function and column patterns. They are taken out before
        // the query is built because the ParameterSet is released right after.
        String schemaPattern   = (String) params.get(2);
        String procedurePattern= (String) params.get(3);
        String columnPattern   = (String) params.get(4);

        String sql = buildProcedureColumnsQuery(conn, schemaPattern, procedurePattern, columnPattern);

        params.release();
        indexes.release();

        return sql;
    }

    /**
     * Lists per-column privileges as grantor, grantee, privilege type and a grantable flag. Each
     * column is cross-joined with every user, every user-group pairing and seven privilege names,
     * and the WHERE clause keeps the combinations that the table ACL or ownership supports.
     */
    static String getColumnPrivileges(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT DISTINCT null,n.nspname,c.relname,a.attname,");
        // When grantor and grantee are the same user, the grantor is reported as '_SYSTEM'.
        appendChars(sql, "CASE WHEN u.usename=o.usename THEN '_SYSTEM'::text ELSE u.usename END,");
        appendChars(sql, "o.usename,p.type,");
        // The grant is reported grantable when the ACL holds the same item with its grant option
        // set (the TRUE argument to makeaclitem).
        appendChars(sql, "CASE WHEN aclcontains(c.relacl,makeaclitem(o.usesysid,u.usesysid,p.type,TRUE))THEN'YES'::text ELSE'NO'::text END");
        appendChars(sql, " FROM pg_catalog.pg_class c,pg_catalog.pg_namespace n,pg_catalog.pg_user u,");
        // o yields one row per user and group membership, or a single row with a NULL group for a
        // user in no group. DISTINCT above removes the duplicate result rows this creates for
        // users in several groups.
        appendChars(sql, "(SELECT z.usename,z.usesysid,x.grosysid FROM pg_catalog.pg_user z");
        appendChars(sql, " LEFT JOIN pg_catalog.pg_group x ON z.usesysid=ANY(x.grolist)) o,");
        appendChars(sql, "(VALUES ('SELECT'),('DELETE'),('INSERT'),('UPDATE'),('REFERENCES'),('RULE'),('TRIGGER'))p(type),");
        appendChars(sql, "pg_catalog.pg_attribute a");

        // attnum>0 and NOT attisdropped restrict rows to live user columns. The alternatives that
        // follow cover the owner, grants to PUBLIC (grantee 0), grants to the user and grants to
        // one of the user's groups.
        appendChars(sql, " WHERE a.attnum>0 and NOT a.attisdropped and a.attrelid = c.oid and c.relnamespace=n.oid and (c.relkind in('r','v')");
        appendChars(sql, " and (c.relowner=o.usesysid and u.usesysid=c.relowner)");
        appendChars(sql, " or (aclcontains(c.relacl,makeaclitem(0,u.usesysid,p.type,FALSE))");
        appendChars(sql, " or aclcontains(c.relacl,makeaclitem(o.usesysid,u.usesysid,p.type,FALSE))");
        appendChars(sql, " or aclcontains(c.relacl,makeaclitem(o.grosysid,u.usesysid,p.type,FALSE))))");


        String schemaPattern   = (String) params.get(2);
        String tablePattern    = (String) params.get(3);
        String columnPattern   = (String) params.get(4);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            // Schema and table names here are always compared with =, even when they contain '_'
            // or '%'. The column name below may still use LIKE.
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        if (columnPattern != null)
        {
            appendChars(sql, " AND a.attname ");
            appendValueCondition(sql, columnPattern, conn.standardConformingStrings, true);
        }

        // Sorts by column name (position 4) and then by privilege type (position 7).
        appendChars(sql, " order by 4,7");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Lists table-level privileges using the same grantor, grantee, privilege and grantable logic
     * as getColumnPrivileges, but without joining pg_attribute. Schema and table names accept LIKE
     * patterns.
     */
    static String getTablePrivileges(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as Cat,n.nspname as Schema,c.relname as Name,");
        appendChars(sql, "CASE WHEN u.usename=o.usename THEN'_SYSTEM'::text ELSE u.usename END as GRANTOR,"          );
        appendChars(sql, "o.usename as GRANTEE,p.type as Privi,"                                                      );
        appendChars(sql, "CASE WHEN aclcontains(c.relacl,makeaclitem(o.usesysid,u.usesysid,p.type,TRUE))"             );
        appendChars(sql, "THEN'YES'::text ELSE'NO'::text END as Grantable"                                            );
        appendChars(sql, " FROM pg_catalog.pg_class c,pg_catalog.pg_namespace n,pg_catalog.pg_user u,"                );
        appendChars(sql, "(SELECT z.usename,z.usesysid,x.grosysid FROM pg_catalog.pg_user z"                           );
        appendChars(sql, " LEFT JOIN pg_catalog.pg_group x ON z.usesysid=ANY(x.grolist))o,"                           );
        appendChars(sql, "(VALUES ('SELECT'),('DELETE'),('INSERT'),('UPDATE'),('REFERENCES'),('RULE'),('TRIGGER'))p(type)");
        appendChars(sql, "WHERE c.relnamespace=n.oid AND"                                                             );
        appendChars(sql, "(c.relkind in('r','v')AND(c.relowner=o.usesysid AND u.usesysid=c.relowner) OR "              );
        appendChars(sql, "(aclcontains(c.relacl,makeaclitem(0,u.usesysid,p.type,FALSE))"                              );
        appendChars(sql, "OR aclcontains(c.relacl,makeaclitem(o.usesysid,u.usesysid,p.type,FALSE))"                  );
        appendChars(sql, "OR aclcontains(c.relacl,makeaclitem(o.grosysid,u.usesysid,p.type,FALSE))))"                 );

        String schemaPattern   = (String) params.get(2);
        String tablePattern    = (String) params.get(3);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, true);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, true);
        }

        // Sorts by catalog, schema, table and then privilege type (position 6).
        appendChars(sql, " order by 1,2,3,6");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Lists the columns of each primary-key constraint with their sequence number and the
     * constraint name. Schema and table names are matched exactly.
     */
    static String getPrimaryKeys(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as cat,n.nspname as schema,c.relname as name,a.attname as colnam,");
        appendChars(sql, "s.n as kseq,i.conname as kname");

        appendChars(sql, " FROM pg_catalog.pg_namespace n,pg_catalog.pg_class c,pg_catalog.pg_attribute a,pg_catalog.pg_constraint i,");
        // The series supplies subscripts 1 through maxIndexKeys into conkey. For conkey {3,1},
        // s.n=1 yields column 3 with kseq 1 and s.n=2 yields column 1 with kseq 2. s.n=3 reads
        // NULL, which equals no attnum, so no row is produced.
        appendChars(sql, "(SELECT * FROM generate_series(1,");
        sql.append(conn.maxIndexKeys);
        appendChars(sql, ",1))s(n)");

        appendChars(sql, " WHERE c.oid=i.conrelid AND n.oid=c.relnamespace");
        appendChars(sql, " AND i.contype='p' AND a.attrelid=i.conrelid AND a.attnum=i.conkey[s.n] AND (NOT a.attisdropped)");
        appendChars(sql, " AND has_schema_privilege(n.oid,'USAGE')");


        String schemaPattern   = (String) params.get(2);
        String tablePattern    = (String) params.get(3);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        // Sorts by catalog, schema, table and then column name.
        appendChars(sql, " ORDER BY 1,2,3,4");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Returns the query for the current database name. It takes no ParameterSet, so only the
     * ColumnIndexes is released.
     */
    static String getCurrentDatabase(GreenplumImplConnection conn, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT current_database()");

        indexes.release();

        return sql.toString();
    }

    /**
     * Lists schema names with a NULL second column. !~ is an unanchored regex test, so any name
     * that merely contains pg_toast or pg_temp is left out.
     */
    static String getSchemas(GreenplumImplConnection conn, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT distinct nspname, null FROM pg_namespace WHERE nspname !~ 'pg_toast' AND nspname !~ 'pg_temp'");
        appendChars(sql, "ORDER BY 1, 2");

        indexes.release();

        return sql.toString();
    }

    /**
     * Lists foreign keys that reference the matching tables. n, c and a describe the referenced
     * (primary) side, while fn, fc and fa describe the referencing side. Each key column pair is
     * taken at the same subscript s.n of confkey and conkey.
     */
    static String getExportedKeys(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT distinct null as pkcat,n.nspname as pkschema,c.relname as pkname,a.attname as pkcolname,");
        appendChars(sql, "null as fkcat,fn.nspname as fkschema,fc.relname as fkname,");
        appendChars(sql, "fa.attname as fkcolname,s.n as kseq,");
        // Maps the action letters c, r, n, a and d to the codes 0 to 4 shown; any other letter
        // gives NULL. The same mapping is used for updates and deletes.
        appendChars(sql, "CASE f.confupdtype WHEN 'c' THEN 0 WHEN 'n' THEN 2 WHEN 'd' THEN 4 ");
        appendChars(sql, "WHEN 'r' THEN 1 WHEN 'a' THEN 3 ELSE NULL END AS UPDATE_RULE, CASE f.confdeltype WHEN 'c' THEN 0");
        appendChars(sql, "WHEN 'n' THEN 2 WHEN 'd' THEN 4 WHEN 'r' THEN 1 WHEN 'a' THEN 3 ELSE NULL END AS DELETE_RULE,");
        appendChars(sql, "f.conname as fkkname,pr.conname as pkkname,");
        // Not deferrable gives 7, deferrable and initially deferred gives 5, and deferrable but
        // initially immediate gives 6.
        appendChars(sql, "(CASE");
        appendChars(sql, " WHEN NOT f.condeferrable THEN 7");
        appendChars(sql, " WHEN f.condeferred THEN 5");
        appendChars(sql, " ELSE 6");
        appendChars(sql, " END) as defer");

        appendChars(sql, " FROM pg_catalog.pg_attribute a,pg_catalog.pg_attribute fa,");
        appendChars(sql, "pg_catalog.pg_class c,pg_catalog.pg_class fc,");
        appendChars(sql, "pg_catalog.pg_namespace n,pg_catalog.pg_namespace fn,");
        // The LEFT JOIN finds the referenced table's primary-key constraint to report its name. If
        // the referenced table has none, pkkname is NULL.
        appendChars(sql, "pg_catalog.pg_constraint f left join pg_catalog.pg_constraint pr ");
        appendChars(sql, "on(f.confrelid=pr.conrelid and pr.contype='p'),");

        appendChars(sql, "(SELECT * FROM generate_series(1,");
        sql.append(conn.maxIndexKeys);
        appendChars(sql, ",1))s(n)");

        appendChars(sql, "WHERE fn.oid=fc.relnamespace AND n.oid=c.relnamespace");
        appendChars(sql, " AND c.oid=f.confrelid AND fc.oid=f.conrelid");

        appendChars(sql, " AND a.attrelid=f.confrelid AND fa.attrelid=f.conrelid");
        appendChars(sql, " AND a.attnum=f.confkey[s.n] AND fa.attnum=f.conkey[s.n]");
        // Schema USAGE is checked on the referenced side only. The schema and table filters below
        // also apply to the referenced side and match names exactly.
        appendChars(sql, " AND f.contype='f' AND f.conkey[s.n]<>0 AND has_schema_privilege(n.oid,'USAGE')");

        String schemaPattern   = (String) params.get(2);
        String tablePattern    = (String) params.get(3);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        // Sorts by the referencing side's catalog, schema and table, then by key sequence.
        appendChars(sql, " order by 5,6,7,9");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Builds the same foreign-key rows as getExportedKeys, but filters on the referencing side, so
     * it returns the keys that the given table points out with.
     */
    static String getImportedKeys(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT distinct null as pkcat,n.nspname as pkschema,c.relname as pkname,a.attname as pkcolname,");
        appendChars(sql, "null as fkcat,fn.nspname as fkschema,fc.relname as fkname,");
        appendChars(sql, "fa.attname as fkcolname,s.n as kseq,");
        appendChars(sql, "CASE f.confupdtype WHEN 'c' THEN 0 WHEN 'n' THEN 2 WHEN 'd' THEN 4 ");
        appendChars(sql, "WHEN 'r' THEN 1 WHEN 'a' THEN 3 ELSE NULL END AS UPDATE_RULE, CASE f.confdeltype WHEN 'c' THEN 0");
        appendChars(sql, "WHEN 'n' THEN 2 WHEN 'd' THEN 4 WHEN 'r' THEN 1 WHEN 'a' THEN 3 ELSE NULL END AS DELETE_RULE,");
        appendChars(sql, "f.conname as fkkname,pr.conname as pkkname,");
        appendChars(sql, "(CASE");
        appendChars(sql, " WHEN NOT f.condeferrable THEN 7");
        appendChars(sql, " WHEN f.condeferred THEN 5");
        appendChars(sql, " ELSE 6");
        appendChars(sql, " END) as defer");

        appendChars(sql, " FROM pg_catalog.pg_attribute a,pg_catalog.pg_attribute fa,");
        appendChars(sql, "pg_catalog.pg_class c,pg_catalog.pg_class fc,");
        appendChars(sql, "pg_catalog.pg_namespace n,pg_catalog.pg_namespace fn,");
        appendChars(sql, "pg_catalog.pg_constraint f left join pg_catalog.pg_constraint pr ");
        appendChars(sql, "on(f.confrelid=pr.conrelid and pr.contype='p'),");

        appendChars(sql, "(SELECT * FROM generate_series(1,");
        sql.append(conn.maxIndexKeys);
        appendChars(sql, ",1))s(n)");

        appendChars(sql, "WHERE fn.oid=fc.relnamespace AND n.oid=c.relnamespace");
        appendChars(sql, " AND c.oid=f.confrelid AND fc.oid=f.conrelid");

        appendChars(sql, " AND a.attrelid=f.confrelid AND fa.attrelid=f.conrelid");
        appendChars(sql, " AND a.attnum=f.confkey[s.n] AND fa.attnum=f.conkey[s.n]");
        appendChars(sql, " AND f.contype='f' AND f.conkey[s.n]<>0 AND has_schema_privilege(n.oid,'USAGE')");


        // Slots 5 to 7 hold the referencing-side patterns; slots 2 and 3 are not read by this
        // method.
        String fkCatalogPattern = (String) params.get(5);
        String fkSchemaPattern  = (String) params.get(6);
        String fkTablePattern   = (String) params.get(7);

        if (fkCatalogPattern != null)
        {
            appendChars(sql, " AND fg ");
            appendValueCondition(sql, fkCatalogPattern, conn.standardConformingStrings, false);
        }

        if (fkSchemaPattern != null)
        {
            appendChars(sql, " AND fn.nspname ");
            appendValueCondition(sql, fkSchemaPattern, conn.standardConformingStrings, false);
        }

        if (fkTablePattern != null)
        {
            appendChars(sql, " AND fc.relname ");
            appendValueCondition(sql, fkTablePattern, conn.standardConformingStrings, false);
        }

        // Sorts by the referenced side's catalog, schema and table, then by key sequence.
        appendChars(sql, " order by 1,2,3,9");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Returns constant descriptions of the xmin and oid system columns rather than reading
     * pg_attribute. The xmin branch runs for every matching table, and the oid branch only for
     * matching tables where relhasoids is set.
     */
    static String getVersionColumns(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as scope,'xmin' as name,4::int2 as type,");
        appendChars(sql, "'integer' as typname,10 as size,4 as length,0::int2 as digits,2::int2 as pseudo ");

        appendChars(sql, "FROM pg_catalog.pg_class c,pg_catalog.pg_namespace n WHERE c.relnamespace = n.oid");
        appendChars(sql, " AND has_schema_privilege(n.oid, 'USAGE'::text) ");


        // These patterns come from slots 10 and 11, not from 2 and 3 as in most other builders.
        String schemaPattern   = (String) params.get(10);
        String tablePattern    = (String) params.get(11);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        // Each UNION branch carries its own WHERE clause, so the filters are appended again below.
        // Because every branch selects only constants and UNION removes duplicates, the result
        // holds at most one xmin row and one oid row however many tables match.
        appendChars(sql, " UNION ");

        appendChars(sql, "SELECT null,'oid',4::int2,'oid',10,4,0::int2,2::int2");

        appendChars(sql, " FROM pg_catalog.pg_class c,pg_catalog.pg_namespace n WHERE c.relnamespace = n.oid");
        appendChars(sql, " AND c.relhasoids AND has_schema_privilege(n.oid, 'USAGE'::text)");

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Lists the columns of primary-key indexes with type OID, length and typmod. Schema and table
     * are matched exactly, using the patterns from slots 10 and 11.
     */
    static String getBestRowIdentifier(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as cat, attr.attname, attr.atttypid, attr.attlen,attr.atttypmod");

        appendChars(sql, " FROM pg_catalog.pg_class reltable JOIN pg_catalog.pg_attribute attr");
        appendChars(sql, " ON (reltable.oid = attr.attrelid)");
        appendChars(sql, " JOIN pg_catalog.pg_namespace namespace ON (reltable.relnamespace = namespace.oid)");
        appendChars(sql, "    JOIN (SELECT index.indexrelid, index.indrelid, index.indisprimary,");
        // _pg_expandarray turns indkey into one row per key position, and the join matches the
        // element (keys).x against attnum. Each index key column therefore yields its own row.
        appendChars(sql, "  information_schema._pg_expandarray(index.indkey) AS keys");
        appendChars(sql, " FROM pg_catalog.pg_index index) i");
        appendChars(sql, " ON (attr.attnum = (i.keys).x AND attr.attrelid = i.indrelid)");

        appendChars(sql, " WHERE i.indisprimary  ");

        String schemaPattern   = (String) params.get(10);
        String tablePattern    = (String) params.get(11);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND namespace.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND reltable.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        appendChars(sql, "ORDER BY 1");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Combines the filters of getExportedKeys and getImportedKeys. Slots 2 and 3 restrict the
     * referenced (primary) table, and slots 5 to 7 restrict the referencing table, so the result
     * lists the keys between the two.
     */
    static String getCrossReference(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT distinct null as pkcat,n.nspname as pkschema,c.relname as pkname,a.attname as pkcolname,");
        appendChars(sql, "null as fkcat,fn.nspname as fkschema,fc.relname as fkname,");
        appendChars(sql, "fa.attname as fkcolname,s.n as kseq,");
        appendChars(sql, "CASE f.confupdtype WHEN 'c' THEN 0 WHEN 'n' THEN 2 WHEN 'd' THEN 4 ");
        appendChars(sql, "WHEN 'r' THEN 1 WHEN 'a' THEN 3 ELSE NULL END AS UPDATE_RULE, CASE f.confdeltype WHEN 'c' THEN 0");
        appendChars(sql, "WHEN 'n' THEN 2 WHEN 'd' THEN 4 WHEN 'r' THEN 1 WHEN 'a' THEN 3 ELSE NULL END AS DELETE_RULE,");
        appendChars(sql, "f.conname as fkkname,pr.conname as pkkname,");
        appendChars(sql, "(CASE");
        appendChars(sql, " WHEN NOT f.condeferrable THEN 7");
        appendChars(sql, " WHEN f.condeferred THEN 5");
        appendChars(sql, " ELSE 6");
        appendChars(sql, " END) as defer");

        appendChars(sql, " FROM pg_catalog.pg_attribute a,pg_catalog.pg_attribute fa,");
        appendChars(sql, "pg_catalog.pg_class c,pg_catalog.pg_class fc,");
        appendChars(sql, "pg_catalog.pg_namespace n,pg_catalog.pg_namespace fn,");
        appendChars(sql, "pg_catalog.pg_constraint f left join pg_catalog.pg_constraint pr ");
        appendChars(sql, "on(f.confrelid=pr.conrelid and pr.contype='p'),");

        appendChars(sql, "(SELECT * FROM generate_series(1,");
        sql.append(conn.maxIndexKeys);
        appendChars(sql, ",1))s(n)");

        appendChars(sql, "WHERE fn.oid=fc.relnamespace AND n.oid=c.relnamespace");
        appendChars(sql, " AND c.oid=f.confrelid AND fc.oid=f.conrelid");

        appendChars(sql, " AND a.attrelid=f.confrelid AND fa.attrelid=f.conrelid");
        appendChars(sql, " AND a.attnum=f.confkey[s.n] AND fa.attnum=f.conkey[s.n]");
        appendChars(sql, " AND f.contype='f' AND f.conkey[s.n]<>0 AND has_schema_privilege(n.oid,'USAGE')");

        String schemaPattern    = (String) params.get(2);
        String tablePattern     = (String) params.get(3);
        String fkCatalogPattern = (String) params.get(5);
        String fkSchemaPattern  = (String) params.get(6);
        String fkTablePattern   = (String) params.get(7);

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        if (fkCatalogPattern != null)
        {
            appendChars(sql, " AND fg ");
            appendValueCondition(sql, fkCatalogPattern, conn.standardConformingStrings, false);
        }

        if (fkSchemaPattern != null)
        {
            appendChars(sql, " AND fn.nspname ");
            appendValueCondition(sql, fkSchemaPattern, conn.standardConformingStrings, false);
        }

        if (fkTablePattern != null)
        {
            appendChars(sql, " AND fc.relname ");
            appendValueCondition(sql, fkTablePattern, conn.standardConformingStrings, false);
        }

        // Sorts by the referencing side's catalog, schema and table, then by key sequence.
        appendChars(sql, " order by 5,6,7,9");

        params.release();
        indexes.release();

        return sql.toString();
    }

    /**
     * Lists index and check-constraint columns for the matching tables, then adds one placeholder
     * row per matching table. w is the filtered table list, i merges check constraints and
     * indexes, and s walks each key array position by position.
     */
    static String getIndexInfo(GreenplumImplConnection conn, ParameterSet params, ColumnIndexes indexes)
    {
        StringBuilder sql = conn.getSqlBuffer();

        appendChars(sql, "SELECT null as cat,w.nspname as schem,w.relname as TabName,i.unique as non_unique,");
        appendChars(sql, "w.nspname as iqualifier,i.conname as iname,i.type,s.n as ordinalPos,a.attname as colname,");
        // Sort direction is always reported as 'A' and cardinality as NULL. Pages fall back to the
        // table's relpages when the entry has none, which is always the case for check
        // constraints.
        appendChars(sql, "'A'::char as ascdesc,NULL as cardinalityCol,COALESCE(i.pages,w.relpages) as pagesCol,");
        appendChars(sql, "i.consrc as FilterCondition");

        appendChars(sql, " FROM (SELECT c.oid,c.relpages,null,n.nspname,c.relname FROM pg_catalog.pg_namespace");
        appendChars(sql, " n,pg_catalog.pg_class c WHERE c.relnamespace=n.oid ");

        String schemaPattern   = (String) params.get(2);
        String tablePattern    = (String) params.get(3);

        // The filters are applied inside the w subquery, so only matching tables are joined
        // against constraints and indexes.
        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        appendChars(sql, ")w LEFT JOIN");
        // The check-constraint branch reports type 3, non-unique 1 and its source as the filter
        // condition. Its key numbers are turned into a text array so the column type matches the
        // index branch.
        appendChars(sql, "(SELECT 3 AS type,NULL AS pages,1 AS unique,conrelid,conname,");
        appendChars(sql, "string_to_array(array_to_string(conkey,' '),' ')AS conkey,consrc");
        appendChars(sql, " FROM pg_catalog.pg_constraint WHERE contype='c'");
        // Index type is 1 when clustered, 2 for the hash access method and 3 otherwise. non_unique
        // is 0 for unique indexes, and the index's own relation name stands in for the constraint
        // name.
        appendChars(sql, " UNION SELECT CASE WHEN i.indisclustered THEN 1 WHEN m.amname='hash'");
        appendChars(sql, "THEN 2 ELSE 3 END,c.relpages,CASE WHEN i.indisunique THEN 0 ELSE 1 END,i.indrelid,c.relname,");
        appendChars(sql, "string_to_array(array_to_string(ARRAY[i.indkey],' '),' '),NULL ");
        appendChars(sql, "FROM pg_catalog.pg_index i LEFT JOIN pg_catalog.pg_class c ON c.oid=i.indexrelid,");
        appendChars(sql, "pg_catalog.pg_am m WHERE m.oid=c.relam)i");
        appendChars(sql, " ON(i.conrelid=w.oid),");

        appendChars(sql, "(SELECT * FROM generate_series(1,");
        sql.append(conn.maxIndexKeys);
        appendChars(sql, ",1))s(n),");

        appendChars(sql, "pg_catalog.pg_attribute a WHERE a.attrelid=w.oid");
        // The text array element is cast back to int2 to compare it with attnum. Subscripts past
        // the array's end give NULL and produce no row.
        appendChars(sql, " AND a.attnum=i.conkey[s.n]::int2 ");

        // Also return a placeholder row for every matching table.
        //
        appendChars(sql, "UNION SELECT null,n.nspname,c.relname,0,null,null,0,0,null,");
        appendChars(sql, "null,null,null,null ");
        appendChars(sql, "FROM pg_catalog.pg_namespace n,pg_catalog.pg_class c ");
        // The placeholder branch carries its own WHERE clause, so the same filters are appended
        // again below.
        appendChars(sql, "WHERE c.relnamespace=n.oid ");

        if (schemaPattern != null)
        {
            appendChars(sql, " AND n.nspname ");
            appendValueCondition(sql, schemaPattern, conn.standardConformingStrings, false);
        }

        if (tablePattern != null)
        {
            appendChars(sql, " AND c.relname ");
            appendValueCondition(sql, tablePattern, conn.standardConformingStrings, false);
        }

        // Sorts by non_unique, type, index name and position, so the placeholders (0 and 0) sort
        // ahead of real entries with higher values.
        appendChars(sql, " ORDER BY 4,7,6,8");

        params.release();
        indexes.release();

        return sql.toString();
    }
}
