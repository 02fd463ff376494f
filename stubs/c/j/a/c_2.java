// Stand-in for the internet availability checker's listener (shrunk name c.j.a.c_2): told of
// every connectivity change.
package c.j.a;

public interface c_2 {

    void i(boolean isConnected);
}
