/*
 * Declares an empty class with no fields or methods.
 */
package M9;

public class Plugin {
}
