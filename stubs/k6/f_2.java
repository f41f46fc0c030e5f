// Stand-in for Play services' GmsClient (R8 name k6.f_2): a client of a Play services binder
// service; N0 = minimum service version, f = service interface of a binder, h = API features,
// n = service descriptor, o = start service action.
package k6;

import com.google.android.gms.common.Feature;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 implements h6.a_2.f_2 {
    public f_2(Context context, Looper looper, int serviceId, c_2 clientSettings, h6.e_2.a_2 connectedListener, h6.e_2.b_2 connectionFailedListener) {
    }

    public abstract int N0();

    public abstract IInterface f(IBinder iBinder);

    public abstract Feature[] h();

    public abstract String n();

    public abstract String o();
}
