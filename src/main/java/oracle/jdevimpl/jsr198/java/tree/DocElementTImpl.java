/*
 * Abstract class with no members or supertypes, so it adds no behavior.
 */
package oracle.jdevimpl.jsr198.java.tree;

abstract class DocElementTImpl
{
}
