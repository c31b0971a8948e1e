package unnamed;

/** An item that can be written to a Parcel. */
public interface ParcelableItem extends android.os.Parcelable {
}
