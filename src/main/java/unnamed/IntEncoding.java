/*
 * How a ProtoField's integer is encoded.
 */
package unnamed;

public enum IntEncoding {
    DEFAULT
}
