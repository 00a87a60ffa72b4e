package i3;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's executors.
 */
public final class w90 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
