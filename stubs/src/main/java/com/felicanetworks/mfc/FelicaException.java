// Stand-in for the FeliCa client library (a phone's secure element, not available here): the library's checked exception.
package com.felicanetworks.mfc;

/**
 * Failure of a chip call, told by an id (the kind of failure) and a type (its detail).
 */
public class FelicaException extends Exception {

    private final int id;
    private final int type;

    public FelicaException(int id, int type) {
        super("FelicaException id=" + id + " type=" + type);
        this.id = id;
        this.type = type;
    }

    public int getID() {
        return id;
    }

    public int getType() {
        return type;
    }
}
