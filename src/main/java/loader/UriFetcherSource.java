package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.e_2;

public interface UriFetcherSource {
    e_2<?> openFile(Uri uri);
}
