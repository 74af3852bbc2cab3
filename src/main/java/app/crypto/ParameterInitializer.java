/*
 * Initializes an AlgorithmParameters object from the encoded bytes of a KeyedValue's value. It
 * first asks for ASN.1 decoding and then tries the provider's default format.
 */
package app.crypto;

import codec.KeyedValue;

import java.io.IOException;
import java.security.AlgorithmParameters;

public abstract class ParameterInitializer {
    public static void initParameters(AlgorithmParameters algorithmParameters, KeyedValue keyedValue) throws IOException {
        try {
            // Any exception here, not only IOException, sends control to the second attempt. If
            // that attempt fails, its IOException reaches the caller.
            algorithmParameters.init(keyedValue.getValue().getEncoded(), "ASN.1");
        } catch (Exception unused) {
            // Retry with the provider's default encoding format
            algorithmParameters.init(keyedValue.getValue().getEncoded());
        }
    }
}
