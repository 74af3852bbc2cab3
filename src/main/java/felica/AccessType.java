package felica;

/**
 * How a request reaches the chip: directly through Felica, or through the MFI client.
 * FelicaHandler closes the open session when the next request uses the other type.
 */
public enum AccessType {
    FELICA,
    MFI
}
