/*
 * Android's mobile network subtypes.
 */
package unnamed;

public enum MobileSubtype {
    UNKNOWN_MOBILE_SUBTYPE,
    GPRS,
    EDGE,
    UMTS,
    LTE,
    NR
}
