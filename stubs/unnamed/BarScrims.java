// Stand-in for androidx activity's default bar scrims: the light and dark navigation bar colours.
package unnamed;

/** Default scrim colours for the navigation bar. */
public final class BarScrims {

    public static final int LIGHT = 0xE6FFFFFF;

    public static final int DARK = 0x801B1B1B;

    private BarScrims() {
    }
}
