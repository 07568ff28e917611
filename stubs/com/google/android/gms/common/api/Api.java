// Stand-in for Play services' Api descriptions (not available here): ApiOptions.NoOptions means an API without options.
package com.google.android.gms.common.api;

public final class Api {
    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }
    }
}
