/*
 * Implemented by DelegatingLoader and UriContentLoader, and LoaderRegistry stores such loaders.
 */
package loader;

import com.bumptech.glide.load.data.DataFetcher;

/** Gives the fetcher that loads the data of type D for a model. */
public interface DataLoader<M, D> {
    DataFetcher<D> fetcher(M model);
}
