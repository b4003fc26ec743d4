/*
 * Empty type, and FirestorePlugin matches stores to it by reference.
 */
package I9;

public class AppConfig {
}
