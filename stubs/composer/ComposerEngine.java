// Part of the composer replacement (see VideoComposer): the state of one running cut.
package composer;

public class ComposerEngine {

    /** Set to true to stop the cut; the partly written clip is removed and onCanceled called. */
    public volatile boolean canceled;
}
