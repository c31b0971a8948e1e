package unnamed;

/** The player's repeat and shuffle mode. */
public enum PlaybackMode {
    OFF,
    REPEAT_ONE,
    REPEAT_ALL,
    SHUFFLE
}
