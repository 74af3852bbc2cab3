/*
 * Declares two families of ObjectIdentifier constants rooted at baseOid and altOid. Each derived
 * constant calls branch on an earlier field, so a root must stay declared above the fields that
 * use it.
 */
package app.version;

import codec.ObjectIdentifier;

public interface VersionIds {

    ObjectIdentifier baseOid = new ObjectIdentifier("1.0.10118");
    ObjectIdentifier baseOid30 = baseOid.branch("3.0");
    ObjectIdentifier baseOid3049 = baseOid30.branch("49");
    ObjectIdentifier baseOid3050 = baseOid30.branch("50");
    ObjectIdentifier baseOid3055 = baseOid30.branch("55");
    ObjectIdentifier altOid = new ObjectIdentifier("1.0.18033.2");
    ObjectIdentifier altOid12 = altOid.branch("1.2");
    ObjectIdentifier altOid24 = altOid.branch("2.4");
}
