package unnamed;

import kotlin.Lazy;

/** Holds the lazily made sign-in service. */
public final class AuthResultHolder {

    public Lazy service;
}
