package oracle.jdevimpl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import oracle.ide.LauncherRun;

/** Runs in a process of its own (see the build's surefire setting): the role is read when the addins start. */
class JDeveloperUserAgentAddinTest
{
  @Test
  void theActiveRoleAndEditionJoinTheUserAgent() throws Exception
  {
    String out = LauncherRun.run("--role", "Java Developer", "--list");
    assertTrue(out.contains("user agent: ") && out.contains("(Java Edition: Java Developer)"), out);
  }
}
