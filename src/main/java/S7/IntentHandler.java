/*
 * Callback that receives an Android Intent to act on.
 */
package S7;

public interface IntentHandler {
    void handle(android.content.Intent intent);
}
