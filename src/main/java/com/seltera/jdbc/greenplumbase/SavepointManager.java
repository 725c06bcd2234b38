package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;

/**
 * The savepoints of a connection's transaction, oldest first. Unnamed savepoints get a numeric id and a
 * server name made from it; named ones use their name on the server.
 */
public class SavepointManager {
    private static String footprint = "$Revision: #1 $";
    private final ErrorFactory errors;
    private final BaseConnection connection;
    private final ArrayList active = new ArrayList();
    private int nextId = 1;

    final class Entry implements Savepoint {
        final int id;
        final String name;

        Entry(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getSavepointId() throws SQLException {
            if (name != null) throw errors.createWithParams(6003, new String[] { "Savepoint.getSavepointId on a named savepoint" });
            return id;
        }

        public String getSavepointName() throws SQLException {
            if (name == null) throw errors.createWithParams(6003, new String[] { "Savepoint.getSavepointName on an unnamed savepoint" });
            return name;
        }

        String serverName() {
            return name != null ? name : "JDBC_SAVEPOINT_" + id;
        }

        SavepointManager owner() {
            return SavepointManager.this;
        }
    }

    public SavepointManager(ErrorFactory errors, BaseConnection connection) {
        this.errors = errors;
        this.connection = connection;
    }

    /** A new savepoint, named (name given) or unnamed (null); a savepoint of the same name is replaced. */
    public Savepoint create(String name) {
        if (name != null) {
            Savepoint old = find(name);
            if (old != null) active.remove(old);
        }
        Entry e = new Entry(nextId++, name);
        active.add(e);
        return e;
    }

    public Savepoint find(String name) {
        for (int i = 0; i < active.size(); i++) {
            Entry e = (Entry) active.get(i);
            if (e.name != null && e.name.equals(name)) return e;
        }
        return null;
    }

    public String getServerName(Savepoint savepoint) {
        return ((Entry) savepoint).serverName();
    }

    /** Forgets a savepoint; with later, also every savepoint set after it (the server drops them too). */
    public void remove(Savepoint savepoint, boolean later) {
        int i = active.indexOf(savepoint);
        if (i < 0) return;
        if (later) {
            while (active.size() > i) active.remove(active.size() - 1);
        } else {
            active.remove(i);
        }
    }

    /** Commit and rollback end the transaction: no savepoint of it stays valid. */
    public void invalidateAll() {
        active.clear();
    }

    /** Whether the savepoint was made here; restricted also requires it to be still active. */
    public boolean isValid(Savepoint savepoint, boolean restricted) {
        if (!(savepoint instanceof Entry) || ((Entry) savepoint).owner() != this) return false;
        return !restricted || active.contains(savepoint);
    }
}
