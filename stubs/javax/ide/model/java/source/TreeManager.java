// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.TreeManager: what owns source trees and their transactions.
package javax.ide.model.java.source;

public interface TreeManager
{
}
