package unnamed;

/** The captured value of a coroutine body that no longer exists. */
public final class Placeholder {
}
