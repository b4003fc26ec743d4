/*
 * Passed to payload.forEachOption, it copies every option into the OptionStore held by target.
 */
package core;

import app.data.MultiHolder;
import cameraimpl.ConfigView;
import cameraimpl.OptionStore;
import java.util.function.Consumer;

/** Kind 9 copies each option it is given from payload into the OptionStore of target (a MultiHolder). */
public class ConfigAction implements Consumer<String> {
    public final int kind;
    public final Object target;
    public final ConfigView payload;

    public ConfigAction(int kind, Object target, ConfigView payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The casts throw ClassCastException unless target is a MultiHolder whose value is an
     * OptionStore, and options with the same name are overwritten.
     */
    public void accept(String option) {
        ((OptionStore) ((MultiHolder) target).value).insert(option, payload.retrieve(option));
    }
}
