package loader;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.e_2;

public interface AssetFetcherSource {
    e_2<?> openAsset(AssetManager manager, String path);
}
