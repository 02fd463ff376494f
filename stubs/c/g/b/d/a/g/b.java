// Stand-in for Play Core's ReviewInfo (shrunk name c.g.b.d.a.g.b): the token a successful review
// request gives, handed on to the review flow.
package c.g.b.d.a.g;

public class b {

    b() {
    }
}
