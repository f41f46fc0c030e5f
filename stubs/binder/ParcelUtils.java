// Stand-in for Play services' parcel helpers under their other name: cast.media.ParcelUtils.
package binder;

public class ParcelUtils extends cast.media.ParcelUtils {
}
