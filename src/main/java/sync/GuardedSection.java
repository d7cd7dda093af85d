/*
 * Single-method interface whose applyBatch returns an untyped result.
 */
package sync;

public interface GuardedSection {
    Object applyBatch();
}
