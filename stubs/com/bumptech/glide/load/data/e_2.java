// Stands in for Glide's data fetcher (obfuscated e): loads its data on demand.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface e_2<T> {
    T open() throws IOException;
}
