// Stand-in for the host IDE's observable model object.
package oracle.ide.model;

public interface Subject
{
}
