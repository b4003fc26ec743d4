/*
 * Feeds key bytes and an input value into a MessageDigest.
 */
package options;

import java.security.MessageDigest;

public interface KeyDigestUpdater {
    void updateDigest(byte[] keyBytes, Object input, MessageDigest digest);
}
