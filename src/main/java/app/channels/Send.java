/*
 * Queue node for a waiting sender: tryResumeSend claims it, resumeSend finishes the resume, and
 * getPollResult yields the element.
 */
package app.channels;

import nodes.LinkedListNode;
import nodes.Symbol;

public abstract class Send extends LinkedListNode {

    public void onClosed() {}

    public abstract Symbol tryResumeSend(LinkedListNode.AtomicDesc desc);

    public abstract void resumeSend();

    public abstract Object getPollResult();

}
