/*
 * Keeps URL handlers in two parallel lists, ordered from the highest priority down, and hands out
 * copies of the handler list. The instance itself comes from RefManagerImpl. Both methods
 * synchronize on the manager, so the two lists always change together.
 */
package oracle.jdeveloper.refactoring;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.refactoring.model.URLHandler;
import oracle.jdevimpl.refactoring.RefManagerImpl;

/**
 * The registry of the URL handlers that searches and refactorings run through.
 */
public abstract class RefactoringManager
{
    private final List<URLHandler> handlers = new ArrayList<URLHandler>();
    private final List<Double> priorities = new ArrayList<Double>();

    public static RefactoringManager getRefactoringManager()
    {
        return RefManagerImpl.getImplInstance();
    }

    /**
     * Handlers of a higher priority come first.
     */
    public synchronized void registerUrlHandler(URLHandler handler, double priority)
    {
        int i = 0;
        // Moving past equal priorities places a new handler after those already registered at the
        // same priority. For example, with priorities [5, 3, 3], a new 3 goes in at index 3.
        while (i < priorities.size() && priorities.get(i) >= priority)
            i++;
        handlers.add(i, handler);
        priorities.add(i, priority);
    }

    protected synchronized Iterator<URLHandler> urlHandlers()
    {
        // Callers iterate over a copy, so registering handlers meanwhile does not disturb them.
        return new ArrayList<URLHandler>(handlers).iterator();
    }
}
