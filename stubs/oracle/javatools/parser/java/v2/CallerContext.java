// Stand-in for the host's oracle.javatools.parser.java.v2.CallerContext: constants of the parser's
// callers (none is used here).
package oracle.javatools.parser.java.v2;

public interface CallerContext
{
  interface Constants
  {
  }
}
