/*
 * Callers iterate names with forEachOption, then read each value with retrieve.
 */
package cameraimpl;

import java.util.function.Consumer;

/** Read side of a set of named options. */
public interface ConfigView {
    void forEachOption(Consumer<String> action);

    Object retrieve(String option);
}
