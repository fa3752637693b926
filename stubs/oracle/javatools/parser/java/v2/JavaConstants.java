// Stand-in for the host's oracle.javatools.parser.java.v2.JavaConstants: the parser's constants
// (the callers here use the numbers themselves).
package oracle.javatools.parser.java.v2;

public interface JavaConstants
{
}
