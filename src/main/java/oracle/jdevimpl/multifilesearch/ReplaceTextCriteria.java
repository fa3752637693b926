/*
 * Holds the old and new text of one replace request plus the MultiFileSearchInfo it came from, and
 * builds short and long titles from them through MfsArb format strings.
 */
package oracle.jdevimpl.multifilesearch;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

/**
 * Search Criteria for find&replace.
 */
public class ReplaceTextCriteria extends AbstractSearchCriteria
{
  private String _oldText;
  private String _newText;
  private MultiFileSearchInfo _info;

  public ReplaceTextCriteria(String oldText, String newText, MultiFileSearchInfo info)
  {
    _oldText = oldText;
    _newText = newText;
    _info = info;
  }

  public int getSearchType()
  {
    // Every instance reports this same fixed search type.
    return -2147483540;
  }
  
  public String getShortTitle()
  {
    return MfsArb.format(56, getOldText());
  }
  
  public String getLongTitle()
  {
    return MfsArb.format(57, getOldText(), getNewText());
  }
  
  public String getOldText()
  {
    return _oldText;
  }
  
  public String getNewText()
  {
    return _newText;
  }

  /**
   * Package-private, giving code in this package access to the originating search settings.
   */
  MultiFileSearchInfo getMultiFileSearchInfo()
  {
    return _info;
  }
}
