package oracle.jdeveloper.model;

import oracle.ide.model.Node;

/**
 * A compiled Java class file (.class).
 */
public class JavaClassNode extends Node
{
}
