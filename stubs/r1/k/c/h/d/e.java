// Stand-in for Firebase dynamic links (not available here): the API a and the analytics connector b.
package r1.k.c.h.d;

public final class e extends r1.k.c.h.a {
    public final com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> a;
    public final r1.k.c.e.a.a b;

    public e(com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> api, r1.k.c.e.a.a analytics) {
        this.a = api;
        this.b = analytics;
    }
}
