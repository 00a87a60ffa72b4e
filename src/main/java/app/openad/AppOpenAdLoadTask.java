/*
 * Runnable that repeats the inline load path of AppOpenAd.load on whatever thread runs it, using
 * the arguments stored when the task was built. The stored mode gives the same j4_2 options that
 * load builds inline. Unlike the inline path, it also catches IllegalStateException and reports it
 * under the tag "AppOpenAd.load".
 */
package app.openad;

import android.content.Context;
import android.os.RemoteException;

import h2.c4_2;
import h2.d4_2;
import h2.g_2;
import h2.j4_2;
import h2.k0_2;
import h2.l2_2;
import h2.n_2;
import h2.p_2;

import i3.fa0;
import i3.h50;
import i3.n10;
import i3.p41;
import i3.qm;

import z1.e_2;

public final class AppOpenAdLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final e_2 request;
  public final int mode;
  public final AppOpenAd.AppOpenAdLoadCallback callback;

  public AppOpenAdLoadTask(Context context, String adUnitId, e_2 request, p41 callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    // Fixed at 1, so run passes j4_2(1), the same value the inline path in AppOpenAd.load uses.
    this.mode = 1;
    this.callback = callback;
  }
  
  @Override
  public final void run() {
    Context context = this.context;
    String adUnitId = this.adUnitId;
    e_2 request = this.request;
    int mode = this.mode;
    AppOpenAd.AppOpenAdLoadCallback callback = this.callback;
    try {
      l2_2 requestData = request.a;
      n10 adapter = new n10();
      
      try {
        d4_2 config = d4_2.c();
        n_2 client = p_2.f.b;
        client.getClass();
        g_2 builder = new g_2(client, context, config, adUnitId, adapter);
        k0_2 manager = (k0_2) builder.d(context, false);
        j4_2 options = new j4_2(mode);
        // A null manager skips the setup calls silently, as in the inline path.
        if (manager != null) {
          manager.o3(options);
          manager.x2(new qm(callback, adUnitId));
          manager.j3(c4_2.a(context, requestData));
        }
      } catch (RemoteException remoteException) {
        fa0.i("#007 Could not call remote method.", remoteException);
      }
    } catch (IllegalStateException exception) {
      h50.c(context).a("AppOpenAd.load", exception);
    }
  }
}
