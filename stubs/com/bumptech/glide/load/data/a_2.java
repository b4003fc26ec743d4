// Stands in for Glide's content Uri fetcher (obfuscated a): kind 0 opens the Uri's stream.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public class a_2 implements e_2<InputStream> {
    public final ContentResolver target;
    public final Uri payload;
    public final int kind;

    public a_2(ContentResolver target, Uri payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    public InputStream open() throws IOException {
        return target.openInputStream(payload);
    }
}
