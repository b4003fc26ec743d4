package loader;

import com.bumptech.glide.load.data.e_2;

/** Gives the fetcher that loads the data of type D for a model. */
public interface DataLoader<M, D> {
    e_2<D> fetcher(M model);
}
