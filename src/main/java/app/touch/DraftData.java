package app.touch;

import java.io.Serializable;

/**
 * A draft serialized to a file whose path holds "raw"; the drafts list reads it back.
 */
public class DraftData implements Serializable {
}
