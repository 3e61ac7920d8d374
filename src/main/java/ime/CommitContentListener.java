package ime;

import android.os.Bundle;

import inputcontent.InputContent;

/** Receives content (an image, a GIF, ...) that an input method commits. */
public interface CommitContentListener {
    boolean onCommitContent(InputContent content, int flags, Bundle extras);
}
