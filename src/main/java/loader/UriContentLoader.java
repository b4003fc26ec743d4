package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.e_2;
import java.io.InputStream;

public class UriContentLoader implements DataLoader<Uri, InputStream> {
    public final UriFetcherSource source;

    public UriContentLoader(UriFetcherSource source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public e_2<InputStream> fetcher(Uri uri) {
        return (e_2<InputStream>) source.openFile(uri);
    }
}
