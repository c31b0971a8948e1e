package unnamed;

/** Something that carries an OAuth provider configuration. */
public interface AuthConfigSource {

    AuthConfigData config();
}
