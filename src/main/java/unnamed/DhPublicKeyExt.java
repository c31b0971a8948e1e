/*
 * Combines DHKey and DHPublicKey into one type, redeclaring getY as its BigInteger value.
 */
package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHKey;
import javax.crypto.interfaces.DHPublicKey;

public interface DhPublicKeyExt extends DHKey, DHPublicKey {
    @Override
    BigInteger getY();
}
