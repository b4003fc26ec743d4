/*
 * Empty class, and Player keeps an instance as its video format.
 */
package g1;

public class Format {
}
