/*
 * Send node that parks a suspended sender's continuation together with the element it wants to
 * send. Claiming and resuming are two steps: tryResumeSend asks the continuation for a resume
 * token, and resumeSend completes the resume.
 */
package app.channels;

import coroutines.CancellableContinuation;
import coroutines.ChannelUtils;
import coroutines.ResumeTokens;

import nodes.Symbol;

import results.UnitResult;

import nodes.LinkedListNode;

public class SendContinuation<E> extends Send {

    public final E element;
    public final CancellableContinuation<UnitResult> continuation;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + ChannelUtils.hexAddress(this) + "(" + element + ")";
    }

    public SendContinuation(E element, CancellableContinuation<? super UnitResult> continuation) {
        this.element = element;
        this.continuation = (CancellableContinuation<UnitResult>) continuation;
    }

    @Override
    public Symbol tryResumeSend(LinkedListNode.AtomicDesc desc) {
        Object token = continuation.tryResume(UnitResult.INSTANCE, null);

        // A null from tryResume is passed on as null. Otherwise the caller gets RESUME_TOKEN, the
        // same token resumeSend completes with.
        if (token == null) {
            return null;
        }

        return ResumeTokens.RESUME_TOKEN;
    }

    @Override
    public void resumeSend() {
        continuation.completeResume(ResumeTokens.RESUME_TOKEN);
    }

    @Override
    public E getPollResult() {
        return element;
    }

}
