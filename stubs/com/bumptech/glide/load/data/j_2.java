// Stands in for Glide's asset path fetcher (obfuscated j): kind 0 opens the asset's stream.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class j_2 implements e_2<InputStream> {
    public final AssetManager target;
    public final String payload;
    public final int kind;

    public j_2(AssetManager target, String payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    public InputStream open() throws IOException {
        return target.open(payload);
    }
}
