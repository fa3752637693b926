// Stand-in for the javax.ide extension API's context of the element being read. Its scope data
// is seen by the element's children; a child's own entries shadow its parents'.
package javax.ide.extension;

import java.util.Map;

public interface ElementContext
{
  Map getScopeData();

  ElementName getElementName();
}
