/*
 * Exposes the editable option set that a builder writes into.
 */
package camera;

import cameraimpl.EditableConfig;

public interface OptionsBuilder {
    EditableConfig getMutableOptions();
}
