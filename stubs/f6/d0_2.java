// Stand-in for the Cast framework's queue-load request of RemoteMediaClient (R8 name f6.d0_2).
package f6;

public final class d0_2 extends h6.BasePendingResult {
    public final f_2 a;
    public final d6.h_2[] b;
    public final d6.y_2 c;

    public d0_2(f_2 client, h6.e_2 apiClient, d6.h_2[] items, d6.y_2 options) {
        this.a = client;
        this.b = items;
        this.c = options;
    }

    @Override
    protected void e(h6.e_2 client) {
    }
}
