/*
 * Base of the descriptions of a device's network connection.
 */
package unnamed;

public abstract class ConnectionInfo {}
