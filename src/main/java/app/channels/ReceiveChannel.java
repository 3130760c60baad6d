package app.channels;

import continuations.Continuation;

/**
 * Receiving side: one non-suspending attempt and one suspending receive.
 */
public interface ReceiveChannel<E> {

    Object tryReceive();

    Object receive(Continuation<? super ChannelResult<? extends E>> continuation);

}
