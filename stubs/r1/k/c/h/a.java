// Stand-in for Firebase dynamic links (not available here): a() gives the one instance.
package r1.k.c.h;

public abstract class a {
    private static a instance;

    public static synchronized a a() {
        if (instance == null) instance = new r1.k.c.h.d.e(new com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions>(), null);
        return instance;
    }
}
