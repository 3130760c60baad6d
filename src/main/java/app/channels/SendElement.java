/*
 * Base for queue nodes that also act as a SendOperation. getResult reports OFFER_SUCCESS, and
 * getUndeliveredHandler supplies no handler unless overridden.
 */
package app.channels;

import functions.Function1;

import nodes.LinkedListNode;

import results.UnitResult;

public abstract class SendElement<E> extends LinkedListNode implements SendOperation<E> {

    public abstract void resumeWithClosed(Closed<?> closed);

    @Override
    public Object getResult() {
        return ChannelConstants.OFFER_SUCCESS;
    }

    public Function1<Throwable, UnitResult> getUndeliveredHandler(E element) {
        return null;
    }

}
