// Stand-in for the Google Mobile Ads SDK's unified native ad (shrunk name c.g.b.b.f.a.e5): texts
// made from the unit id; a request carries no price, store or icon, so those are null.
package c.g.b.b.f.a;

import android.graphics.drawable.Drawable;

import c.g.b.b.a.t;
import c.g.b.b.a.x.k;

public class e5 extends k {

    // The icon, or null.
    public Icon c_4;
    private final String unitId;
    private final t video;

    public e5(String unitId, boolean hasVideo) {
        this.unitId = unitId;
        video = new t(hasVideo);
    }

    @Override
    public String d() {
        return "Ad " + unitId;
    }

    @Override
    public String b() {
        return "An ad for unit " + unitId;
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public t e() {
        return video;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public t i() {
        return video;
    }

    // NativeAd.Image.
    public static class Icon {
        public Drawable b;
    }
}
