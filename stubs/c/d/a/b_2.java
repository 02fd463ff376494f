// Stand-in for the image loader (shrunk name c.d.a.b_2), used as d(context).j(drawable).x(view):
// puts the chosen drawable resource on the view.
package c.d.a;

import android.content.Context;
import android.widget.ImageView;

public class b_2 {

    private int resId;

    public static b_2 d(Context context) {
        return new b_2();
    }

    public b_2 j(int drawableRes) {
        resId = drawableRes;
        return this;
    }

    public void x(ImageView view) {
        view.setImageResource(resId);
    }
}
