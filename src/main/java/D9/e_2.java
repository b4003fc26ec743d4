/*
 * Declares an empty class with no fields or methods.
 */
package D9;

public class e_2 {
}
