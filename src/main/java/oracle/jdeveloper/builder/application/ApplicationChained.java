package oracle.jdeveloper.builder.application;

/**
 * A wizard that the application builder chains: what it built, once it finished.
 */
public interface ApplicationChained
{
  /** The qualified name of the class built, or null. */
  String getResult();
}
