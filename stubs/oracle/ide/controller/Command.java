// Stand-in for the host IDE's command: the work an action does when no controller handles it.
package oracle.ide.controller;

import oracle.ide.Context;

public abstract class Command
{
  public static final int OK = 0;
  public static final int CANCEL = 1;

  private final int id;
  private Context context;

  protected Command(int id)
  {
    this.id = id;
  }

  public int getId()
  {
    return id;
  }

  public Context getContext()
  {
    return context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public abstract int doit() throws Exception;
}
