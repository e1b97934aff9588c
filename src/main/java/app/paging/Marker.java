/*
 * Empty generic marker interface with no methods; its body does not use T.
 */
package app.paging;

public interface Marker<T> {
}
