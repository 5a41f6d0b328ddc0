/*
 * Writes out what it has buffered.
 */
package unnamed;

public interface Flusher {
    void flush();
}
