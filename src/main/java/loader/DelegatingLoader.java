/*
 * Resolves a model to an InputStream fetcher by one of two routes that kind selects: an asset path
 * opened through an AssetFetcherSource, or a resource id turned into an android.resource Uri and
 * handed to a Uri loader such as UriContentLoader.
 */
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;
import java.io.InputStream;

/** Kind 0 loads asset paths through a source; kind 1 loads resource ids through a Uri loader. */
@SuppressWarnings("unchecked")
public class DelegatingLoader implements DataLoader<Object, InputStream> {
    public final int kind;
    public final Object target, payload;

    public DelegatingLoader(int kind, AssetManager manager, AssetFetcherSource source) {
        this.kind = kind;
        target = manager;
        payload = source;
    }

    public DelegatingLoader(Resources resources, DataLoader<Uri, InputStream> delegate) {
        kind = 1;
        target = resources;
        payload = delegate;
    }

    public DataFetcher<InputStream> fetcher(Object model) {
        if (kind == 0) {
            return (DataFetcher<InputStream>) ((AssetFetcherSource) payload).openAsset((AssetManager) target, (String) model);
        }
        // Unboxing throws NullPointerException on a null model, and an unknown id makes
        // getResourcePackageName throw Resources.NotFoundException.
        int id = (Integer) model;
        Uri uri = Uri.parse("android.resource://" + ((Resources) target).getResourcePackageName(id) + "/" + id);
        return ((DataLoader<Uri, InputStream>) payload).fetcher(uri);
    }
}
