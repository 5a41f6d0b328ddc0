/*
 * The downstream flow that a collector sends its values to.
 */
package unnamed;

public interface Flow extends FlowOperator {}
