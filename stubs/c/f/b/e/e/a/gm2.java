package c.f.b.e.e.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaei;

/** Stand-in for the native ad loader builder (AdLoader.Builder): keeps the native listener; x0() builds. */
public class gm2 {
    public oe listener;

    public void a(oe listener) throws RemoteException {
        this.listener = listener;
    }

    public void b(tk2 adListener) throws RemoteException {
    }

    public void a(zzaei options) throws RemoteException {
    }

    public gm2 x0() throws RemoteException {
        return this;
    }
}
