// Stand-in for androidx activity's SystemBarStyle.auto: a bar's scrim colour for light and dark mode.
package unnamed;

/** A system bar style that follows the dark mode. */
public final class BarStyle {

    public final int lightScrim;

    public final int darkScrim;

    public final DarkModeDetector detector;

    public BarStyle(final int lightScrim, final int darkScrim, final DarkModeDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detector = detector;
    }

    public int getScrim(final boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
