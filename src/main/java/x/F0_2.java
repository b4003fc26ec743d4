package x;

import android.media.ImageWriter;

public interface F0_2 extends ImageWriter.OnImageReleasedListener {
}
