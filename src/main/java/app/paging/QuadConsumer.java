/*
 * Generic callback that takes four arguments and returns nothing.
 */
package app.paging;

public interface QuadConsumer<A, B, C, D> {
    void accept(A a, B b, C c, D d);
}
