package oracle.jdeveloper.library;

import oracle.ide.model.Node;

/**
 * A library definition file (.library).
 */
public class JLibraryNode extends Node
{
}
