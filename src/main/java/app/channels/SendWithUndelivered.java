/*
 * SendContinuation that also carries the channel's undelivered-element handler. When the
 * superclass tryResumeSendWithHandler reports true, onClosed runs and passes the parked element to
 * that handler. A false result returns at once without calling the handler.
 */
package app.channels;

import continuations.CoroutineContext;

import coroutines.CancellableContinuation;
import coroutines.ChannelUtils;

import exceptions.ExceptionHandlers;

import functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import results.UnitResult;

public final class SendWithUndelivered<E> extends SendContinuation<E> {

    public final Function1<E, UnitResult> onUndeliveredElement;

    public SendWithUndelivered(E element, CancellableContinuation<? super UnitResult> continuation, Function1<? super E, UnitResult> onUndeliveredElement) {
        super(element, continuation);
        this.onUndeliveredElement = (Function1<E, UnitResult>) onUndeliveredElement;
    }

    @Override
    public boolean tryResumeSendWithHandler() {
        if (!super.tryResumeSendWithHandler()) {
            return false;
        }

        onClosed();
        return true;
    }

    @Override
    public void onClosed() {
        Function1<E, UnitResult> handler = onUndeliveredElement;
        E element = this.element;
        CoroutineContext context = continuation.getContext();
        UndeliveredElementException exception = ChannelUtils.callUndeliveredElement(handler, element, null);

        // A failure in the handler is reported through the continuation's context rather than
        // thrown to whoever called onClosed.
        if (exception != null) {
            ExceptionHandlers.handleCoroutineException(context, exception);
        }
    }

}
