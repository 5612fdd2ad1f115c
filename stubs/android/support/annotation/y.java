// Stand-in for a support library annotation (the app's shrunk copy); it marks a parameter and does nothing.
package android.support.annotation;

public @interface y {
}
