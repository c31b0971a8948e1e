package unnamed;

public abstract class LabeledValue implements ParcelableItem {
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
