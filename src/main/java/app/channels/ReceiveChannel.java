/*
 * Receiving side of a channel: a non-suspending tryReceive and a suspending receive.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelResult;

public interface ReceiveChannel<E> {

    Object tryReceive();

    Object receive(Continuation<? super ChannelResult<? extends E>> continuation);

}
