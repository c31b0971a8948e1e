package unnamed;

/** A Diffie-Hellman key. */
public interface DhKeyBase extends javax.crypto.interfaces.DHKey {
}
