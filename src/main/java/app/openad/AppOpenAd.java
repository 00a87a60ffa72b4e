/*
 * Starts loading an app-open ad for an ad unit. It throws NullPointerException if the context or
 * the ad unit id is null. When two feature flags are both on, it hands the same arguments to
 * AppOpenAdLoadTask on the executor w90.b and returns. Otherwise it runs those load steps itself
 * on the calling thread. Subclasses supply a() and c(Activity).
 */
package app.openad;

import a3.l_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;

import h2.c4_2;
import h2.d4_2;
import h2.g_2;
import h2.j4_2;
import h2.k0_2;
import h2.l2_2;
import h2.n_2;
import h2.p_2;
import h2.r_2;

import i3.cr;
import i3.fa0;
import i3.mr;
import i3.n10;
import i3.p41;
import i3.qm;
import i3.us;
import i3.w90;

import z1.e_2;

public abstract class AppOpenAd {
  public static void load(Context context, String adUnitId, e_2 request, p41 callback) {
    // Context is checked before adUnitId, so if both are null the exception names Context.
    if (context != null) {
      if (adUnitId != null) {
        l_2.b("#008 Must be called on the main UI thread.");
        mr.b(context);
        // When both flags are on, the load runs on a background executor instead
        if (((Boolean)us.d.d()).booleanValue()) {
          cr featureFlag = mr.q8;
          if (((Boolean)r_2.d.c.a(featureFlag)).booleanValue()) {
            w90.b.execute(new AppOpenAdLoadTask(context, adUnitId, request, callback));
            return;
          } 
        } 
        l2_2 requestData = request.a;
        n10 adapter = new n10();
        try {
          d4_2 config = d4_2.c();
          n_2 client = p_2.f.b;
          client.getClass();
          g_2 builder = new g_2(client, context, config, adUnitId, adapter);
          k0_2 manager = (k0_2)builder.d(context, false);
          j4_2 options = new j4_2(1);
          // If d returns null, none of the three calls below run and load returns without
          // reporting anything to the callback.
          if (manager != null) {
            // The calls go in this order: options first, then the qm wrapping the callback and ad
            // unit id, then j3 with the request built from request.a.
            manager.o3(options);
            manager.x2(new qm(callback, adUnitId));
            manager.j3(c4_2.a(context, requestData));
          } 
        } catch (RemoteException remoteException) {
          fa0.i("#007 Could not call remote method.", remoteException);
        } 
        return;
      } 
      throw new NullPointerException("adUnitId cannot be null.");
    } 
    throw new NullPointerException("Context cannot be null.");
  }

  public abstract z1.n_2 a();

  public abstract void c(Activity activity);

  public static abstract class AppOpenAdLoadCallback extends FullScreenContentCallback {}
}
