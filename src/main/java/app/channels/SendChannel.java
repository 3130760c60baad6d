package app.channels;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SendChannel<E> {

    boolean offerClosed(Throwable cause);

    Object sendSuspend(E value, Continuation<? super Unit> continuation);

    final class SendChannelDefaults {
        // The given cause is ignored; the channel is closed without one
        public static boolean closeDefault(SendChannel channel, Throwable cause, int mask, Object ignored) {
            return channel.offerClosed(null);
        }
    }

}
