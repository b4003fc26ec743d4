/*
 * Opens a Glide fetcher for the content at a Uri.
 */
package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherSource {
    DataFetcher<?> openFile(Uri uri);
}
