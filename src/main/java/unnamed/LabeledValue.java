/*
 * Abstract Parcelable base that keeps one label, which toString returns; describeContents always
 * reports 0.
 */
package unnamed;

import android.os.Parcelable;

public abstract class LabeledValue implements Parcelable {
	public final String label;

	public LabeledValue(String label) {
		this.label = label;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return label;
	}
}
