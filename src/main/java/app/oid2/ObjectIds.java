/*
 * Declares ObjectIdentifier constants that all share the dotted prefix 1.3.6.1.4.1.11591. oidRoot
 * and oidBranch2, 3, 12, 13 and 14 sit one arc below that prefix, and the rest are nested further
 * down. As interface fields they are implicitly public, static and final. Each is parsed from its
 * own full string rather than derived from another constant, so changing one leaves the others
 * untouched.
 */
package app.oid2;

import codec.ObjectIdentifier;

public interface ObjectIds {
    ObjectIdentifier oidRoot = new ObjectIdentifier("1.3.6.1.4.1.11591.1");
    ObjectIdentifier oidBranch2 = new ObjectIdentifier("1.3.6.1.4.1.11591.2");
    ObjectIdentifier oidBranch21 = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
    ObjectIdentifier oidBranch211 = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
    ObjectIdentifier oidBranch3 = new ObjectIdentifier("1.3.6.1.4.1.11591.3");
    ObjectIdentifier oidBranch12 = new ObjectIdentifier("1.3.6.1.4.1.11591.12");
    ObjectIdentifier oidBranch122 = new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    ObjectIdentifier oidBranch13 = new ObjectIdentifier("1.3.6.1.4.1.11591.13");
    ObjectIdentifier oidBranch132 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    ObjectIdentifier oidBranch1321 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    ObjectIdentifier oidBranch1322 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    ObjectIdentifier oidBranch1323 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    ObjectIdentifier oidBranch1324 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    /**
     * These four sit at arcs 21 to 24 directly under 13.2, and the next four at arcs 41 to 44.
     * They are therefore siblings of oidBranch1321 to oidBranch1324, not their children.
     */
    ObjectIdentifier oidBranch13221 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    ObjectIdentifier oidBranch13222 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    ObjectIdentifier oidBranch13223 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    ObjectIdentifier oidBranch13224 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    ObjectIdentifier oidBranch13241 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    ObjectIdentifier oidBranch13242 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    ObjectIdentifier oidBranch13243 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    ObjectIdentifier oidBranch13244 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    ObjectIdentifier oidBranch14 = new ObjectIdentifier("1.3.6.1.4.1.11591.14");
    ObjectIdentifier oidBranch141 = new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
}
