/*
 * Declares an empty class with no fields or methods.
 */
package n1;

public class g {
}
