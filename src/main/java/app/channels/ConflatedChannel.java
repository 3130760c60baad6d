/*
 * Channel buffer that holds at most one element in value, with lock guarding that slot and the
 * queue work in enqueueReceive, pollValue and offerInternal. An offer on an empty buffer first
 * tries to hand the element to a node taken from the queue. If no node takes it, the element is
 * stored, and any element it replaces goes to the undelivered handler. For example, offering a and
 * then b with no taker stores a, then passes a to the handler and stores b. A later pollValue
 * returns b and empties the buffer.
 */
package app.channels;

import coroutines.ChannelUtils;

import functions.Function1;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

import results.UnitResult;

public class ConflatedChannel<E> extends AbstractChannel<E> {

    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Holds ChannelConstants.EMPTY whenever nothing is buffered; isBufferEmpty and pollValue test
     * for that sentinel.
     */
    public Object value = ChannelConstants.EMPTY;

    public ConflatedChannel(Function1<? super E, UnitResult> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public String describe() {
        return "(value=" + value + ')';
    }

    @Override
    public final boolean isFull() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public boolean enqueueReceive(SendElement<? super E> receive) {
        // Takes the same lock as offerInternal, so a receiver is queued either before or after an
        // offer's queue scan, not in the middle of it.
        lock.lock();
        try {
            return super.enqueueReceive(receive);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean canSendNow() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        return value == ChannelConstants.EMPTY;
    }

    @Override
    public Object pollValue() {
        lock.lock();
        try {
            Object value = this.value;

            // With nothing buffered, the result is the Closed token if the channel is closed for
            // sending, otherwise POLL_FAILED.
            if (value == ChannelConstants.EMPTY) {
                Object closedForSend = getClosedForSend();
                return (closedForSend != null) ? closedForSend : ChannelConstants.POLL_FAILED;
            }

            this.value = ChannelConstants.EMPTY;
            return value;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object offerInternal(E element) {
        SendOperation<E> receive = null;
        lock.lock();
        try {
            Closed<?> closedForSend = getClosedForSend();

            if (closedForSend != null) {
                return closedForSend;
            }

            // A taker is looked for only when the buffer is empty. With an element already
            // buffered, receive stays null and the new element replaces the old one.
            if (value == ChannelConstants.EMPTY) {
                do {
                    receive = takeFirstSender();

                    if (receive == null) {
                        break;
                    }

                    if (receive instanceof Closed<?>) {
                        return receive;
                    }
                } while (receive.tryPrepareSend(element, null) == null);
            }

            if (receive == null) {
                // Only the latest element is kept; a replaced one goes to the undelivered handler
                UndeliveredElementException undeliveredException = null;
                Object oldValue = this.value;

                if (oldValue != ChannelConstants.EMPTY) {
                    Function1<E, UnitResult> handler = this.onUndeliveredElement;
                    undeliveredException = handler != null ? ChannelUtils.callUndeliveredElement(handler, oldValue, null) : null;
                }

                this.value = element;

                // The exception is thrown only after the new element is stored, and the finally
                // block still releases the lock.
                if (undeliveredException != null) {
                    throw undeliveredException;
                }

                return ChannelConstants.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }

        // The hand-off to the waiting receiver completes outside the lock
        receive.completeSend(element);
        return receive.getResult();
    }
}
