/*
 * Notified with a FormError when a consent form fails to load.
 */
package consent;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}
