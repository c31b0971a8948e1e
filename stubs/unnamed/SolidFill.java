// Stand-in for Compose's SolidColor brush, under the name ScreenContentRenderer uses.
package unnamed;

public final class SolidFill extends SolidColor {
    public SolidFill(long color) {
        super(color);
    }
}
