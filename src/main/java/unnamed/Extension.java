/*
 * An extension that transforms a value in a context.
 */
package unnamed;

public interface Extension {
    void transform(Object value, Object context);
}
