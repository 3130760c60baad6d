/*
 * Channel with no element buffer, with fixed flags: canSendNow and isBufferEmpty are true, isFull
 * and isEmpty are false. offerInternal first tries the superclass offer. OFFER_SUCCESS returns at
 * once. On OFFER_FAILED, an AddSend node for the element is appended at the queue tail and success
 * is reported. If the tail is already a SendOperation, the whole offer is retried, unless that
 * node is a Closed, which is returned.
 */
package app.channels;

import functions.Function1;

import nodes.LinkedListNode;

import results.UnitResult;

public class RendezvousChannel<E> extends AbstractChannel<E> {

    public RendezvousChannel(Function1<? super E, UnitResult> onUndeliveredElement) {
        super(onUndeliveredElement);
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
    public final boolean canSendNow() {
        return true;
    }

    @Override
    public final boolean isBufferEmpty() {
        return true;
    }

    @Override
    public Object offerInternal(E element) {
        Object result;

        do {
            result = super.offerInternal(element);

            if (result == ChannelConstants.OFFER_SUCCESS) {
                return result;
            }

            // Any result other than success or OFFER_FAILED leaves the loop and must be a Closed,
            // or the check after the loop throws.
            if (result != ChannelConstants.OFFER_FAILED) {
                break;
            }

            SendOperation<E> receive;
            LinkedListNode queue = this.queue;
            SendOps.AddSend<E> node = new SendOps.AddSend<>(element);

            // Either a waiting receiver shows up at the tail, or the element is queued
            do {
                LinkedListNode head = queue.getPrev();

                if (head instanceof SendOperation<?>) {
                    receive = (SendOperation<E>) head;
                    break;
                }
                // A false result leaves the element unqueued, so the tail is read again.
                if (head.tryAddLast(node, queue)) {
                    receive = null;
                    break;
                }
            } while (true);

            if (receive == null) {
                return ChannelConstants.OFFER_SUCCESS;
            }

            // A tail SendOperation that is not closed sends control back to the superclass offer
            // on the next pass.
            if (receive instanceof Closed<?>) {
                return receive;
            }
        } while (true);

        if (!(result instanceof Closed<?>)) {
            throw new IllegalStateException("Invalid offerInternal result " + result);
        }

        return result;
    }

}
