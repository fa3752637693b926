// Stand-in for the host's property storage: anything that keeps properties in a hash structure.
package oracle.javatools.data;

public interface PropertyStorage
{
  HashStructure getProperties();
}
