// Stand-in for the javax.ide (JSR-198) javax.ide.command.Controller: handles the commands of a view.
package javax.ide.command;

public interface Controller
{
}
