// Stand-in for the host IDE's container of data: a workspace or a project.
package oracle.ide.model;

public interface DataContainer
{
}
