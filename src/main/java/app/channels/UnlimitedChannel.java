/*
 * Channel whose four capacity flags are all fixed to true: isFull, isEmpty, canSendNow and
 * isBufferEmpty. All sending and receiving is inherited from AbstractChannel.
 */
package app.channels;

import functions.Function1;

import results.UnitResult;

public class UnlimitedChannel<E> extends AbstractChannel<E> {

    public UnlimitedChannel(Function1<? super E, UnitResult> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isFull() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean canSendNow() {
        return true;
    }

    @Override
    public final boolean isBufferEmpty() {
        return true;
    }

}
