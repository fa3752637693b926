// Stand-in for the host's JNDI helpers: one in-memory naming context for the whole IDE.
package oracle.javatools.jndi;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

public final class Names
{
  private static final Map<String, Object> bindings = new ConcurrentHashMap<String, Object>();

  private Names()
  {
  }

  /** A context that binds and looks up names in the IDE's one naming space. */
  public static Context newInitialContext()
  {
    return (Context) Proxy.newProxyInstance(Names.class.getClassLoader(), new Class[] { Context.class },
      (proxy, method, args) -> {
        // Unlike the javax.naming.Context contract, bind here replaces an existing binding instead
        // of throwing NameAlreadyBoundException, and lookup of an unbound name returns null rather
        // than throwing NameNotFoundException.
        switch (method.getName())
        {
          case "bind":
          case "rebind":
            bindings.put(args[0].toString(), args[1]);
            return null;
          case "lookup":
            return bindings.get(args[0].toString());
          case "unbind":
            bindings.remove(args[0].toString());
            return null;
          case "close":
            return null;
          default:
            throw new OperationNotSupportedException(method.getName());
        }
      });
  }

  public static Object lookup(Context context, String name)
  {
    try
    {
      return context.lookup(name);
    }
    catch (NamingException e)
    {
      return null;
    }
  }

  public static void bind(Context context, String name, Object value)
  {
    try
    {
      context.rebind(name, value);
    }
    catch (NamingException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
