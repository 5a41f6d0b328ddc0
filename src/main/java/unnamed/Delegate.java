/*
 * What a wrapper delegates to.
 */
package unnamed;

public interface Delegate {}
