/*
 * Holds a single public compile-time boolean constant, set to true.
 */
package quality.photo.eraser.apps.labs;

public final class BuildFlags {
    public static final boolean enabled = true;
}
