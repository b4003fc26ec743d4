/*
 * Turns a Uri into an InputStream fetcher by asking a UriFetcherSource to open it, and
 * DelegatingLoader's resource branch can delegate here.
 */
package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;
import java.io.InputStream;

public class UriContentLoader implements DataLoader<Uri, InputStream> {
    public final UriFetcherSource source;

    public UriContentLoader(UriFetcherSource source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public DataFetcher<InputStream> fetcher(Uri uri) {
        return (DataFetcher<InputStream>) source.openFile(uri);
    }
}
