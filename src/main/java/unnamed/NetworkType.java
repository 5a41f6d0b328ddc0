/*
 * Android's connection types.
 */
package unnamed;

public enum NetworkType {
    MOBILE,
    WIFI,
    ETHERNET,
    BLUETOOTH
}
