/*
 * Empty value stored against each cached store in FirestorePlugin.INSTANCES.
 */
package I9;

public class InstanceEntry {
}
