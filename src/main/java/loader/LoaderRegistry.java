/*
 * Maps exact (model, data) class pairs to loaders, and the List key gives equality by pair.
 */
package loader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The loaders by (model class, data class). */
public class LoaderRegistry {
    public final Map<List<Class<?>>, DataLoader<?, ?>> loaders = new HashMap<>();

    public <M, D> void register(Class<M> model, Class<D> data, DataLoader<M, D> loader) {
        // A second registration for the same pair replaces the first.
        loaders.put(List.of(model, data), loader);
    }

    @SuppressWarnings("unchecked")
    public <M, D> DataLoader<M, D> build(Class<M> model, Class<D> data) {
        // Returns null for an unregistered pair, with no superclass lookup.
        return (DataLoader<M, D>) loaders.get(List.of(model, data));
    }
}
