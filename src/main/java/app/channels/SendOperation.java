/*
 * Two-step hand-off: a null token from tryPrepareSend means the node refused; otherwise
 * completeSend delivers the element.
 */
package app.channels;

import nodes.LinkedListNode;
import nodes.Symbol;

public interface SendOperation<E> {

    Symbol tryPrepareSend(E element, LinkedListNode.AtomicDesc desc);

    void completeSend(E element);

    Object getResult();
}
