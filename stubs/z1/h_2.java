package z1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: a plain empty view that keeps the last request it took.
 */
public class h_2 extends FrameLayout {
    public e_2 request;

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(e_2 request) {
        this.request = request;
    }
}
