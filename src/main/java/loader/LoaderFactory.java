/*
 * Builds a DataLoader given access to a LoaderRegistry.
 */
package loader;

public interface LoaderFactory {
    DataLoader<?, ?> buildLoader(LoaderRegistry registry);
}
