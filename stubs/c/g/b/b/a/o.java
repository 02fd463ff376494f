// Stand-in for the Google Mobile Ads SDK's LoadAdError (shrunk name c.g.b.b.a.o): a load failure.
package c.g.b.b.a;

public class o {

    private final String message;

    public o(int code, String message) {
        this.message = message;
    }

    // The failure's message.
    public String c() {
        return message;
    }
}
