/*
 * Immutable holder of a line, column and file URI, which the accessors return unchanged; no range
 * or null checks are made.
 */
package oracle.jdevimpl.jsr198.java;

import java.net.URI;

import javax.ide.model.java.source.SourcePosition;

public class SourcePositionImpl implements SourcePosition {
    private final int _line;
    private final int _column;
    private final URI _file;

    public SourcePositionImpl(int line, int column, URI file) {
        _line = line;
        _column = column;
        _file = file;
    }

    public URI file() {
        return _file;
    }

    public int line() {
        return _line;
    }

    public int column() {
        return _column;
    }
}
