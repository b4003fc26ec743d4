/*
 * GIVE_UP is one shared RetryAction whose retry flag is false.
 */
package upstream;

public class Loader {
    public static final RetryAction GIVE_UP = new RetryAction(false);
}
