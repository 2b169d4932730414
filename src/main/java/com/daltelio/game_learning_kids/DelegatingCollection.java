package com.daltelio.game_learning_kids;

/**
 * Presents either a PairArrayMap or a ScopeCollection behind one set of map-like operations,
 * choosing by the kind field. Kind 0 means the target is a PairArrayMap; any other kind treats it
 * as a ScopeCollection. getDeleteQuery uses the same field to pick one of three SQL statements.
 * The database-taking constructor passes the database on to the base class.
 */
public final class DelegatingCollection extends AutoCloseableSupplier {
    /**
     * Must agree with the target's real type: kind 0 with anything but a PairArrayMap, or a
     * non-zero kind with anything but a ScopeCollection, throws ClassCastException on the first
     * delegated call.
     */
    public final int kind;
    public final Object target;

    @Override
    public void clear2() {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                ((PairArrayMap)delegate).clear();
                break;
            default:
                ((ScopeCollection)delegate).clear();
        }

    }

    @Override
    public String getDeleteQuery() {
        switch(this.kind) {
            case 0:
                // Kind 0 matches both the work spec id and the generation, kind 1 matches only the
                // id, and any other kind deletes from the worktag table by id.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }

    @Override
    public Object get(int index, int offset) {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                // The map stores keys and values interleaved in one array, so entry index times
                // two plus offset 0 gives the key and plus offset 1 gives the value; for example,
                // index 3 with offset 1 reads array[7]. The collection branch ignores offset and
                // returns items[index].
                return ((PairArrayMap)delegate).array[offset + (index << 1)];
            default:
                return ((ScopeCollection)delegate).items[index];
        }
    }

    @Override
    public PairArrayMap getMap() {
        switch(this.kind) {
            case 0:
                return (PairArrayMap)this.target;
            default:
                // Only the map kind has a map view; the collection kind rejects this.
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public int indexOfKey(Object key) {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                return ((PairArrayMap)delegate).indexOfKey(key);
            default:
                // A plain collection has no separate keys and values, so both key lookup and value
                // lookup use the same indexOf search.
                return ((ScopeCollection)delegate).indexOf(key);
        }
    }

    @Override
    public int indexOfValue(Object value) {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                return ((PairArrayMap)delegate).indexOfValue(value);
            default:
                return ((ScopeCollection)delegate).indexOf(value);
        }
    }

    @Override
    public void put2(Object key, Object value) {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                ((PairArrayMap)delegate).put(key, value);
                break;
            default:
                ((ScopeCollection)delegate).add(key);
        }

    }

    @Override
    public void removeAt(int index) {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                ((PairArrayMap)delegate).removeAt(index);
                return;
            default:
                ((ScopeCollection)delegate).removeAt(index);
        }
    }

    @Override
    public Object setValueAt(int index, Object value) {
        switch(this.kind) {
            case 0:
                return ((PairArrayMap)this.target).setValueAt(index, value);
            default:
                // The collection kind has no values to replace, so this throws for any non-zero
                // kind.
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public int size() {
        int mode = this.kind;
        Object delegate = this.target;
        switch(mode) {
            case 0:
                // Reads the delegate's size or count field directly instead of calling a method.
                return ((PairArrayMap)delegate).size;
            default:
                return ((ScopeCollection)delegate).count;
        }
    }

    /**
     * Builds the wrapper without a database; getDeleteQuery still works because it depends only on
     * kind.
     */
    public DelegatingCollection(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public DelegatingCollection(Object target, DatabaseHost database, int kind) {
        super(database);
        this.kind = kind;
        this.target = target;
    }
}
