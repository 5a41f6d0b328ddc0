/*
 * A subscription that a scope's entry is dispatched for; the dispatch reads nothing from it.
 */
package unnamed;

public final class Subscription {}
