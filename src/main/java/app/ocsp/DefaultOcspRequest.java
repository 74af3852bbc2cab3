/*
 * Concrete OCSP client that uses the base-class defaults unchanged.
 */
package app.ocsp;

public class DefaultOcspRequest extends OcspClientBase {}
