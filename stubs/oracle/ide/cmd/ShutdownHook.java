// Stand-in for the host IDE's hook asked before the IDE shuts down.
package oracle.ide.cmd;

public interface ShutdownHook
{
  boolean canShutdown();

  void shutdown();
}
