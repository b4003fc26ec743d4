/*
 * Declares an empty class with no fields or methods.
 */
package T;

public class a_2 {
}
