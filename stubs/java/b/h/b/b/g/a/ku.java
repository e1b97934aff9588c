// Stand-in for the mobile ads service's flag key (not served).
package b.h.b.b.g.a;

public class ku {
}
