/*
 * Empty class, and CountersInvocation carries an instance.
 */
package n1;

public class DecoderCounters {
}
