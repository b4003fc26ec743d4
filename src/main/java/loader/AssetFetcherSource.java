/*
 * Opens a Glide fetcher for a path inside an AssetManager.
 */
package loader;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherSource {
    DataFetcher<?> openAsset(AssetManager manager, String path);
}
