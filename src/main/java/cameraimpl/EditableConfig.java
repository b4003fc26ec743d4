/*
 * Marker for option sets that accept writes, such as OptionStore.
 */
package cameraimpl;

public interface EditableConfig {
}
