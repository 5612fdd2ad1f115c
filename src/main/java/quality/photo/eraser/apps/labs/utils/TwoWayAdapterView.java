package quality.photo.eraser.apps.labs.utils;

/** The view that hands an item tap to an AdapterItemClickListener. */
public interface TwoWayAdapterView {
}
