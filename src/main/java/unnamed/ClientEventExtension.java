/*
 * Marker type that extends Extension without declaring any members of its own.
 */
package unnamed;

public interface ClientEventExtension extends Extension {}
