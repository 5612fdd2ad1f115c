/*
 * Empty final class with only a public no-argument constructor.
 */
package quality.photo.eraser.apps.labs;

public final class ResourceHolder   {
	public ResourceHolder() {
	}
}
