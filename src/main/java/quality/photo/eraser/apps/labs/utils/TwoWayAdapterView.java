package quality.photo.eraser.apps.labs.utils;
// SKELETON
public interface TwoWayAdapterView {
}
