package C9;

import E.c0_2;
import android.graphics.Bitmap;

public interface M_2 {
    void a(String path);

    void b(c0_2 error);

    void c(Bitmap bitmap);
}
