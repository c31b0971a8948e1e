package unnamed;

/** Maps a configuration source to its OAuth settings. */
public final class AuthConfigMapper {

    private AuthConfigMapper() {
    }

    public static AuthConfigData toConfig(final AuthConfigSource source) {
        return source.config();
    }
}
