/*
 * Static and unsynchronized, and level starts at 0 until something sets it.
 */
package k4;

// Global logging level: 1 on, 2 off.
public class Logging {
    public static int level;
}
